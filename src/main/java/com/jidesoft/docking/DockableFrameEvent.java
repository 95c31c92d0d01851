package com.jidesoft.docking;

import java.awt.AWTEvent;

/**
 * Id 4009: the frame's tab was selected and the frame shown; 4010: deselected and hidden.
 */
public class DockableFrameEvent extends AWTEvent {
    public DockableFrameEvent(DockableFrame source, int id) {
        super(source, id);
    }
}
