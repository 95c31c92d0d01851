/*
 * A JideSwingUtilities.Handler that applies the showGripper flag fixed at construction to each
 * ContainerContainer that condition accepts, through setShowGripper. postAction does nothing.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

class GripperHandler implements JideSwingUtilities.Handler {
    private DefaultDockingManager owner;
    private boolean showGripper;
    GripperHandler(DefaultDockingManager owner, boolean showGripper){
        this.owner = owner;
        this.showGripper = showGripper;
    }

        public boolean condition(Component c) {
            return c instanceof ContainerContainer;
        }

        public void action(Component c) {
            ((ContainerContainer) c).setShowGripper(showGripper);
        }

        public void postAction(Component c) {
        }
}
