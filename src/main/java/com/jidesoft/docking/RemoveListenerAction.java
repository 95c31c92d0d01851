/*
 * Unregisters DefaultDockingManager.aN from the default toolkit when it is set, then clears the
 * field, so a second run does nothing. Runs as a PrivilegedAction returning null.
 */
package com.jidesoft.docking;

import java.awt.Toolkit;
import java.security.PrivilegedAction;

final class RemoveListenerAction implements PrivilegedAction<Object> {

        public Object run() {
            if (DefaultDockingManager.aN != null) {
                Toolkit.getDefaultToolkit().removeAWTEventListener(DefaultDockingManager.aN);
            }
            DefaultDockingManager.aN = null;
            return null;
        }

    }
