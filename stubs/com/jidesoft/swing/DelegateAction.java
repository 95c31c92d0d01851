// Stand-in for the outside library's DelegateAction, which may not be fetched: only the members
// that this project calls.
package com.jidesoft.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Takes over a key stroke; runs the action bound before when delegateActionPerformed returns false. */
public abstract class DelegateAction extends AbstractAction {
    private Action previousAction;

    public abstract boolean delegateActionPerformed(ActionEvent e);

    public void actionPerformed(ActionEvent e) {
        if (!delegateActionPerformed(e) && previousAction != null) {
            previousAction.actionPerformed(e);
        }
    }

    public static void replaceAction(JComponent component, int condition, KeyStroke keyStroke, DelegateAction delegateAction) {
        InputMap inputMap = component.getInputMap(condition);
        Object actionKey = inputMap.get(keyStroke);
        if (actionKey == null) {
            actionKey = keyStroke.toString();
            inputMap.put(keyStroke, actionKey);
        }
        delegateAction.previousAction = component.getActionMap().get(actionKey);
        component.getActionMap().put(actionKey, delegateAction);
    }
}
