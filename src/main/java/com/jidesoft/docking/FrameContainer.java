package com.jidesoft.docking;

import javax.swing.JTabbedPane;

/**
 * Holds dockable frames, one tab a frame.
 */
public class FrameContainer extends JTabbedPane {
    private DockableFrame lastSelectedFrame;

    public DockableFrame getSelectedFrame() {
        return (DockableFrame) getSelectedComponent();
    }

    /** The frame that was selected at the last selection change. */
    DockableFrame a() {
        return lastSelectedFrame;
    }

    void a(DockableFrame frame) {
        lastSelectedFrame = frame;
    }
}
