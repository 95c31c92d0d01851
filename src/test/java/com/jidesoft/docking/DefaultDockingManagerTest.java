/*
 * Drives a real window and docking managers, running Swing steps on the event dispatch thread
 * through edt and waiting for focus and activation through until. The tests cover tab order, frame
 * events, key and transient bookkeeping, focus hand-off, activation, window order, side-pane
 * hiding by presses and keys, and setting propagation. Every manager made through manager is
 * collected so that tearDown can dispose it. This keeps the static lists and the shared handler
 * from carrying over into the next test.
 */
package com.jidesoft.docking;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.*;

import org.junit.After;
import org.junit.Test;

public class DefaultDockingManagerTest {
    private final JFrame window = new JFrame();
    private final JButton outsideButton = new JButton("outside");
    private final List<DefaultDockingManager> managers = new ArrayList<DefaultDockingManager>();
    private final List<String> events = new ArrayList<String>();
    private DefaultDockingManager manager;

    @After
    public void tearDown() throws Exception {
        edt(() -> {
            // Managers go first, so no later test starts with leftover managers in the static
            // lists.
            managers.forEach(DefaultDockingManager::dispose);
            // Owned windows include the floating dialogs, since their owner is the main window.
            Arrays.asList(window.getOwnedWindows()).forEach(Window::dispose);
            window.dispose();
        });
    }

    private static void edt(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, calling the condition from
        // the test thread.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(10);
        }
        // Flushes pending events, so the final check sees their effects. A condition still false
        // then fails the test.
        edt(() -> { });
        assertTrue(condition.call());
    }

    private static Component focusOwner() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    /** The outside button above a manager with frames a (init index 2), b (0), c (1). */
    private DockableFrame show(String key) throws Exception {
        edt(() -> {
            window.add(outsideButton, BorderLayout.NORTH);
            manager = manager(window.getContentPane(), "a", "b", "c");
            window.setSize(500, 400);
            window.setVisible(true);
        });
        // Focus tests need an active window before they start.
        until(window::isActive);
        return manager.getFrame(key);
    }

    private DefaultDockingManager manager(Container content, String... keys) {
        DefaultDockingManager result = new DefaultDockingManager(window, content);
        managers.add(result);
        for (int i = 0; i < keys.length; i++) {
            // (i + 2) % 3 maps positions 0, 1, 2 to 2, 0, 1. A single inner key such as d gets 2.
            result.addFrame(frame(keys[i], (i + 2) % 3));
        }
        return result;
    }

    private DockableFrame frame(String key, int initIndex) {
        DockableFrame frame = new DockableFrame(key);
        frame.setInitIndex(initIndex);
        frame.add(new JTextField(key, 10));
        // Records entries such as "a4010" in firing order.
        frame.addDockableFrameListener(e -> events.add(((DockableFrame) e.getSource()).getKey() + e.getID()));
        return frame;
    }

    private JTextField field(String key) {
        // Child 0 is the title label added by the frame constructor, so the text field is child 1.
        return (JTextField) manager.getFrame(key).getComponent(1);
    }

    private static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // Depth-first, with each parent before its children.
        for (Component child : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
            found.addAll(find(child, type));
        }
        return found;
    }

    private static void clickSideTab(DefaultDockingManager manager, String title) {
        for (AbstractButton button : find(manager.getMainContainer(), AbstractButton.class)) {
            if (title.equals(button.getText())) {
                // Clicks every matching button, so a second call toggles the side frame back.
                button.doClick();
            }
        }
    }

    private static void postKey(Component source, int keyCode) throws Exception {
        // Posted to the system queue rather than dispatched directly, so the press goes through
        // the keyboard focus manager and its key event dispatchers.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        // The empty step queues behind the posted event, so it has been handled when this returns.
        edt(() -> { });
    }

    private static MouseEvent press(Component source) {
        MouseEvent press = new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
        // Dispatched at once on the calling thread. The caller checks isConsumed to learn whether
        // a manager handled the press.
        source.dispatchEvent(press);
        return press;
    }

    @Test
    public void framesAreDockedAsTabsInInitIndexOrder() throws Exception {
        FrameContainer container = (FrameContainer) show("a").getParent();
        // Init indexes b=0, c=1, a=2 give this tab order.
        assertEquals(Arrays.asList("b", "c", "a"), Arrays.asList(container.getTitleAt(0), container.getTitleAt(1), container.getTitleAt(2)));
    }

    @Test
    public void selectingAnotherTabHidesTheOldFrameAndShowsTheNewOne() throws Exception {
        DockableFrame a = show("a");
        DockableFrame b = manager.getFrame("b");
        FrameContainer container = (FrameContainer) a.getParent();
        events.clear();
        edt(() -> container.setSelectedComponent(b));
        // The deselected frame's 4010 comes before the selected frame's 4009. Selecting b again
        // fires nothing, so the count stays 2.
        assertEquals(Arrays.asList("a4010", "b4009"), events);
        assertFalse(a.isVisible());
        assertTrue(b.isVisible());
        edt(() -> container.setSelectedComponent(b));
        assertEquals(2, events.size());
    }

    @Test
    public void sideTabsFireFrameEvents() throws Exception {
        DockableFrame c = show("c");
        edt(() -> manager.autohideFrame("c"));
        assertEquals(DockContext.AUTOHIDDEN, manager.getContext("c").getMode());
        assertFalse(c.getParent() instanceof FrameContainer);
        events.clear();
        edt(() -> clickSideTab(manager, "c"));
        assertTrue(c.isShowing());
        edt(() -> clickSideTab(manager, "c"));
        assertFalse(c.isShowing());
        assertEquals(Arrays.asList("c4009", "c4010"), events);
    }

    @Test
    public void frameKeyAndTransientChangesKeepTheRecords() throws Exception {
        DockableFrame b = show("b");
        DockContext context = manager.getContext("b");
        // Called off the event thread, so the property change reaches the manager before the next
        // assertion.
        b.setKey("b2");
        assertSame(b, manager.getFrame("b2"));
        assertSame(context, manager.getContext("b2"));
        assertNull(manager.getFrame("b"));
        assertNull(manager.getContext("b"));
        // Turning transient drops the context entry. Clearing the flag brings back the same
        // object.
        b.setTransient(true);
        assertSame(b, manager.getFrame("b2"));
        assertNull(manager.getContext("b2"));
        b.setTransient(false);
        assertSame(context, manager.getContext("b2"));
        edt(() -> manager.floatFrame("a"));
        assertEquals(DockContext.FLOATING, manager.getContext("a").getMode());

        // A frame transient before it is added is recorded by key, but no context is recorded for
        // it.
        DockableFrame d = frame("d", 3);
        d.setTransient(true);
        edt(() -> manager.addFrame(d));
        assertSame(d, manager.getFrame("d"));
        assertNull(manager.getContext("d"));
    }

    @Test
    public void activateFrameHandsFocusToTheDefaultFocusComponentOnce() throws Exception {
        DockableFrame a = show("a");
        // With a default focus component, focus ends on the field. Frame b has none, so focus
        // stays on b itself.
        a.setDefaultFocusComponent(field("a"));
        edt(() -> manager.activateFrame("a"));
        until(() -> focusOwner() == field("a"));
        assertEquals("a", manager.getActiveFrameKey());
        assertEquals(0, a.getFocusListeners().length);

        DockableFrame b = manager.getFrame("b");
        edt(() -> manager.activateFrame("b"));
        until(() -> focusOwner() == b);
        assertEquals("b", manager.getActiveFrameKey());
        assertEquals(0, b.getFocusListeners().length);
    }

    @Test
    public void focusActivatesAndDeactivatesTheManager() throws Exception {
        show("a");
        DockingManagerGroup group = new DockingManagerGroup();
        manager.setGroup(group);
        // Focusing the main panel activates the manager, selects it in its group and puts it first
        // in bH. a is the active frame because it was the first tab added and stays selected as
        // tabs are inserted before it.
        edt(() -> manager.getMainContainer().requestFocus());
        until(manager::isActive);
        assertTrue(group.isSelected(manager));
        assertSame(manager, DefaultDockingManager.bH.get(0));
        assertEquals("a", manager.getActiveFrameKey());

        edt(outsideButton::requestFocus);
        until(() -> !manager.isActive());
        edt(() -> field("a").requestFocus());
        until(manager::isActive);
    }

    @Test
    public void activatedWindowsComeFirst() throws Exception {
        DockableFrame a = show("a");
        // After floating, focus inside the floating dialog puts that dialog first in g, and focus
        // on the outside button puts the main window back first. g holds exactly these two.
        edt(() -> manager.floatFrame("a"));
        Window floating = SwingUtilities.getWindowAncestor(a);
        assertTrue(floating instanceof FloatingContainer && floating.isShowing());
        edt(() -> field("a").requestFocus());
        until(() -> !manager.g.isEmpty() && manager.g.get(0) == floating);
        edt(outsideButton::requestFocus);
        until(() -> manager.g.get(0) == window);
        assertEquals(Arrays.asList(window, floating), manager.g);
    }

    @Test
    public void theSharedListenerHidesSideFramesOnAPressOutside() throws Exception {
        DockableFrame a = show("a");
        assertNotNull(DefaultDockingManager.aN);
        DockableFrame c = manager.getFrame("c");
        DefaultDockingManager[] inner = new DefaultDockingManager[1];
        edt(() -> {
            // A nested manager inside frame a, so both managers have a side frame shown at once.
            inner[0] = manager(a, "d");
            inner[0].autohideFrame("d");
            manager.autohideFrame("c");
            clickSideTab(manager, "c");
            clickSideTab(inner[0], "d");
        });
        // A press on the outside button lies in no manager's panel, so it is not consumed and c
        // stays visible.
        assertFalse(press(outsideButton).isConsumed());
        assertTrue(c.isVisible());
        // A press on the frame container is consumed and hides the side frames of both managers.
        assertTrue(press(a.getParent()).isConsumed());
        assertFalse(c.isVisible());
        assertFalse(inner[0].getFrame("d").isVisible());

        edt(manager::dispose);
        // The inner manager still lives, so the shared handler stays until it is disposed too.
        assertNotNull(DefaultDockingManager.aN);
        events.clear();
        edt(() -> ((FrameContainer) a.getParent()).setSelectedIndex(0));
        assertTrue("a disposed manager fires no frame events", events.isEmpty());
        edt(inner[0]::dispose);
        assertNull(DefaultDockingManager.aN);
    }

    @Test
    public void keysHideTheSideFrameAndEscapeStillRunsTheEarlierAction() throws Exception {
        int[] earlierEscapes = new int[1];
        // Bound before the manager exists, so the check at the end shows that the manager's Escape
        // action kept the earlier one.
        window.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "close");
        window.getRootPane().getActionMap().put("close", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                earlierEscapes[0]++;
            }
        });
        DockableFrame c = show("c");
        edt(() -> {
            manager.autohideFrame("c");
            field("a").requestFocus();
        });
        until(() -> focusOwner() == field("a"));
        edt(() -> clickSideTab(manager, "c"));
        assertTrue(c.isVisible());
        // A key press outside the side pane hides c. The same key typed inside c's field leaves c
        // shown, and Escape hides it and runs the earlier action once.
        postKey(field("a"), KeyEvent.VK_A);
        assertFalse(c.isVisible());

        edt(() -> {
            clickSideTab(manager, "c");
            field("c").requestFocus();
        });
        until(() -> focusOwner() == field("c"));
        postKey(field("c"), KeyEvent.VK_A);
        assertTrue(c.isVisible());
        postKey(field("c"), KeyEvent.VK_ESCAPE);
        assertFalse(c.isVisible());
        assertEquals(1, earlierEscapes[0]);
    }

    @Test
    public void titleBarSettingReachesFramesWithoutTheirOwn() throws Exception {
        DockableFrame a = show("a");
        DockableFrame b = manager.getFrame("b");
        DockableFrame c = manager.getFrame("c");
        DockableFrame d = frame("d", 3);
        edt(() -> {
            // a's own setting survives the manager's false. d, added afterwards, gets false at add
            // time, and floating b and autohidden c are reached too.
            a.setShowTitleBar(true);
            manager.floatFrame("b");
            manager.autohideFrame("c");
            manager.setShowTitleBar(false);
            manager.addFrame(d);
        });
        assertTrue(a.isShowTitleBar());
        assertFalse(b.isShowTitleBar() || c.isShowTitleBar() || d.isShowTitleBar());
        edt(() -> manager.setShowTitleBar(true));
        assertTrue(b.isShowTitleBar() && c.isShowTitleBar());
    }

    @Test
    public void gripperSettingReachesEveryContainerContainer() throws Exception {
        show("a");
        // Collected before toggling, so the same containers are checked both times.
        List<ContainerContainer> containers = find(manager.getMainContainer(), ContainerContainer.class);
        assertFalse(containers.isEmpty());
        edt(() -> manager.setShowGripper(true));
        containers.forEach(container -> assertTrue(container.isShowGripper()));
        edt(() -> manager.setShowGripper(false));
        containers.forEach(container -> assertFalse(container.isShowGripper()));
    }

    @Test
    public void customizerReachesEveryFrameContainer() throws Exception {
        show("a");
        List<Component> customized = new ArrayList<Component>();
        edt(() -> {
            manager.floatFrame("a");
            manager.setFrameContainerCustomizer(container -> {
                container.setTabPlacement(JTabbedPane.BOTTOM);
                customized.add(container);
            });
        });
        // Existing containers are customized in walk order, main container before the floating
        // one. A container made later by floatFrame is customized at creation, giving three calls
        // and bottom tabs.
        assertEquals(Arrays.asList(manager.getFrame("c").getParent(), manager.getFrame("a").getParent()), customized);
        edt(() -> manager.floatFrame("b"));
        assertEquals(3, customized.size());
        assertEquals(JTabbedPane.BOTTOM, ((FrameContainer) manager.getFrame("b").getParent()).getTabPlacement());
    }
}
