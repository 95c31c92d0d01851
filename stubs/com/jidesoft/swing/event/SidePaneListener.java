// Stand-in for the outside library's SidePaneListener, which may not be fetched: only the members
// that this project calls.
package com.jidesoft.swing.event;

import java.util.EventListener;

public interface SidePaneListener extends EventListener {
    void sidePaneTabSelected(SidePaneEvent e);

    void sidePaneTabDeselected(SidePaneEvent e);
}
