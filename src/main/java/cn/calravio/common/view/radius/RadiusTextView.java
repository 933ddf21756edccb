package cn.calravio.common.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radius TextView under this package's name, as the older layouts name it.
 */
public class RadiusTextView extends cn.calravio.common.view.radius.widget.RadiusTextView {
    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
