// Stand-in for Android-PickerView's wheelview (com.contrarywind), which the Maven registry here does not serve:
// a vertical wheel of items that the user drags or flings and that comes to rest with one item in its centre.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel = true;
    /** Scroll position in items: the item at index {@code position} sits in the centre. */
    private float position;
    private int selected = -1;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        position = 0;
        selected = -1;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** The item in the centre, or the one the wheel is scrolling towards. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        int index = Math.round(scroller.isFinished() ? position : scroller.getFinalY() / itemHeight());
        return cyclic ? mod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        position = index;
        selected = getCurrentItem();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Scales by the user's font size setting, unlike the library, which multiplies the size by
        // screen density alone and ignores sizes of zero or less.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True shows the label once, beside the centre item; false after every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paintOuter.setTypeface(typeface);
        paintCenter.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    private static int mod(int value, int count) {
        return (value % count + count) % count;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        // Gives "5" for the Integer 5 and "null" for a null item, while the library pads integers
        // 0 to 9 to two digits ("05") and shows a null item as empty text.
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paintCenter.measureText(textAt(i)));
        if (label != null) widest += 2 * paintCenter.measureText(label);
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (visibleCount * itemHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        int count = count();
        if (count == 0) return;
        boolean hasLabel = label != null && !label.isEmpty();
        String centerText = null;
        int base = Math.round(position);
        for (int k = -visibleCount / 2 - 1; k <= visibleCount / 2 + 1; k++) {
            int index = base + k;
            int real = cyclic ? mod(index, count) : index;
            if (real < 0 || real >= count) continue;
            float y = centerY + (index - position) * h;
            float distance = Math.abs(y - centerY);
            boolean center = distance < h / 2;
            Paint paint = center ? paintCenter : paintOuter;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0f, 1f - distance / centerY)));
            String text = textAt(real);
            if (center) centerText = text;
            if (hasLabel && !centerLabel) text += label;
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (hasLabel && centerLabel && centerText != null) {
            paintCenter.setColor(textColorCenter);
            float x = centerX + paintCenter.measureText(centerText) / 2 + paintCenter.measureText(label) / 2;
            canvas.drawText(label, x, centerY - (paintCenter.descent() + paintCenter.ascent()) / 2, paintCenter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                position = clamp(position + (lastY - event.getY()) / h);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int start = Math.round(position * h);
                if (!dragged) {
                    // A tap on an item above or below the centre brings it to the centre.
                    scrollTo(Math.round(position) + Math.round((event.getY() - getHeight() / 2f) / h));
                } else if (Math.abs(velocity) > minFling) {
                    int min = cyclic ? -count * 1000 * Math.round(h) : 0;
                    int max = cyclic ? count * 1000 * Math.round(h) : Math.round((count - 1) * h);
                    scroller.fling(0, start, 0, (int) -velocity, 0, 0, min, max);
                    scroller.setFinalY(Math.round(Math.round(scroller.getFinalY() / h) * h));
                    postInvalidateOnAnimation();
                } else {
                    scrollTo(Math.round(position));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void scrollTo(int index) {
        float h = itemHeight();
        int start = Math.round(position * h);
        int end = Math.round(clamp(index) * h);
        if (start == end) {
            settle();
        } else {
            scroller.startScroll(0, start, 0, end - start, 250);
            postInvalidateOnAnimation();
        }
    }

    private float clamp(float value) {
        return cyclic ? value : Math.max(0, Math.min(value, count() - 1));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight();
            if (scroller.isFinished()) settle();
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        int current = getCurrentItem();
        position = cyclic ? Math.round(position) : current;
        invalidate();
        if (current != selected) {
            selected = current;
            // Calls the listener at once, whereas the library posts the call to run about 200 ms
            // after the wheel stops.
            if (listener != null) listener.onItemSelected(current);
        }
    }
}
