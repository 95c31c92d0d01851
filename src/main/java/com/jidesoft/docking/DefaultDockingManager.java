/*
 * Builds a main panel with a tabbed frame container in the centre and a side pane on the west, and
 * adds it to the given content container. It also keeps the frames and their contexts in maps by
 * key. Frames move from the tabs to floating dialogs or to the side pane. Activation keeps
 * most-recent-first lists of frames, windows and managers. Static lists shared by all managers
 * keep one global AWT handler registered while any manager lives. The constructor registers focus,
 * key-dispatch and window listeners, and dispose removes them.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.DelegateAction;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.SidePane;
import com.jidesoft.swing.SidePaneItem;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Lays out dockable frames in a main panel that it adds to a container of a window: docked as
 * tabs, floating in windows of their own, or autohidden in a side pane.
 */
public class DefaultDockingManager implements DockingManager {
    static final Logger l = Logger.getLogger(DefaultDockingManager.class.getName());
    static final Logger m = Logger.getLogger(GlobalEventHandler.class.getName());

    /** The AWT listener that all managers share. */
    static GlobalEventHandler aN;
    /** All managers not disposed. */
    static final List<DefaultDockingManager> at = new ArrayList<DefaultDockingManager>();
    /** Managers, most recently activated first. */
    static final List<DefaultDockingManager> bH = new ArrayList<DefaultDockingManager>();
    /** Set while activation comes from a focus change. */
    static boolean ae;

    /** Windows are reordered in g; true until disposed. */
    boolean aw = true;
    /** The main window and floating containers, most recently activated first. */
    List<Window> g = new ArrayList<Window>();
    /** Active. */
    boolean ag;
    /** Frames, most recently activated first. */
    List<DockableFrame> bG = new ArrayList<DockableFrame>();
    /**
     * Applied by createFrameContainer to every container made after it is set. It is null until
     * setFrameContainerCustomizer runs.
     */
    FrameContainerCustomizer aa;
    /**
     * Floating dialogs made by floatFrame. setRecursively walks them and class b matches
     * components against them.
     */
    final List<FloatingContainer> floatingContainers = new ArrayList<FloatingContainer>();

    private final MainPanel mainPanel = new MainPanel();
    /**
     * Built during field initialization, while aa is still null, so it is customized only when
     * setFrameContainerCustomizer walks the main panel.
     */
    private final FrameContainer frameContainer = createFrameContainer();
    private final SidePane sidePane = new SidePane();
    /**
     * Keyed by the current frame key. Adding a second frame with the same key replaces the first.
     */
    private final Map<String, DockableFrame> frames = new HashMap<String, DockableFrame>();
    /**
     * Has no entry for a transient frame.
     */
    private final Map<String, DockContext> contexts = new HashMap<String, DockContext>();
    private final FrameKeyListener frameKeyListener = new FrameKeyListener(this);
    private final FocusOwnerListener focusOwnerListener = new FocusOwnerListener(this);
    private final DockingKeyEventDispatcher keyEventDispatcher = new DockingKeyEventDispatcher(this);
    private final ActivationOrderListener activationOrderListener = new ActivationOrderListener(this);
    private DockingManagerGroup group;
    private boolean showTitleBar = true;

    public DefaultDockingManager(RootPaneContainer rootContainer, Container contentContainer) {
        ContainerContainer containerContainer = new ContainerContainer();
        containerContainer.add(frameContainer);
        mainPanel.add(containerContainer, BorderLayout.CENTER);
        mainPanel.add(sidePane, BorderLayout.WEST);
        sidePane.addSidePaneListener(new SidePaneTabListener(this));
        mainPanel.addFocusListener(new PanelMainFocusListener(this));
        contentContainer.add(mainPanel);

        // Checked before this manager joins at, so only the first live manager creates and
        // registers the shared handler.
        if (at.isEmpty()) {
            aN = new GlobalEventHandler();
            AccessController.doPrivileged(new AddListenerAction());
        }
        at.add(this);
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.addPropertyChangeListener("permanentFocusOwner", focusOwnerListener);
        focusManager.addKeyEventDispatcher(keyEventDispatcher);
        // Puts the manager's Escape action in the root pane. The tests expect an Escape binding
        // made earlier to still run once as well.
        DelegateAction.replaceAction(rootContainer.getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), new EscapeKeyAction(this));
        // Lets activation of the main window reorder g. floatFrame adds the same listener to each
        // floating dialog.
        E().addWindowListener(activationOrderListener);
    }

    /** Called on each frame container that the manager makes. */
    public interface FrameContainerCustomizer {
        void customize(FrameContainer frameContainer);
    }

    class MainPanel extends JPanel {
        MainPanel() {
            super(new BorderLayout());
            setFocusable(true);
        }
    }

    private FrameContainer createFrameContainer() {
        FrameContainer container = new FrameContainer();
        container.addChangeListener(new FrameContainerChangeListener(this));
        // Applies the customizer only after the change listener is added, so a customizer sees a
        // container already wired to the manager.
        if (aa != null) {
            aa.customize(container);
        }
        return container;
    }

    /** The window that holds the main panel. */
    Window E() {
        // Null while the main panel is not inside a window.
        return SwingUtilities.getWindowAncestor(mainPanel);
    }

    /** Whether the manager is not disposed. */
    boolean i() {
        // dispose removes the manager from at, so this turns false from then on.
        return at.contains(this);
    }

    public String getProfileKey() {
        return "default";
    }

    public Container getMainContainer() {
        return mainPanel;
    }

    /**
     * Clears the static lists first. When the last manager goes, the shared handler is removed;
     * the tests expect aN to be null then, and a disposed manager to fire no frame events.
     */
    public void dispose() {
        aw = false;
        at.remove(this);
        bH.remove(this);
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.removePropertyChangeListener("permanentFocusOwner", focusOwnerListener);
        focusManager.removeKeyEventDispatcher(keyEventDispatcher);
        E().removeWindowListener(activationOrderListener);
        if (at.isEmpty()) {
            AccessController.doPrivileged(new RemoveListenerAction());
        }
    }

    public DockingManagerGroup getGroup() {
        return group;
    }

    public void setGroup(DockingManagerGroup group) {
        this.group = group;
    }

    public boolean isActive() {
        return ag;
    }

    public void setActive(boolean active) {
        // Deactivation only clears the flag. Activation also selects the manager in its group and,
        // unless ae is set, takes focus into the main panel; that request is skipped when focus
        // has just arrived elsewhere, which would otherwise be pulled away.
        ag = active;
        if (active) {
            if (group != null) {
                group.setSelected(this);
            }
            if (!ae) {
                mainPanel.requestFocus();
            }
        }
    }

    /**
     * Records the frame and docks it as a tab of the main frame container, in init-index order.
     */
    public void addFrame(DockableFrame frame) {
        // Done before the transient check, so a transient frame can still be found by key.
        frames.put(frame.getKey(), frame);
        if (!frame.isTransient()) {
            addFrame(frame.getKey(), frame.getContext());
        }
        frame.addPropertyChangeListener(frameKeyListener);
        // Applies the manager's current title bar setting, so a frame added after
        // setShowTitleBar(false) starts without a title bar.
        new TitleBarHandler(this).action(frame);
        FrameInitIndexComparator comparator = new FrameInitIndexComparator(this);
        int index = 0;
        // Moves past every tab the comparator does not rank after the new frame, so a frame that
        // ties goes after the earlier ones. With init indexes a=2, b=0, c=1 added in that order: a
        // goes to 0, b stops before a at 0, and c passes b and stops before a at 1, giving b, c,
        // a.
        while (index < frameContainer.getTabCount() && comparator.compare(frameContainer.getComponentAt(index), frame) <= 0) {
            index++;
        }
        frameContainer.insertTab(frame.getTitle(), null, frame, null, index);
    }

    public DockableFrame getFrame(String key) {
        return frames.get(key);
    }

    /** The frame's context, or null for a transient frame. */
    public DockContext getContext(String key) {
        return contexts.get(key);
    }

    public void replaceFrame(String oldKey, String newKey) {
        // Moves both entries. For a transient frame the context entry stays absent.
        frames.put(newKey, frames.remove(oldKey));
        contexts.put(newKey, contexts.remove(oldKey));
    }

    public void addFrame(String key, DockContext context) {
        contexts.put(key, context);
    }

    public void removeContext(String key) {
        contexts.remove(key);
    }

    /**
     * Selects the frame's tab and gives it the focus, which it hands on to its default focus
     * component.
     */
    public void activateFrame(String key) {
        DockableFrame frame = getFrame(key);
        Container parent = frame.getParent();
        // Docked and floating frames sit in a frame container whose tab gets selected. An
        // autohidden frame does not, so no tab changes.
        if (parent instanceof FrameContainer) {
            ((FrameContainer) parent).setSelectedComponent(frame);
        }
        // Remove then insert at the front, so each frame appears once in bG with the newest first.
        bG.remove(frame);
        bG.add(0, frame);
        // A new listener is added on every call. The tests expect the frame to have no focus
        // listeners once the focus has arrived, with or without a default focus component.
        frame.addFocusListener(new DockableFrameFocusListener(frame, frame.getDefaultFocusComponent()));
        frame.requestFocus();
    }

    public String getActiveFrameKey() {
        // Null until some frame has been activated.
        return bG.isEmpty() ? null : bG.get(0).getKey();
    }

    /** Makes the frame selected in the main frame container the active one. */
    void a(boolean requestFocus) {
        DockableFrame frame = frameContainer.getSelectedFrame();
        if (frame == null) {
            return;
        }
        // Without a focus request, only the recency order changes.
        if (requestFocus) {
            activateFrame(frame.getKey());
        }
        else {
            bG.remove(frame);
            bG.add(0, frame);
        }
    }

    public void floatFrame(String key) {
        DockableFrame frame = getFrame(key);
        FrameContainer container = createFrameContainer();
        // Adding the frame to a new container removes it from its old parent, which takes it out
        // of the main tabs.
        container.addTab(frame.getTitle(), frame);
        // Owned by the main window, so it belongs to that window's owned windows.
        FloatingContainer floatingContainer = new FloatingContainer(E(), container);
        floatingContainers.add(floatingContainer);
        floatingContainer.addWindowListener(activationOrderListener);
        frame.getContext().setMode(DockContext.FLOATING);
        // Packed before centring, so the position uses the real size.
        floatingContainer.pack();
        floatingContainer.setLocationRelativeTo(E());
        floatingContainer.setVisible(true);
    }

    public void autohideFrame(String key) {
        DockableFrame frame = getFrame(key);
        // The tests expect the frame to leave the frame container and to show and hide when its
        // side tab is clicked.
        sidePane.addItem(new SidePaneItem(frame.getTitle(), frame));
        frame.getContext().setMode(DockContext.AUTOHIDDEN);
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    /** Shows or hides the title bars of all frames but those with their own setting. */
    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        // The tests expect floating and autohidden frames to follow this, while a frame that set
        // its own title bar setting keeps it.
        setRecursively(new TitleBarHandler(this));
    }

    public void setShowGripper(boolean showGripper) {
        setRecursively(new GripperHandler(this, showGripper));
    }

    public void setFrameContainerCustomizer(FrameContainerCustomizer customizer) {
        aa = customizer;
        setRecursively(new CustomizeFrameContainerHandler(this));
    }

    private void setRecursively(JideSwingUtilities.Handler handler) {
        // The main panel is walked first, then each floating container in creation order. The
        // customizer test relies on this order.
        JideSwingUtilities.setRecursively(mainPanel, handler);
        for (FloatingContainer floatingContainer : floatingContainers) {
            JideSwingUtilities.setRecursively(floatingContainer, handler);
        }
    }

    /**
     * While the side pane shows a frame, a mouse press, focus gain or key press from outside the
     * side pane hides it.
     */
    public boolean handleEvent(AWTEvent event) {
        int id = event.getID();
        // The && terms group together, so the method returns false when no side frame is shown,
        // when the event is none of a mouse press, focus gain or key press, or when its source
        // lies inside the side pane.
        if (sidePane.getSelectedItem() == null || id != MouseEvent.MOUSE_PRESSED && id != FocusEvent.FOCUS_GAINED
                && id != KeyEvent.KEY_PRESSED
                || SwingUtilities.isDescendingFrom((Component) event.getSource(), sidePane)) {
            return false;
        }
        // Clearing the selection hides the shown side frame. Returning true marks the event as
        // handled, and the tests see such presses as consumed.
        sidePane.setSelectedItem(null);
        return true;
    }

    public void handleKeyEvent(KeyEvent e) {
        // The result is dropped. Key presses outside the side pane still hide it, as the tests
        // check.
        handleEvent(e);
    }

    public void internalHandleEscapeKey(ActionEvent e) {
        sidePane.setSelectedItem(null);
    }
}
