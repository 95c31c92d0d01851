package com.jidesoft.docking;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

class DockingUtils {
    /** The component that holds the keyboard focus now, or null. */
    static Component b() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }
}
