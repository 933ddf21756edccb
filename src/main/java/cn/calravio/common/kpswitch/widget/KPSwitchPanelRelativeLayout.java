package cn.calravio.common.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A panel shown in place of the soft keyboard (its height is set by the screen, see KeyboardUtil.getValidPanelHeight).
 */
public class KPSwitchPanelRelativeLayout extends RelativeLayout {
    public KPSwitchPanelRelativeLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Told when the keyboard shows or hides; a panel left invisible while it showed is gone once
     * it hides.
     */
    public void onKeyboardShowing(boolean showing) {
        if (!showing && getVisibility() == INVISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Hides the panel.
     */
    public void handleHide() {
        setVisibility(GONE);
    }
}
