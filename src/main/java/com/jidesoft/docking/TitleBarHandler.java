/*
 * A JideSwingUtilities.Handler that, for each DockableFrame, passes owner.isShowTitleBar() to
 * frame.b unless frame.a() returns true. postAction does nothing.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

class TitleBarHandler implements JideSwingUtilities.Handler {
    private DefaultDockingManager owner;
    TitleBarHandler(DefaultDockingManager owner) {
        this.owner = owner;
    }
        public boolean condition(Component c) {
            return c instanceof DockableFrame;
        }

        public void action(Component c) {
            // Repeating the instanceof test means a non-DockableFrame passed straight to action is
            // skipped instead of failing the cast.
            if (c instanceof DockableFrame) {
                DockableFrame frame = (DockableFrame) c;
                if (!frame.a()) {
                    frame.b(owner.isShowTitleBar());
                }
            }
        }

        public void postAction(Component c) {
        }
    }
