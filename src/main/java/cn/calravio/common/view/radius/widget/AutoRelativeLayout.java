/*
 * Base class for the radius RelativeLayout that exposes an overridable init hook. It keeps the
 * four standard RelativeLayout constructors unchanged.
 */
package cn.calravio.common.view.radius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the radius RelativeLayout: subclasses read their attributes in {@link #init}, which their
 * constructors call.
 */
public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument superclass constructor exists only from API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing here, and none of these constructors call it.
     */
    public void init(Context context, AttributeSet attrs) {
    }
}
