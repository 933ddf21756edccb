/*
 * Shrinks a text view's font so its current text fits on one line inside the view's width minus
 * left and right padding. Both onSizeChanged and onTextChanged call fitText, which measures the
 * text with a copy of the view's paint, lowers the size one pixel at a time and applies the result
 * in pixels. The paint and textSize fields hold the last probe.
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
import androidx.appcompat.widget.AppCompatTextView;

public class AutoFitTextView extends AppCompatTextView {
    public Paint paint;
    public float textSize;

    public AutoFitTextView(@NonNull Context context) {
        super(context);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts from the current text size and only lowers it, so a later shorter text or wider view
     * never grows it back; the smallest result is 1 px.
     */
    public final void fitText(String text, int textWidth) {
        if (text == null || textWidth <= 0) {
            return;
        }

        // Probing on a copy leaves the view's own paint untouched until setTextSize applies the
        // result.
        paint = new Paint();
        paint.set(getPaint());
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // For empty text the measured width equals the target, so the loop never runs.
        float orgPaintWidth = targetWidth;
        if (!TextUtils.isEmpty(text)) {
            orgPaintWidth = paint.measureText(text);
        }
        float orgSize = getTextSize();
        textSize = orgSize;
        // Example: text measuring 120 px at size 40 in a 100 px area is remeasured at 39, 38 and
        // so on until it measures at most 100.
        while (orgPaintWidth > targetWidth) {
            textSize = textSize - 1;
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
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width argument only has to be positive; the fit itself uses width minus padding.
        fitText(getText().toString(), getWidth());
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0, so fitText returns early and the first real fit comes
        // from onSizeChanged.
        fitText(getText().toString(), getWidth());
    }
}
