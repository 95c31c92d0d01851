package com.jidesoft.docking;

/**
 * Where a frame is: docked in the main window, floating, or autohidden in the side pane.
 */
public class DockContext {
    public static final int DOCKED = 0;
    public static final int FLOATING = 1;
    public static final int AUTOHIDDEN = 2;

    private int mode = DOCKED;

    public int getMode() {
        return mode;
    }

    void setMode(int mode) {
        this.mode = mode;
    }
}
