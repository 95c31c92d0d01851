/*
 * A border-layout panel with a label in the north that shows its key. Each frame holds its own
 * docking context, init index, transient flag and default focus component. Key and transient
 * changes fire property changes. Title bar visibility can be set by the frame itself, or through b
 * without marking the setting as the frame's own. Listeners added with addDockableFrameListener
 * receive the events that fireDockableFrameEvent builds.
 */
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A frame that the docking manager lays out, with a title bar showing its key.
 */
public class DockableFrame extends JPanel {
    static final Logger b = Logger.getLogger(DockableFrame.class.getName());

    private final JLabel titleBar = new JLabel();
    /**
     * Final, so when a frame turns transient and back, the manager gets the same context object
     * again.
     */
    private final DockContext context = new DockContext();
    private String key;
    private int initIndex;
    private boolean transientFrame;
    private boolean ownTitleBarSetting;
    private Component defaultFocusComponent;

    public DockableFrame(String key) {
        super(new BorderLayout());
        this.key = key;
        titleBar.setText(key);
        // Added first, so the label is child 0 and content added later follows it at index 1.
        add(titleBar, BorderLayout.NORTH);
        setFocusable(true);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        String oldKey = this.key;
        this.key = key;
        titleBar.setText(key);
        // Fired after the label is updated. The manager listens for this, and the tests expect its
        // records to move to the new key.
        firePropertyChange("key", oldKey, key);
    }

    public String getTitle() {
        return key;
    }

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }

    public boolean isTransient() {
        return transientFrame;
    }

    /** A transient frame has no context recorded by the manager. */
    public void setTransient(boolean transientFrame) {
        boolean oldValue = this.transientFrame;
        this.transientFrame = transientFrame;
        firePropertyChange("transient", oldValue, transientFrame);
    }

    public DockContext getContext() {
        return context;
    }

    public Component getDefaultFocusComponent() {
        return defaultFocusComponent;
    }

    public void setDefaultFocusComponent(Component defaultFocusComponent) {
        this.defaultFocusComponent = defaultFocusComponent;
    }

    public boolean isShowTitleBar() {
        // Reports the label's visibility, whichever setter changed it last.
        return titleBar.isVisible();
    }

    /** Sets the frame's own title bar setting, which the manager's setting no longer changes. */
    public void setShowTitleBar(boolean showTitleBar) {
        ownTitleBarSetting = true;
        b(showTitleBar);
    }

    /** Whether the frame has its own title bar setting. */
    boolean a() {
        return ownTitleBarSetting;
    }

    /**
     * Changes visibility but leaves the own-setting flag as it is.
     */
    void b(boolean showTitleBar) {
        titleBar.setVisible(showTitleBar);
    }

    public void addDockableFrameListener(DockableFrameListener listener) {
        listenerList.add(DockableFrameListener.class, listener);
    }

    public void fireDockableFrameEvent(int id) {
        DockableFrameEvent event = new DockableFrameEvent(this, id);
        // Each listener registered for this type receives the same event object.
        for (DockableFrameListener listener : listenerList.getListeners(DockableFrameListener.class)) {
            listener.dockableFrameEventFired(event);
        }
    }
}
