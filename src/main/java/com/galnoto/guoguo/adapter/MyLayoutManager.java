/*
 * Adds visibility lookups to a standard LinearLayoutManager. Both find methods scan the children
 * in index order through findVisibleChild, which measures each child along the layout axis with an
 * OrientationHelper. They return the adapter position of the first match, or -1 when no child
 * matches.
 */
package com.galnoto.guoguo.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager(Context context) {
        super(context);
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
    /**
     * Built during construction, after the parent constructor has set the orientation, so it
     * measures along that axis; a later setOrientation does not rebuild it.
     */
    public OrientationHelper orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());

    public int findLastVisibleIndex() {
        View view = findVisibleChild(getChildCount() - 1, -1, false);
        return view != null ? getPosition(view) : -1;
    }

    public int findFirstVisibleIndex() {
        View view = this.findVisibleChild(0, this.getChildCount(), true);
        return view == null ? -1 : this.getPosition(view);
    }

    /**
     * Walks child indices from fromIndex toward toIndex, exclusive, and returns the first child
     * that overlaps the padded area. When completelyVisible is true the child must also start at
     * or after the start edge; otherwise it must end at or before the end edge. With edges 0 and
     * 1000, a child spanning -50 to 200 is skipped when the flag is true but returned when it is
     * false.
     */
    public final View findVisibleChild(int fromIndex, int toIndex, boolean completelyVisible) {
        int start = orientationHelper.getStartAfterPadding();
        int end = orientationHelper.getEndAfterPadding();
        int increment = toIndex > fromIndex ? 1 : -1;

        for (int index = fromIndex; index != toIndex; index += increment) {
            View child = getChildAt(index);

            int viewStart = orientationHelper.getDecoratedStart(child);
            int viewEnd = orientationHelper.getDecoratedEnd(child);

            if (viewStart < end && viewEnd > start) {
                if (completelyVisible) {
                    if (viewStart >= start) {
                        return child;
                    }
                } else if (viewEnd <= end) {
                    return child;
                }
            }
        }
        return null;
    }

}
