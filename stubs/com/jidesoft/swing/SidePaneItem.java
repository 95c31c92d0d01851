// Stand-in for the outside library's SidePaneItem, which may not be fetched: only the members that
// this project calls.
package com.jidesoft.swing;

import java.awt.Component;

public class SidePaneItem {
    private final String title;
    private final Component component;

    public SidePaneItem(String title, Component component) {
        this.title = title;
        this.component = component;
    }

    public String getTitle() {
        return title;
    }

    public Component getComponent() {
        return component;
    }
}
