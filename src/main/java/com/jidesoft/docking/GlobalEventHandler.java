/*
 * Global AWT listener that routes each event to related docking managers. b.a(event, false) finds
 * the source manager. Each manager in DefaultDockingManager.at that is the source, or for which
 * b.a links main container and manager in either direction, is collected. Focus-gained and
 * mouse-pressed events sort this list in opposite orders. Every collected manager then gets
 * handleEvent, and a mouse event that any of them handled is consumed.
 */
package com.jidesoft.docking;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class GlobalEventHandler implements AWTEventListener {
    public void eventDispatched(final AWTEvent event) {
        DockingManager sourceManager = b.a(event, false);
        List<DockingManager> list = new ArrayList<DockingManager>();
        // With no source manager the list stays empty and the event is ignored.
        if (sourceManager != null) {
            // The continue statements keep a manager from being added twice when more than one
            // test matches.
            for (DockingManager manager : DefaultDockingManager.at) {
                if (manager == sourceManager) {
                    list.add(manager);
                    continue;
                }
                if (b.a(sourceManager.getMainContainer(), manager)) {
                    list.add(manager);
                    continue;
                }

                if (b.a(manager.getMainContainer(), sourceManager)) {
                    list.add(manager);
                }
            }
        }

        if (list.isEmpty()) {
            return;
        }
        // For a focus gain, a manager for which b.a(its main container, the other) holds sorts after
        // the other one.
        if (event.getID() == FocusEvent.FOCUS_GAINED) {
            Collections.sort(list, new Comparator() {
                public int compareManagers(DockingManager first, DockingManager second) {
                    if (b.a(first.getMainContainer(), second)) {
                        return 1;
                    }
                    // Returning 0 when neither test holds lets unrelated managers keep their
                    // relative order, because Collections.sort is stable.
                    return b.a(second.getMainContainer(), first) ? -1 : 0;
                }

                public int compare(Object o1, Object o2) {
                    return compareManagers((DockingManager) o1, (DockingManager) o2);
                }

            });
        }
        // For a mouse press the same test is reversed, so that manager sorts first.
        if (event.getID() == MouseEvent.MOUSE_PRESSED) {
            Collections.sort(list, new Comparator() {
                public int compareManagers(DockingManager first, DockingManager second) {
                    if (b.a(first.getMainContainer(), second))
                        return -1;

                    return b.a(second.getMainContainer(), first) ? 1 : 0;
                }

                public int compare(Object o1, Object o2) {
                    return compareManagers((DockingManager) o1, (DockingManager) o2);
                }

            });
        }

        // Only these four event types are logged; all events are still dispatched.
        boolean detected = false;
        if (event.getID() == MouseEvent.MOUSE_PRESSED) {
            detected = true;
        }
        if (event.getID() == MouseEvent.MOUSE_RELEASED) {
            detected = true;
        }
        if (event.getID() == MouseEvent.MOUSE_CLICKED) {
            detected = true;
        }
        if (event.getID() == FocusEvent.FOCUS_GAINED) {
            detected = true;
        }
        if (detected) {
            DefaultDockingManager.m.fine("GlobalDockingManagerEventHandler: detected event:" + event);
        }
        boolean handled = false;
        // Every manager in the list receives the event even after one handles it; handled only
        // records whether any did.
        for (DockingManager manager : list) {
            if (manager.handleEvent(event)) {
                handled = true;
            }
        }

        // Only mouse events are consumed; a handled focus event passes on unchanged.
        if (handled && (event instanceof MouseEvent)) {
            DefaultDockingManager.m.fine("GlobalDockingManagerEventHandler: consuming event:" + event);
            ((MouseEvent) event).consume();
        }
    }
}
