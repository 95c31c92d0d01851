/*
 * Orders DockableFrame objects by ascending getInitIndex(), and equal indexes compare as 0.
 * compare casts both arguments, so any other element type throws ClassCastException.
 */
package com.jidesoft.docking;

import java.util.Comparator;

class FrameInitIndexComparator implements Comparator {
    private DefaultDockingManager owner;
    FrameInitIndexComparator(DefaultDockingManager owner){
        this.owner = owner;
    }

    /**
     * Comparing instead of subtracting avoids overflow: Integer.MIN_VALUE minus 1 gives a positive
     * result, which would report the wrong order.
     */
    public int compareFrames(DockableFrame t1, DockableFrame t2) {
        int o1 = t1.getInitIndex();
        int o2 = t2.getInitIndex();
        if (o1 > o2) {
            return 1;
        }
        else if (o1 < o2) {
            return -1;
        }
        else {
            return 0;
        }
    }

    public int compare(Object t1, Object t2) {
        return compareFrames((DockableFrame) t1, (DockableFrame) t2);
    }
}
