/*
 * Lays out adapter items as an endless strip along one axis, taking positions modulo the item
 * count so item 0 follows the last one. onLayoutChildren scraps all views and fills the padded
 * area from item 0 with layoutInitialViews. Each scroll call shifts the children, fills the edge
 * that opened with fillHorizontal or fillVertical, and then recycles views past the opposite edge.
 * Children keep their on-screen order on both axes: index 0 is the leftmost or topmost view and
 * the last index the rightmost or bottommost. The fill and recycle methods rely on that order.
 */
package com.galnoto.guoguo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RepeatLayoutManager extends RecyclerView.LayoutManager {
    /**
     * A fixed axis given at construction; it decides which scroll method RecyclerView calls and
     * which branch layoutInitialViews and recycleOffscreenViews take.
     */
    public int orientation;


    public RepeatLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL ? true : false;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL ? true : false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Views without their own layout params are measured at wrap_content on both axes.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * 横向填充
     *
     * @param recycler
     * @param fillEnd
     */
    public final void fillHorizontal(RecyclerView.Recycler recycler, boolean fillEnd) {
        // Fills the gap a scroll opened. With fillEnd true it appends wrapped items after the last
        // child until the right padding is covered; otherwise it inserts items at index 0 before
        // the first child until the left padding is covered. Each new view abuts its neighbour and
        // aligns to the top padding. The method returns at once with no children, since positions
        // and coordinates come from an existing edge view.
        if (getChildCount() == 0) return;
        if (fillEnd) {
            View lastChild = getChildAt(getChildCount() - 1);
            int lastPos = getPosition(lastChild);
            while (lastChild.getRight() < getWidth() - getPaddingRight()) {
                // With 5 items, position 4 is followed by (4 + 1) % 5 = 0.
                int addPos = (lastPos + 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();
                View addView = recycler.getViewForPosition(addPos);
                addView(addView);
                measureChildWithMargins(addView, 0, 0);

                int left = lastChild.getRight();
                int right = left + getDecoratedMeasuredWidth(addView);
                int top = getPaddingTop();
                int bottom = top + getDecoratedMeasuredHeight(addView);
                layoutDecorated(addView, left, top, right, bottom);

                lastChild = addView;
                lastPos = addPos;
            }
        } else {
            View firstChild = getChildAt(0);
            int firstPos = getPosition(firstChild);
            while (firstChild.getLeft() > getPaddingLeft()) {
                // (0 - 1) % 5 is -1 in Java, so adding 5 gives 4, the last item.
                int addPos = (firstPos - 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();

                View addView = recycler.getViewForPosition(addPos);
                // Inserting at 0 keeps index 0 as the leftmost view.
                addView(addView, 0);
                measureChildWithMargins(addView, 0, 0);

                int right = firstChild.getLeft();
                int left = right - getDecoratedMeasuredWidth(addView);
                int top = getPaddingTop();
                int bottom = top + getDecoratedMeasuredHeight(addView);
                layoutDecorated(addView, left, top, right, bottom);

                firstChild = addView;
                firstPos = addPos;
            }

        }
    }

    /**
     * 纵向填充
     *
     * @param recycler
     * @param fillEnd
     */
    public final void fillVertical(RecyclerView.Recycler recycler, boolean fillEnd) {
        // Same scheme on the vertical axis. It appends below the last child until the bottom
        // padding is reached, or inserts above the first child at index 0 until the top padding is
        // reached. Every view aligns to the left padding.
        if (getChildCount() == 0) return;

        if (fillEnd) {
            View lastChild = getChildAt(getChildCount() - 1);
            int lastPos = getPosition(lastChild);
            while (lastChild.getBottom() < getHeight() - getPaddingBottom()) {

                int addPos = (lastPos + 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();

                View child = recycler.getViewForPosition(addPos);
                addView(child);
                measureChildWithMargins(child, 0, 0);

                int left = getPaddingLeft();
                int right = left + getDecoratedMeasuredWidth(child);

                int top = lastChild.getBottom();
                int bottom = top + getDecoratedMeasuredHeight(child);

                layoutDecorated(child, left, top, right, bottom);

                lastChild = child;
                lastPos = addPos;
            }
        } else {
            View firstChild = getChildAt(0);
            int firstPos = getPosition(firstChild);
            while (firstChild.getTop() > getPaddingTop()) {

                int addPos = (firstPos - 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();

                View child = recycler.getViewForPosition(addPos);
                addView(child, 0);
                measureChildWithMargins(child, 0, 0);

                int left = getPaddingLeft();
                int right = left + getDecoratedMeasuredWidth(child);

                // The bottom is pinned to the current first child's top and the top is derived
                // from it, so views stack upward.
                int bottom = firstChild.getTop();
                int top = bottom - getDecoratedMeasuredHeight(child);

                layoutDecorated(child, left, top, right, bottom);

                firstChild = child;
                firstPos = addPos;
            }
        }
    }

    /**
     * 初始填充
     *
     * @param recycler
     */
    public final void layoutInitialViews(RecyclerView.Recycler recycler) {
        // Places items from the start padding, wrapping positions as count % getItemCount(), until
        // the next start point lies beyond the end padding. With 3 items and room for five views,
        // the positions are 0, 1, 2, 0, 1. The <= test lets one view start exactly on the end
        // edge. getItemCount() must be above zero, which onLayoutChildren checks first.
        if (orientation == RecyclerView.HORIZONTAL) {
            int left = getPaddingLeft();
            int top;
            int count = 0;

            //填充横向屏幕
            while (left <= getWidth() - getPaddingRight()) {

                int pos = count % getItemCount();
                View child = recycler.getViewForPosition(pos);
                addView(child);
                measureChildWithMargins(child, 0, 0);

                top = getPaddingTop();
                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);
                int right = left + childWidth;
                int bottom = top + childHeight;
                layoutDecoratedWithMargins(child, left, top, right, bottom);
                left = right;
                count++;
            }
        } else {//VERTICAL
            int top = getPaddingTop();
            int count = 0;
            //填充竖屏
            while (top <= getHeight() - getPaddingBottom()) {
                int pos = count % getItemCount();
                View child = recycler.getViewForPosition(pos);
                addView(child);

                measureChildWithMargins(child, 0, 0);

                int left = getPaddingLeft();
                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);
                int right = left + childWidth;
                int bottom = top + childHeight;
                layoutDecoratedWithMargins(child, left, top, right, bottom);

                top = top + childHeight;
                count++;
            }
        }
    }

    /**
     * 回收
     *
     * @param reverseLayout
     * @param recycler
     */
    public final void recycleOffscreenViews(boolean reverseLayout, RecyclerView.Recycler recycler) {
        // Removes views that have moved wholly beyond the edge opposite the fill and stops at the
        // first child still touching the padded area. With reverseLayout true, the scan starts at
        // index 0, the leftmost or topmost child, and tests whether it ends before the start
        // padding.
        if (reverseLayout) {
            for (int i = 0; ; i++) {
                View child = getChildAt(i);

                if (child == null) break;

                boolean needRecycle = false;
                if (orientation == RecyclerView.HORIZONTAL) {
                    if (child.getRight() < getPaddingLeft()) needRecycle = true;
                } else {
                    if (child.getBottom() < getPaddingTop()) needRecycle = true;
                }
                if (needRecycle) {
                    removeAndRecycleView(child, recycler);
                } else break;
            }

        } else {
            // Works from the last child: after the child at i is removed, the new last child sits
            // at i - 1, which the decrement reaches next.
            for (int i = getChildCount() - 1; ; i--) {
                View child = getChildAt(i);

                if (child == null) break;

                boolean needRecycle = false;
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Only a view whose left edge lies past the end padding goes; one that still
                    // overlaps stays.
                    if (child.getLeft() > getWidth() - getPaddingRight()) needRecycle = true;
                } else {
                    if (child.getTop() > getHeight() - getPaddingBottom()) needRecycle = true;
                }
                if (needRecycle) {
                    removeAndRecycleView(child, recycler);
                } else break;
            }
        }

    }

    /**
     * A layout pass drops the current views and rebuilds from item 0 at the start padding, so
     * earlier scrolling is not carried over.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //1、如果child的个数为0
        if (getItemCount() <= 0) {
            // Views of a list that has been emptied are removed too, so a scroll finds no child to
            // fill from.
            removeAndRecycleAllViews(recycler);
            return;
        }
        //2、如果是preLayout，可能是进出动画
        if (state.isPreLayout()) return;

        // Scrapping first lets the recycler hand the same views back to layoutInitialViews.
        detachAndScrapAttachedViews(recycler);
        //3、初始化加载view
        layoutInitialViews(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dx > 0 moves the content toward the start and opens space at the end. Filling runs
        // after the offset is applied.
        boolean reverseLayout = dx > 0;

        offsetChildrenHorizontal(-dx);

        fillHorizontal(recycler, reverseLayout);

        // Recycling follows filling on the opposite side; for example, dx = 30 fills at the right
        // and then drops views now wholly left of the start padding.
        recycleOffscreenViews(reverseLayout, recycler);

        // Returning all of dx reports the full scroll as consumed, so the strip has no end in
        // either direction.
        return dx;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same offset, fill and recycle order as horizontal; a positive dy fills at the bottom and
        // recycles at the top.
        boolean reverseLayout = dy > 0;
        offsetChildrenVertical(-dy);
        fillVertical(recycler, reverseLayout);
        recycleOffscreenViews(reverseLayout, recycler);
        return dy;
    }

}
