/*
 * Detects a tap on the card itself from its touch events. The down position is saved, and an up
 * that moved less than the system touch slop on both axes calls the listener's onClick. onRemove
 * passes removal to the same listener.
 */
package cn.calravio.common.view.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the floating message cards: a tap on the card (not on a child that handles it) goes to
 * the listener's onClick, and {@link #onRemove()} tells the listener the card is gone.
 */
public class MessageFloatingMagnetView extends FrameLayout {
    private MessageMagnetViewListener magnetViewListener;
    /**
     * Scaled touch slop in pixels, read once from the context's ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public MessageFloatingMagnetView(@NonNull Context context) {
        this(context, null);
    }

    public MessageFloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageFloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MessageMagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Strict less-than on each axis. For example, with a 24px slop, a down at
                // (100,100) and an up at (110,130) moved 30px on y, so no onClick.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                break;
            default:
                break;
        }
        // Every action is consumed, including down, so the following moves and the up keep coming
        // to this view.
        return true;
    }

    public void onRemove() {
        // Without a listener, removal passes silently.
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
