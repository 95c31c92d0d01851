/*
 * When a FrameContainer's selection changes, hides the frame returned by frameContainer.a() and
 * fires 4010 on it. It then shows the newly selected frame, fires 4009 and passes that frame to
 * frameContainer.a(newFrame). Nothing runs unless owner.i() returns true.
 */
package com.jidesoft.docking;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FrameContainerChangeListener implements ChangeListener {
    public DefaultDockingManager owner;
    FrameContainerChangeListener(DefaultDockingManager owner){
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (!(e.getSource() instanceof FrameContainer)) return;

        FrameContainer frameContainer = (FrameContainer) e.getSource();

        if (!owner.i()) {
            return;
        }

        DockableFrame oldFrame = frameContainer.a();
        DockableFrame newFrame = frameContainer.getSelectedFrame();

        // Reselecting the same frame does nothing. A null new selection still hides the old frame,
        // but a(newFrame) is not called.
        if (oldFrame != null && oldFrame.equals(newFrame)) {
            return;
        }

        if (oldFrame != null) {
            oldFrame.setVisible(false);
            oldFrame.fireDockableFrameEvent(4010);
        }

        if (newFrame == null) {
            return;
        }

        newFrame.setVisible(true);
        newFrame.fireDockableFrameEvent(4009);
        frameContainer.a(newFrame);
    }
}
