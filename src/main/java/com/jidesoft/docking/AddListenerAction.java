/*
 * Registers DefaultDockingManager.aN with the default toolkit as a global listener for focus,
 * mouse, mouse-motion and window-focus events, inside a PrivilegedAction that returns null.
 */
package com.jidesoft.docking;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.security.PrivilegedAction;

final class AddListenerAction implements PrivilegedAction<Object> {

        public Object run() {
            Toolkit.getDefaultToolkit().addAWTEventListener(DefaultDockingManager.aN, AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
            | AWTEvent.WINDOW_FOCUS_EVENT_MASK);
            return null;
        }

    }
