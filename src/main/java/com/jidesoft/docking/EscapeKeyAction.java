/*
 * A DelegateAction that reports itself enabled at all times and passes its ActionEvent to
 * dm.internalHandleEscapeKey.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.DelegateAction;

import java.awt.event.ActionEvent;

class EscapeKeyAction extends DelegateAction {
    /**
     * Action to handle ESCKEY.
     */

    private DefaultDockingManager dm;

    EscapeKeyAction(DefaultDockingManager dm){
        this.dm = dm;
    }

    /**
     * Returning true unconditionally means Swing never skips this binding as disabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean delegateActionPerformed(ActionEvent e) {
        dm.internalHandleEscapeKey(e);

        return false;
    }
}
