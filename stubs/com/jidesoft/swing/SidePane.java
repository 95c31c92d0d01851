// Stand-in for the outside library's SidePane, which may not be fetched: only the members that this
// project calls.
package com.jidesoft.swing;

import com.jidesoft.swing.event.SidePaneEvent;
import com.jidesoft.swing.event.SidePaneListener;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/** A strip of toggle buttons, one an item; the selected item's component shows beside it. */
public class SidePane extends JPanel {
    private final JPanel strip = new JPanel(new GridLayout(0, 1));
    private final List<SidePaneItem> items = new ArrayList<SidePaneItem>();
    private SidePaneItem selectedItem;

    public SidePane() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(strip);
    }

    public void addItem(final SidePaneItem item) {
        JToggleButton button = new JToggleButton(item.getTitle());
        button.addActionListener(e -> setSelectedItem(item == selectedItem ? null : item));
        strip.add(button);
        items.add(item);
        add(item.getComponent());
        item.getComponent().setVisible(false);
        revalidate();
    }

    public SidePaneItem getSelectedItem() {
        return selectedItem;
    }

    /** Selects the item, or none when it is null. */
    public void setSelectedItem(SidePaneItem item) {
        SidePaneItem oldItem = selectedItem;
        if (item == oldItem) {
            return;
        }
        selectedItem = item;
        for (int i = 0; i < items.size(); i++) {
            ((AbstractButton) strip.getComponent(i)).setSelected(items.get(i) == item);
            items.get(i).getComponent().setVisible(items.get(i) == item);
        }
        revalidate();
        repaint();
        if (oldItem != null) {
            fireSidePaneEvent(new SidePaneEvent(this, SidePaneEvent.SIDE_PANE_TAB_DESELECTED, oldItem));
        }
        if (item != null) {
            fireSidePaneEvent(new SidePaneEvent(this, SidePaneEvent.SIDE_PANE_TAB_SELECTED, item));
        }
    }

    public void addSidePaneListener(SidePaneListener listener) {
        listenerList.add(SidePaneListener.class, listener);
    }

    private void fireSidePaneEvent(SidePaneEvent event) {
        for (SidePaneListener listener : listenerList.getListeners(SidePaneListener.class)) {
            if (event.getID() == SidePaneEvent.SIDE_PANE_TAB_SELECTED) {
                listener.sidePaneTabSelected(event);
            }
            else {
                listener.sidePaneTabDeselected(event);
            }
        }
    }
}
