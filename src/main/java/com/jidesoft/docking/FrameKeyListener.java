/*
 * Keeps dm in step with a DockableFrame's properties. A "key" change calls dm.replaceFrame with
 * the old and new keys; a "transient" change adds the frame's context or removes it by key.
 */
package com.jidesoft.docking;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FrameKeyListener implements PropertyChangeListener {/**
     * The listener to frame key and transient property changes.
     */
    private DefaultDockingManager dm;

    FrameKeyListener(DefaultDockingManager dm){
        this.dm = dm;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("key".equals(evt.getPropertyName())) {
            dm.replaceFrame((String) evt.getOldValue(), (String) evt.getNewValue());
        }
        else if ("transient".equals(evt.getPropertyName())) {
            DockableFrame frame = (DockableFrame) evt.getSource();
            // Any new value other than Boolean.TRUE, including null, counts as non-transient and
            // re-adds the frame with addFrame(key, context).
            if (!Boolean.TRUE.equals(evt.getNewValue())) {
                dm.addFrame(frame.getKey(), frame.getContext());
            } else {
                dm.removeContext(frame.getKey());
            }
        }
    }
}
