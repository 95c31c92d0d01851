package com.jidesoft.docking;

import java.awt.AWTEvent;
import java.awt.Component;

/**
 * Finds which manager a component belongs to.
 */
class b {
    /**
     * The nearest ancestor of the component, itself included, of that class that is the manager's
     * main panel or one of its floating containers, or null.
     */
    static Component a(DefaultDockingManager manager, Class type, Component component) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (type.isInstance(c) && (c == manager.getMainContainer() || manager.floatingContainers.contains(c))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Whether the component lies in the manager's main panel or one of its floating containers.
     */
    static boolean a(Component component, DockingManager manager) {
        return a((DefaultDockingManager) manager, Component.class, component) != null;
    }

    /**
     * The manager nearest to the event's source component, or null; unless ignoreFloating is true,
     * a floating container counts as its manager's.
     */
    static DockingManager a(AWTEvent event, boolean ignoreFloating) {
        for (Component c = (Component) event.getSource(); c != null; c = c.getParent()) {
            for (DefaultDockingManager manager : DefaultDockingManager.at) {
                if (c == manager.getMainContainer() || !ignoreFloating && manager.floatingContainers.contains(c)) {
                    return manager;
                }
            }
        }
        return null;
    }
}
