package cn.calravio.common.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radius FrameLayout under this package's name, as the older layouts name it.
 */
public class RadiusFrameLayout extends cn.calravio.common.view.radius.widget.RadiusFrameLayout {
    public RadiusFrameLayout(Context context) {
        super(context);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
