package cn.calravio.common.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radius ImageView under this package's name, as the older layouts name it.
 */
public class RadiusImageView extends cn.calravio.common.view.radius.widget.RadiusImageView {
    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
