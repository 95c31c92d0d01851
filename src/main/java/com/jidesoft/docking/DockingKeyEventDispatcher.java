/*
 * Forwards each key event it receives to owner.handleKeyEvent and returns false, so the
 * KeyboardFocusManager carries on dispatching the event normally.
 */
package com.jidesoft.docking;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class DockingKeyEventDispatcher implements KeyEventDispatcher {
    private DefaultDockingManager owner;
    DockingKeyEventDispatcher(DefaultDockingManager owner) {
        this.owner = owner;
    }
        public boolean dispatchKeyEvent(KeyEvent e) {
            owner.handleKeyEvent(e);
            return false;
        }
    }
