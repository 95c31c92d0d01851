/*
 * When the main panel gains focus, logs the event under dm's profile key and sets dm.ag to true.
 * Only if dm.bG is empty does it also call dm.a(false).
 */
package com.jidesoft.docking;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelMainFocusListener extends FocusAdapter {/**
     * Listeners to the main panel.
     *
     */
        private DefaultDockingManager dm;
        PanelMainFocusListener(DefaultDockingManager dm){
            this.dm = dm;
        }
        @Override
        public void focusGained(FocusEvent e) {
            DefaultDockingManager.l.fine(dm.getProfileKey() + ":_panelMain focusGained");
            dm.ag = true;
            if (dm.bG.size() == 0) {
                dm.a(false);
            }
        }
    }
