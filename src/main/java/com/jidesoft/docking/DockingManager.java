package com.jidesoft.docking;

import java.awt.AWTEvent;
import java.awt.Container;

/**
 * Lays out dockable frames inside a window.
 */
public interface DockingManager {
    Container getMainContainer();

    /** Returns true when the manager handled the event. */
    boolean handleEvent(AWTEvent event);
}
