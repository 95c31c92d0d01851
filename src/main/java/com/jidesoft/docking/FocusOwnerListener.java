/*
 * Watches the permanent focus owner to decide whether focus is inside owner's area, tracked in
 * owner.ag. When ag ends up true on a change, owner is activated and moved to the front of
 * DefaultDockingManager.bH. Focus landing inside a MainPanel or a FloatingContainer, as located by
 * b.a, sets ag to true. Focus elsewhere in the main container's window clears it.
 */
package com.jidesoft.docking;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

class FocusOwnerListener implements PropertyChangeListener {
    private DefaultDockingManager owner;
    FocusOwnerListener(DefaultDockingManager owner){
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("permanentFocusOwner")) {
            Component newFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
            // A null focus owner, a JRootPane owner, or a new value that is not a Component ends
            // handling with no change to ag.
            if (newFocusOwner == null) {
                return;
            }
            if (newFocusOwner instanceof JRootPane) {
                return;
            }

            if (!(evt.getNewValue() instanceof Component)) {
                return;
            }

            Component component = (Component) evt.getNewValue();

            boolean result = false;
            Component mainPanel = b.a(owner, DefaultDockingManager.MainPanel.class, component);
            if (mainPanel != null) {
                // If ag is already true, result becomes true only when owner has a group that does
                // not report owner as selected. For example, ag true with a null group gives
                // result false and no activation.
                if (owner.ag) {
                    if (owner.getGroup() != null && !owner.getGroup().isSelected(owner)) {
                        owner.ag = result = true;
                    }
                }
                else {
                    owner.ag = result = true;
                }
            }
            else {
                Component floatingContainer = b.a(owner, FloatingContainer.class, component);
                if (floatingContainer != null) {
                    if (owner.ag) {
                        if (owner.getGroup() != null && !owner.getGroup().isSelected(owner)) {
                            owner.ag = result = true;
                        }
                    }
                    else {
                        owner.ag = result = true;
                    }
                }
                else if (SwingUtilities.getWindowAncestor(component) == SwingUtilities.getWindowAncestor(owner.getMainContainer())) {
                    if (owner.ag) {
                        owner.ag = false;
                        result = true;
                    }
                }
            }
            if (result) {
                if (owner.ag) {
                    // The static ae is forced to true only for the setActive(true) call and then
                    // restored to its earlier value.
                    boolean originalValue = DefaultDockingManager.ae;
                    DefaultDockingManager.ae = true;
                    owner.setActive(true);
                    DefaultDockingManager.ae = originalValue;

                    // Removing before inserting at 0 leaves owner in bH once, at the front.
                    DefaultDockingManager.bH.remove(owner);
                    DefaultDockingManager.bH.add(0, owner);
                }
            }
        }
    }
}
