package com.jidesoft.docking;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * A window of its own for a frame container whose frames float.
 */
class FloatingContainer extends JDialog {
    FloatingContainer(Window owner, FrameContainer frameContainer) {
        super(owner);
        getContentPane().add(frameContainer);
    }
}
