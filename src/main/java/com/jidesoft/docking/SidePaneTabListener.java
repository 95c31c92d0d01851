/*
 * Turns side pane tab selection changes into DockableFrame events. Both the selected and
 * deselected callbacks go through handleTabEvent, which finds the DockableFrame shown by the tab's
 * item and fires the matching event on it.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.SidePaneItem;
import com.jidesoft.swing.event.SidePaneEvent;
import com.jidesoft.swing.event.SidePaneListener;

import java.awt.Component;

class SidePaneTabListener implements SidePaneListener {/**
     * Listeners to a side tab event.
     */
    private DefaultDockingManager owner;
    SidePaneTabListener(DefaultDockingManager owner){
        this.owner = owner;
    }

    public void sidePaneTabSelected(SidePaneEvent e) {
        handleTabEvent(e);
    }

    public void sidePaneTabDeselected(SidePaneEvent e) {
        handleTabEvent(e);
    }

    public void handleTabEvent(SidePaneEvent e) {
        SidePaneItem item = e.getSidePaneItem();
        // A tab with no item, no component, or a component that is not a DockableFrame is ignored
        // without firing anything.
        if (item == null) {
            return;
        }

        Component component = item.getComponent();
        if (component == null) {
            return;
        }

        if (!(component instanceof DockableFrame)) {
            return;
        }

        DockableFrame frame = (DockableFrame) component;
        // Selection fires 4009 and deselection 4010; any other ID fires nothing.
        switch (e.getID()) {
            case SidePaneEvent.SIDE_PANE_TAB_SELECTED:
                frame.fireDockableFrameEvent(4009);
                break;
            case SidePaneEvent.SIDE_PANE_TAB_DESELECTED:
                frame.fireDockableFrameEvent(4010);
                break;
            default:
                break;
        }
    }
}
