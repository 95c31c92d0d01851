package com.jidesoft.docking;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Global AWT listener that sends each event to every manager related to the event's source
 * manager.
 */
final class GlobalEventHandler implements AWTEventListener {
    public void eventDispatched(final AWTEvent event) {
        DockingManager sourceManager = b.a(event, false);
        List list = new ArrayList();
        // No source manager means no recipients, so the method returns below.
        if (sourceManager != null) {
            for (Iterator iterator = DefaultDockingManager.at.iterator(); iterator.hasNext(); ) {
                DockingManager manager = (DockingManager) iterator.next();
                // Each manager is added at most once: the continues skip the remaining tests.
                if (manager == sourceManager) {
                    list.add(manager);
                    continue;
                }
                if (b.a((Component) sourceManager.getMainContainer(), manager)) {
                    list.add(manager);
                    continue;
                }

                if (b.a((Component) manager.getMainContainer(), sourceManager)) {
                    list.add(manager);
                }
            }
        }

        int i = list.size();
        if (i == 0) {
            return;
        }
        // For a focus gain, a manager for which b.a(its main container, the other) holds sorts after
        // the other one.
        if (event.getID() == FocusEvent.FOCUS_GAINED) {
            Collections.sort(list, new Comparator() {
                public int compareManagers(DockingManager first, DockingManager second) {
                    if (b.a((Component) first.getMainContainer(), second)) {
                        return 1;
                    }
                    return b.a((Component) second.getMainContainer(), first) ? -1 : 0;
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
                    if (b.a((Component) first.getMainContainer(), second))
                        return -1;

                    return b.a((Component) second.getMainContainer(), first) ? 1 : 0;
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
        DockingManager managers[] = (DockingManager[]) list.toArray(new DockingManager[list.size()]);
        int j = 0;
        // Every manager gets the event, even after an earlier one has handled it.
        for (int k = managers.length; j < k; j++) {
            DockingManager manager = managers[j];
            if (manager.handleEvent(event)) {
                handled = true;
            }
        }

        // Consumed only if at least one manager handled it and it is a mouse event.
        if (handled && (event instanceof MouseEvent)) {
            DefaultDockingManager.m.fine("GlobalDockingManagerEventHandler: consuming event:" + event);
            ((MouseEvent) event).consume();
        }
    }
}
