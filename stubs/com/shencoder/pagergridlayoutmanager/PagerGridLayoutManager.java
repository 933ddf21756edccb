// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager), which the Maven registry here does not
// serve: lays items out page by page, rows x columns to a page in reading order, and scrolls a page at a time.
package com.shencoder.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private final int rows;
    private final int columns;
    private final int orientation;
    private final Rect insets = new Rect();
    /** How far the pages are scrolled along the paging direction, in px. */
    private int offset;
    private int pagerCount = -1;
    private int currentPager = -1;
    private PagerChangedListener pagerChangedListener;
    private boolean handlingSlidingConflicts;
    private RecyclerView recyclerView;
    private RecyclerView.OnFlingListener flingListener;
    private RecyclerView.OnItemTouchListener touchListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPagerChangedListener(@Nullable PagerChangedListener listener) {
        pagerChangedListener = listener;
    }

    /** When on, a parent that scrolls the same way (a ViewPager, say) gets the swipe only past the first or last page. */
    public void setHandlingSlidingConflictsEnabled(boolean enabled) {
        handlingSlidingConflicts = enabled;
    }

    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private boolean horizontal() {
        return orientation == HORIZONTAL;
    }

    private int pageSize() {
        return horizontal() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int cellWidth(int width) {
        return (width - getPaddingLeft() - getPaddingRight()) / columns;
    }

    private int cellHeight(int height) {
        return (height - getPaddingTop() - getPaddingBottom()) / rows;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        boolean exactWidth = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY;
        boolean exactHeight = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;
        if ((!exactWidth || !exactHeight) && state.getItemCount() > 0) {
            // A side that is not fixed is as long as its cells, each as large as the first item wants.
            View child = recycler.getViewForPosition(0);
            measureCell(child, exactWidth ? cellWidth(width) : -1, exactHeight ? cellHeight(height) : -1);
            if (!exactWidth) width = columns * decoratedWidth(child) + getPaddingLeft() + getPaddingRight();
            if (!exactHeight) height = rows * decoratedHeight(child) + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
        }
        setMeasuredDimension(width, height);
    }

    /** Measures a child to fill a cell of the given size, or at the size it asks for where that is -1. */
    private void measureCell(View child, int cellWidth, int cellHeight) {
        calculateItemDecorationsForChild(child, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        child.measure(spec(cellWidth, insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width),
                spec(cellHeight, insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height));
    }

    private static int spec(int cell, int extra, int wanted) {
        if (cell >= 0) return View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - extra), View.MeasureSpec.EXACTLY);
        if (wanted >= 0) return View.MeasureSpec.makeMeasureSpec(wanted, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private int decoratedWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + insets.left + insets.right + lp.leftMargin + lp.rightMargin;
    }

    private int decoratedHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        int perPage = rows * columns;
        int count = (state.getItemCount() + perPage - 1) / perPage;
        if (count != pagerCount) {
            pagerCount = count;
            if (pagerChangedListener != null) pagerChangedListener.onPagerCountChanged(count);
        }
        int pageSize = pageSize();
        offset = Math.max(0, Math.min(offset, (count - 1) * pageSize));
        fill(recycler, state);
        if (count > 0 && pageSize > 0) selectPager(Math.round(offset / (float) pageSize));
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageSize = pageSize();
        int itemCount = state.getItemCount();
        if (pageSize <= 0 || itemCount == 0) return;
        int perPage = rows * columns;
        int cellWidth = cellWidth(getWidth());
        int cellHeight = cellHeight(getHeight());
        int firstPage = offset / pageSize;
        int lastPage = (offset + pageSize - 1) / pageSize;
        for (int page = firstPage; page <= lastPage; page++) {
            for (int k = 0; k < perPage; k++) {
                int position = page * perPage + k;
                if (position >= itemCount) return;
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureCell(child, cellWidth, cellHeight);
                int left = getPaddingLeft() + (k % columns) * cellWidth + (horizontal() ? page * pageSize - offset : 0);
                int top = getPaddingTop() + (k / columns) * cellHeight + (horizontal() ? 0 : page * pageSize - offset);
                layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
            }
        }
    }

    private void selectPager(int index) {
        if (index == currentPager) return;
        int previous = currentPager;
        currentPager = index;
        if (pagerChangedListener != null) pagerChangedListener.onPagerIndexSelected(previous, index);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + delta, Math.max(0, pagerCount - 1) * pageSize()));
        int consumed = target - offset;
        offset = target;
        if (consumed != 0) fill(recycler, state);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return horizontal() ? offset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return horizontal() ? pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return horizontal() ? Math.max(0, pagerCount) * pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return horizontal() ? 0 : offset;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return horizontal() ? 0 : pageSize();
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return horizontal() ? 0 : Math.max(0, pagerCount) * pageSize();
    }

    /** Scrolls smoothly until page {@code index} fills the view. */
    private void smoothScrollToPager(int index) {
        if (recyclerView == null || pagerCount <= 0) return;
        int distance = Math.max(0, Math.min(index, pagerCount - 1)) * pageSize() - offset;
        if (distance == 0) return;
        if (horizontal()) recyclerView.smoothScrollBy(distance, 0);
        else recyclerView.smoothScrollBy(0, distance);
    }

    @Override
    public void onScrollStateChanged(int state) {
        int pageSize = pageSize();
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageSize <= 0 || pagerCount <= 0) return;
        if (offset % pageSize == 0) selectPager(offset / pageSize);
        else smoothScrollToPager(Math.round(offset / (float) pageSize));
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        if (view.getOnFlingListener() == null) {
            flingListener = new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    int pageSize = pageSize();
                    if (pageSize <= 0) return false;
                    int velocity = horizontal() ? velocityX : velocityY;
                    int page = offset / pageSize;
                    if (velocity > 0) page++;
                    else if (offset % pageSize == 0) page--;
                    smoothScrollToPager(page);
                    return true;
                }
            };
            view.setOnFlingListener(flingListener);
        }
        touchListener = new RecyclerView.SimpleOnItemTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (!handlingSlidingConflicts || rv.getParent() == null) return false;
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float delta = horizontal() ? e.getX() - lastX : e.getY() - lastY;
                    boolean towardsPrevious = delta > 0;
                    boolean atEdge = towardsPrevious ? currentPager <= 0 : currentPager >= pagerCount - 1;
                    if (delta != 0) rv.getParent().requestDisallowInterceptTouchEvent(!atEdge);
                }
                lastX = e.getX();
                lastY = e.getY();
                return false;
            }
        };
        view.addOnItemTouchListener(touchListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (flingListener != null && view.getOnFlingListener() == flingListener) view.setOnFlingListener(null);
        flingListener = null;
        if (touchListener != null) view.removeOnItemTouchListener(touchListener);
        touchListener = null;
        recyclerView = null;
    }
}
