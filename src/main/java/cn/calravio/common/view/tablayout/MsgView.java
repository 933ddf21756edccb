/*
 * A small TextView badge with white centred text on a GradientDrawable whose corner radius is
 * recomputed at each layout.
 */
package cn.calravio.common.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round red badge: an empty badge is a dot, otherwise it shows a count.
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setColor(Color.parseColor("#FFF63A3A"));
        setBackground(background);
    }

    /**
     * Recolours the existing rounded drawable instead of replacing the background, so the rounded
     * shape is kept.
     */
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses half the shorter side. Example: a 12 x 12 px dot gets radius 6, a circle, and a 30
        // x 16 px count gets 8, a pill.
        background.setCornerRadius(Math.min(getWidth(), getHeight()) / 2f);
    }
}
