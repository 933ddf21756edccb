/*
 * Applies a one-line auto-shrink to a Material check box label. On size or text changes, fitText
 * measures the label with a copy of the paint and lowers the text size a pixel at a time until it
 * fits the width minus left and right padding. The shorter constructors chain to the
 * three-argument one with defStyleAttr 0.
 */
package cn.calravio.chatroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;

public class NoPaddingAutoFitMaterialCheckBox extends MaterialCheckBox {
    public Paint paint;
    public float textSize;

    public NoPaddingAutoFitMaterialCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public NoPaddingAutoFitMaterialCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPaddingAutoFitMaterialCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never increases the size: each run starts from getTextSize(), so a reduced label stays small
     * even after it would fit at a larger size.
     */
    public final void fitText(String text, int textWidth) {
        if (text == null || textWidth <= 0) {
            return;
        }

        paint = new Paint();
        paint.set(getPaint());
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float orgPaintWidth = targetWidth;
        if (!TextUtils.isEmpty(text)) {
            orgPaintWidth = paint.measureText(text);
        }
        float orgSize = getTextSize();
        textSize = orgSize;
        while (orgPaintWidth > targetWidth) {
            textSize = textSize - 1;
            // From size 2 the step reaches 1, the paint keeps size 2, the loop exits, and 1 px is
            // still applied.
            if (textSize > 1) {
                paint.setTextSize(textSize);
            }
            if (!TextUtils.isEmpty(text)) {
                orgPaintWidth = paint.measureText(text);
            }
            if (textSize <= 1) {
                break;
            }
        }
        // getTextSize returns pixels and this call uses pixels, so no unit conversion is needed.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(getText().toString(), getWidth());
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0 and fitText returns without changing anything.
        fitText(getText().toString(), getWidth());
    }
}
