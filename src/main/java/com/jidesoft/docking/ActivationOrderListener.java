/*
 * Keeps owner.g ordered so that the last activated floating container, or the window returned by
 * owner.E(), sits at index 0. Nothing happens while owner.aw is false or owner.g is null.
 */
package com.jidesoft.docking;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ActivationOrderListener extends WindowAdapter {
    private DefaultDockingManager owner;
    ActivationOrderListener(DefaultDockingManager owner){
        this.owner = owner;
    }
        @Override
        public void windowActivated(WindowEvent e) {
            if (!owner.aw) return;
            Window w = e.getWindow();
            if (w instanceof FloatingContainer || w == owner.E()) // only floating containers and the window from E() are reordered.
            {
                if (owner.g == null) {
                    return;
                }
                int index = owner.g.indexOf(w);

                // Index 0 means the window is already first, so the list is left alone. Index -1
                // means it is absent: remove then changes nothing and the add still inserts it at
                // the front.
                if (index == 0) {
                    return;
                } else {
                    owner.g.remove(w);
                }

                owner.g.add(0, w);
            }
        }
    }
