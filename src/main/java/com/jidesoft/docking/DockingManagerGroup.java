package com.jidesoft.docking;

/**
 * Managers that share one selection: the last one activated is selected.
 */
public class DockingManagerGroup {
    private DockingManager selectedManager;

    public boolean isSelected(DockingManager manager) {
        return manager == selectedManager;
    }

    public void setSelected(DockingManager manager) {
        selectedManager = manager;
    }
}
