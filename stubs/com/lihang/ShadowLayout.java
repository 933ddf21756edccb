// Stand-in for ShadowLayout (com.lihang.ShadowLayout), which the Maven registry here does not serve: a FrameLayout
// that draws a plain white card with a soft shadow behind its children (when it has no background of its own).
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shadowLimit;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowLimit = (int) (5 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowLimit, 0, 0, 0x2A000000);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setPadding(getPaddingLeft() + shadowLimit, getPaddingTop() + shadowLimit,
                getPaddingRight() + shadowLimit, getPaddingBottom() + shadowLimit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() == null) {
            canvas.drawRect(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit, paint);
        }
        super.onDraw(canvas);
    }
}
