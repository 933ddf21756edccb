/*
 * Extends RecyclerView so that a scroll settles with one item in the middle, using a horizontal
 * linear layout manager whose smooth scrolls centre their target, a snap helper, and padding of
 * half the free space so the end items can reach the centre. On every scroll callback and layout
 * pass, the item transformer gets each visible child with its distance from the centre in item
 * sizes. A scroll listener uses the scrolling flag and currentPosition to send each registered
 * listener one start and one end per scroll, with progress in between.
 */
package com.galnoto.guoguo.findbuddy.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.galnoto.guoguo.findbuddy.discretescrollview.transform.DiscreteScrollItemTransformer;
import com.galnoto.guoguo.findbuddy.discretescrollview.util.ScrollListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that centres one item at a time: a scroll settles with an item in the middle, the item transformer
 * is applied by each item's distance from the centre, and listeners hear when a scroll starts, moves and ends.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    /**
     * Null leaves items untransformed.
     */
    private DiscreteScrollItemTransformer itemTransformer;
    /**
     * Milliseconds a smooth scroll takes per item size travelled.
     */
    private int itemTransitionTimeMillis = 150;
    private int offscreenItems;
    private final List<ScrollStateChangeListener<?>> scrollStateChangeListeners = new ArrayList<>();
    /** The centred item when the current scroll started. */
    private int currentPosition = NO_POSITION;
    /**
     * True from the first non-idle scroll state until the next idle one, so each scroll gives a
     * single start and a single end call.
     */
    private boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull State state, @NonNull int[] extraLayoutSpace) {
                // The extra space is offscreenItems item sizes on both sides; for example, 2 items
                // of 300 px keep 600 px laid out beyond each edge.
                int extra = offscreenItems * itemSize();
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Moves the view so its centre meets the box centre, whatever the snap
                        // preference: a view spanning 100 to 300 in a 0 to 1000 box gives 500 -
                        // 200 = 300.
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Time grows with distance in item sizes and is never below 1 ms: 450 px
                        // with 300 px items at 150 ms per item gives 225 ms. The long cast keeps
                        // the product from overflowing int.
                        return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / itemSize()));
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any non-idle state after idle starts a scroll only once, so dragging followed by
                // settling does not start a second scroll.
                if (newState != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true;
                    currentPosition = centerPosition();
                    ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
                    if (holder != null) {
                        // Iterates over a copy so a listener may register another listener during
                        // the call.
                        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                            listener.onScrollStart(holder, currentPosition);
                        }
                    }
                } else if (newState == SCROLL_STATE_IDLE && scrolling) {
                    scrolling = false;
                    // currentPosition now holds the settled item, which the next scroll reports as
                    // its starting item.
                    currentPosition = centerPosition();
                    ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
                    if (holder != null) {
                        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                            listener.onScrollEnd(holder, currentPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll callback, including the zero-distance one RecyclerView
                // sends after a layout change.
                applyItemTransformer();
                if (dx == 0 && dy == 0) return;
                View center = centerChild();
                if (center == null) return;
                int newPosition = getChildAdapterPosition(center);
                // Before any scroll has started, progress is measured from the current centre item
                // itself.
                int from = currentPosition == NO_POSITION ? newPosition : currentPosition;
                View fromView = layoutManager.findViewByPosition(from);
                // Progress is the negated distance of the start item from the centre, kept within
                // -1 to 1: a start item whose centre sits half an item left of the middle has
                // distance -0.5 and progress 0.5. If the start item is off screen, progress is 1.
                float progress = fromView == null ? 1f : Math.max(-1f, Math.min(1f, -distanceFromCenter(fromView)));
                ViewHolder fromHolder = findViewHolderForAdapterPosition(from);
                ViewHolder newHolder = getChildViewHolder(center);
                for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                    listener.onScroll(progress, from, newPosition, fromHolder, newHolder);
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /** With fling sliding a fling may pass several items; without it one gesture moves one item. */
    public void setSlideOnFling(boolean result) {
        // Detaches the old helper first so only one snap helper listens to this view.
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /** How many items are laid out beyond each edge. */
    public void setOffscreenItems(int items) {
        offscreenItems = items;
        layoutManager.requestLayout();
    }

    /** How long a smooth scroll takes per item. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addScrollListener(@NonNull ScrollListener<ViewHolder> listener) {
        addScrollStateChangeListener(new ScrollListenerAdapter<>(listener));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Padding of half the free space lets the first and the last item reach the centre.
        if (getChildCount() > 0) {
            boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
            // Half the free space goes on each side and is never negative: a 1080 px wide view
            // with 600 px items gets 240 px left and right.
            int side = Math.max(0, ((horizontal ? getWidth() : getHeight()) - itemSize()) / 2);
            // Padding is set only when it differs, because setPadding asks for another layout.
            if (horizontal && (getPaddingLeft() != side || getPaddingRight() != side)) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
            } else if (!horizontal && (getPaddingTop() != side || getPaddingBottom() != side)) {
                setPadding(getPaddingLeft(), side, getPaddingRight(), side);
            }
        }
        applyItemTransformer();
    }

    private int itemSize() {
        View child = getChildAt(0);
        int size = child == null ? 0
                : layoutManager.getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
        if (size > 0) return size;
        // Takes the first child's size along the axis as every item's size. With no child or a
        // zero size it falls back to the view's own size, at least 1, so callers can divide by it.
        return Math.max(1, layoutManager.getOrientation() == HORIZONTAL ? getWidth() : getHeight());
    }

    /** The child's centre minus this view's centre, in item sizes. */
    private float distanceFromCenter(View child) {
        if (layoutManager.getOrientation() == HORIZONTAL) {
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // For example, a 300 px child spanning 600 to 900 in a 1000 px view gives (750 - 500)
            // / 300 ≈ 0.83, to the right of centre.
            return (childCenter - getWidth() / 2f) / Math.max(1, child.getWidth());
        }
        float childCenter = (child.getTop() + child.getBottom()) / 2f;
        return (childCenter - getHeight() / 2f) / Math.max(1, child.getHeight());
    }

    @Nullable
    private View centerChild() {
        // On a tie the earliest child in layout order wins, and with no children the result is
        // null.
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(distanceFromCenter(child));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private int centerPosition() {
        View center = centerChild();
        return center == null ? NO_POSITION : getChildAdapterPosition(center);
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, distanceFromCenter(child));
        }
    }

    /**
     * onScroll gets progress from -1 to 1, the start and new centre positions, and their holders,
     * either of which may be null.
     */
    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
