/*
 * condition accepts only FrameContainer instances, and action casts its argument and hands it to
 * owner.aa.customize. Action therefore depends on condition having accepted the component first;
 * postAction does nothing.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

class CustomizeFrameContainerHandler implements JideSwingUtilities.Handler {
    private DefaultDockingManager owner;
    CustomizeFrameContainerHandler(DefaultDockingManager owner) {
        this.owner = owner;
    }

        public boolean condition(Component c) {
            return c instanceof FrameContainer;
        }

        public void action(Component c) {
            owner.aa.customize((FrameContainer) c);
        }

        public void postAction(Component c) {
        }
}
