/*
 * Receives the shown and hidden events that a dockable frame fires.
 */
package com.jidesoft.docking;

import java.util.EventListener;

public interface DockableFrameListener extends EventListener {
    void dockableFrameEventFired(DockableFrameEvent e);
}
