/*
 * A one-shot focus listener for a dockable frame: on the first focus gain or loss it logs the
 * event at FINE level and removes itself, and on a gain it may hand focus to a chosen component in
 * the same window.
 */
package com.jidesoft.docking;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.logging.Level;
import java.util.logging.Logger;

class DockableFrameFocusListener implements FocusListener {

    final DockableFrame frame;
    /**
     * May be null; a focus gain then only logs and detaches.
     */
    final Component focusComponent;

    DockableFrameFocusListener(DockableFrame frame, Component focusComponent) {
        this.frame = frame;
        this.focusComponent = focusComponent;
    }

    /**
     * Invoked when a component gains the keyboard focus.
     */
    public void focusGained(FocusEvent e) {
        boolean hasFocusOwner = DockingUtils.b() != null;
        Logger logger = DockableFrame.b;
        if (!hasFocusOwner || logger.isLoggable(Level.FINE)) {
            logger.fine("DockableFrame(" + frame.getTitle() + "):focusGained");
        }
        // Focus is passed on only when DockingUtils.b() returned non-null and a target was given.
        if (hasFocusOwner && focusComponent != null) {
            focusComponent.requestFocusInWindow();
        }
        // Removing itself here and in focusLost means whichever event arrives first ends this
        // listener's work.
        frame.removeFocusListener(this);
    }

    /**
     * Invoked when a component loses the keyboard focus.
     */
    public void focusLost(FocusEvent e) {
        boolean hasFocusOwner = DockingUtils.b() != null;
        Logger logger = DockableFrame.b;
        if (!hasFocusOwner || logger.isLoggable(Level.FINE)) {
            logger.fine("DockableFrame(" + frame.getTitle() + "):focusLost");
        }
        frame.removeFocusListener(this);
    }

}
