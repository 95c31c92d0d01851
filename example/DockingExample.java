/*
 * Builds a window with a docking manager that holds three frames, each with a text field, on the
 * event dispatch thread. It then moves one frame to a floating window and one to the side pane,
 * and activates the third.
 */
import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Three frames: "Notes" floats, "Search" is autohidden in the side pane, "Editor" stays docked
 * and active. Each frame prints its 4009 (shown) and 4010 (hidden) events.
 */
public class DockingExample {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame window = new JFrame("Docking example");
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            DefaultDockingManager manager = new DefaultDockingManager(window, window.getContentPane());
            String[] keys = {"Editor", "Notes", "Search"};
            for (int i = 0; i < keys.length; i++) {
                DockableFrame frame = new DockableFrame(keys[i]);
                // Init indexes follow the array, so the tabs keep the order Editor, Notes, Search.
                frame.setInitIndex(i);
                JTextField field = new JTextField(keys[i] + " text", 20);
                frame.add(field);
                frame.setDefaultFocusComponent(field);
                // Prints the frame key and event id, such as "Notes: 4009".
                frame.addDockableFrameListener(e -> System.out.println(((DockableFrame) e.getSource()).getKey() + ": " + e.getID()));
                manager.addFrame(frame);
            }
            window.setSize(600, 400);
            window.setVisible(true);
            manager.floatFrame("Notes");
            manager.autohideFrame("Search");
            // Runs after the window is shown so that the focus request can land. Editor passes the
            // focus on to its text field.
            manager.activateFrame("Editor");
        });
    }
}
