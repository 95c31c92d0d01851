/*
 * A border-layout panel that holds the manager's main frame container and carries a gripper flag
 * set through setShowGripper.
 */
package com.jidesoft.docking;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds the main frame container.
 */
class ContainerContainer extends JPanel {
    private boolean showGripper;

    ContainerContainer() {
        super(new BorderLayout());
    }

    boolean isShowGripper() {
        return showGripper;
    }

    void setShowGripper(boolean showGripper) {
        this.showGripper = showGripper;
    }
}
