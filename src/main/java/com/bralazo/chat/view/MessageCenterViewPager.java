/*
 * A pager that decides, for each touch gesture, whether its own paging logic may intercept or
 * whether the events stay with a SlideRecyclerView under the finger. On ACTION_DOWN,
 * onInterceptTouchEvent records the start point and the edge flag, finds the visible
 * SlideRecyclerView under the touch, and starts a VelocityTracker. Later events feed the tracker,
 * and while no direction is set, each MOVE calls resolveDirection. The pager's interception is
 * consulted only once direction is DIRECTION_ITEM_SWIPE. Until then,
 * requestDisallowInterceptTouchEvent turns children's disallow requests into allow. UP or CANCEL
 * clears all per-gesture state and recycles the tracker.
 */
package com.bralazo.chat.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.calravio.common.view.FixMultiViewPager;
import cn.calravio.common.view.SlideRecyclerView;

import com.snail.antifake.jni.EmulatorDetectUtil;

public class MessageCenterViewPager extends FixMultiViewPager {

    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_ITEM_SWIPE = 1;
    public static final int DIRECTION_PARENT = 2;
    /**
     * The three dp sizes below are turned into pixels once, in the constructor, using the display
     * density.
     */
    public static final int EDGE_SIZE_DP = 24;
    public static final int MIN_FLING_VELOCITY_DP = 600;
    public static final int SCROLL_THRESHOLD_DP = 20;

    public final int touchSlop;
    public final int edgeSize;
    public final int minFlingVelocity;
    public final int scrollThreshold;
    /**
     * Set once at construction; if the detection call throws anything, it stays false.
     */
    public final boolean isEmulator;
    /**
     * Reused by every findSlideRecyclerView call as the output buffer for global visible rects.
     */
    public final Rect tempRect = new Rect();

    public VelocityTracker velocityTracker;
    public float downX;
    public float downY;
    public boolean gestureStarted;
    public boolean isEdgeTouch;
    public boolean hasItemUnderTouch;
    /**
     * Stays DIRECTION_NONE until resolveDirection picks a value. After that it is not re-evaluated
     * until resetTouchState.
     */
    public int direction = DIRECTION_NONE;
    public SlideRecyclerView touchedItemView;

    public MessageCenterViewPager(Context context) {
        this(context, null);
    }

    public MessageCenterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = Math.round(EDGE_SIZE_DP * density);
        minFlingVelocity = Math.round(MIN_FLING_VELOCITY_DP * density);
        scrollThreshold = Math.round(SCROLL_THRESHOLD_DP * density);
        boolean detectedEmulator = false;
        try {
            // The catch takes any Throwable, including Errors, so a failing detector can never
            // break construction.
            detectedEmulator = EmulatorDetectUtil.isEmulator(context.getApplicationContext());
        } catch (Throwable ignored) {
        }
        isEmulator = detectedEmulator;
    }

    public final void trackVelocity(MotionEvent ev) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
    }

    public final void onActionDown(MotionEvent ev) {
        // Clears and recycles any tracker left by a gesture that ended without UP or CANCEL.
        resetTouchState();
        gestureStarted = true;
        direction = DIRECTION_NONE;
        downX = ev.getX();
        downY = ev.getY();
        // Example: at density 2, edgeSize is 48 px, so on a 1080 px wide pager a touch at x ≤ 48
        // or x ≥ 1032 counts as an edge touch.
        isEdgeTouch = downX <= edgeSize || downX >= getWidth() - edgeSize;
        // Raw screen coordinates are used because the search compares them with global visible
        // rects.
        touchedItemView = findSlideRecyclerView(this, ev.getRawX(), ev.getRawY());
        hasItemUnderTouch = touchedItemView != null;
        if (touchedItemView != null) {
            touchedItemView.setEmulatorItemSwipeMode(isEmulator);
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    public final void resolveDirection(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Inside the slop on both axes nothing is decided, so the next MOVE tries again.
        if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
            return;
        }

        // A vertical or equal movement gives the gesture to the children; ties count as vertical.
        if (Math.abs(dy) >= Math.abs(dx)) {
            direction = DIRECTION_PARENT;
            return;
        }

        // A rightward drag lets the pager intercept unless the touched list reports an open menu.
        if (dx > 0) {
            direction = touchedItemView == null || !touchedItemView.hasOpenMenu()
                    ? DIRECTION_ITEM_SWIPE
                    : DIRECTION_PARENT;
            return;
        }

        // The remaining cases are leftward drags.
        if (isEmulator && !isEdgeTouch && touchedItemView != null && touchedItemView.canSlideTouchedItem()) {
            direction = DIRECTION_PARENT;
            return;
        }

        // canScrollHorizontally(1) is false when the pager cannot scroll further toward the end,
        // so the children keep the drag.
        if (!canScrollHorizontally(1)) {
            direction = DIRECTION_PARENT;
            return;
        }

        // Units of 1000 give pixels per second. The tracker exists here because onActionDown
        // always runs before this method is reached.
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = Math.abs(velocityTracker.getXVelocity());
        float yVelocity = Math.abs(velocityTracker.getYVelocity());
        // Example at density 2: minFlingVelocity is 1200. An x speed of 1500 with a y speed of 300
        // is a fast fling, so the pager may intercept. A slow drag with |dx| ≥ 40 px goes to the
        // children. A slow drag below 40 px leaves direction unset for the next MOVE.
        boolean fastFling = xVelocity >= minFlingVelocity && xVelocity > yVelocity;
        if (isEdgeTouch || fastFling) {
            direction = DIRECTION_ITEM_SWIPE;
        } else if (Math.abs(dx) >= scrollThreshold) {
            direction = DIRECTION_PARENT;
        }
    }

    public final void resetTouchState() {
        gestureStarted = false;
        hasItemUnderTouch = false;
        isEdgeTouch = false;
        touchedItemView = null;
        direction = DIRECTION_NONE;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Depth-first hit test. It returns the first SlideRecyclerView whose shown, visible rect
     * contains the point, and it does not look inside that view's children.
     */
    public final SlideRecyclerView findSlideRecyclerView(View view, float rawX, float rawY) {
        if (!view.isShown() || !view.getGlobalVisibleRect(tempRect) || !tempRect.contains((int) rawX, (int) rawY)) {
            return null;
        }
        if (view instanceof SlideRecyclerView) {
            return (SlideRecyclerView) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup group = (ViewGroup) view;
        // Children are walked from last to first, so views drawn on top are hit before views
        // beneath them.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            SlideRecyclerView result = findSlideRecyclerView(group.getChildAt(i), rawX, rawY);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onActionDown(ev);
            // DOWN always reaches the superclass, so its own gesture state starts normally.
            return super.onInterceptTouchEvent(ev);
        }

        trackVelocity(ev);
        // With no list under the finger, the pager behaves like its superclass for the whole
        // gesture.
        if (!hasItemUnderTouch) {
            boolean result = super.onInterceptTouchEvent(ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                resetTouchState();
            }
            return result;
        }

        if (action == MotionEvent.ACTION_MOVE && direction == DIRECTION_NONE) {
            resolveDirection(ev);
        }

        // The short-circuit means the superclass sees no MOVE events until the direction becomes
        // DIRECTION_ITEM_SWIPE.
        boolean result = direction == DIRECTION_ITEM_SWIPE && super.onInterceptTouchEvent(ev);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The result is computed before the reset, so the final UP or CANCEL still uses this
            // gesture's direction.
            resetTouchState();
        }
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        // This covers gestures the pager has taken over, because those ends arrive here rather
        // than in onInterceptTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            resetTouchState();
        }
        return result;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // While a list is under the finger and no direction is set, a child's disallow request is
        // replaced with allow, so the pager can still intercept once it decides.
        if (disallowIntercept && gestureStarted && hasItemUnderTouch && direction == DIRECTION_NONE) {
            super.requestDisallowInterceptTouchEvent(false);
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
