// Stand-in for the outside library's JideSwingUtilities, which may not be fetched: only the
// members that this project calls.
package com.jidesoft.swing;

import java.awt.Component;
import java.awt.Container;

public class JideSwingUtilities {

    public interface Handler {
        boolean condition(Component c);

        void action(Component c);

        void postAction(Component c);
    }

    /** Calls the handler on the component and all below it where its condition holds. */
    public static void setRecursively(Component c, Handler handler) {
        boolean matches = handler.condition(c);
        if (matches) {
            handler.action(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                setRecursively(child, handler);
            }
        }
        if (matches) {
            handler.postAction(c);
        }
    }
}
