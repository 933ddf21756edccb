/*
 * Lays out adapter items as an endless strip along one axis: positions wrap modulo the item count,
 * so item 0 follows the last item and the last item precedes item 0. onLayoutChildren scraps all
 * views and calls layoutInitialViews to fill the padded area from item 0. Each scroll call then
 * shifts the children, fills the edge that opened with fillHorizontal or fillVertical, and
 * recycles views past the opposite edge with recycleOffscreenViews. Horizontally, children are
 * inserted at index 0 as they go rightward, so index 0 is the rightmost view and the last index
 * the leftmost. Vertically, index 0 is the top view. The fill and recycle methods depend on this
 * index order.
 */
package com.galnoto.guoguo.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class LoopLayoutManager extends LinearLayoutManager {
    /**
     * The axis that the scroll checks, the initial layout and the recycle branch read; it is kept
     * apart from the parent's own orientation.
     */
    public int orientation;


    public LoopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        this.orientation = orientation;
    }

    /**
     * Only the context goes to the parent, so the parent keeps its default orientation, while this
     * field takes the argument for the overrides below.
     */
    public LoopLayoutManager(Context context, int orientation) {
        super(context);

        this.orientation = orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Answering true for one axis only makes RecyclerView route drags on that axis to the
        // matching scroll method below.
        return orientation == RecyclerView.HORIZONTAL ? true : false;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL ? true : false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own layout params get wrap_content on both axes, so
        // measureChildWithMargins sizes each one to its content.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure itself under wrap_content by running this manager's layout
        // pass.
        return true;
    }

    /**
     * 横向填充
     *
     * @param recycler
     * @param fillEnd
     */
    public final void fillHorizontal(RecyclerView.Recycler recycler, boolean fillEnd) {
        // Covers the gap a scroll opened at one edge. With fillEnd true it adds items after the
        // rightmost view until its right edge reaches the right padding; otherwise it adds items
        // before the leftmost view until the left padding is covered. New views abut their
        // neighbour with no overlap and align to the top padding. The method returns at once when
        // there are no children, because each new view is placed off an existing one.
        if (getChildCount() == 0) return;
        if (fillEnd) {
            // Index 0 holds the rightmost view, because both the initial layout and this branch
            // insert at index 0.
            View lastChild = getChildAt(0);
            int lastPos = getPosition(lastChild);
            while (lastChild.getRight() < getWidth() - getPaddingRight()) {
                // Wraps forward: with 5 items, position 4 is followed by (4 + 1) % 5 = 0.
                int addPos = (lastPos + 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();
                View addView = recycler.getViewForPosition(addPos);
                // Inserting at 0 keeps the new rightmost view at index 0 for the next pass of this
                // loop and later calls.
                addView(addView, 0);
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
            // 初始布局时子 view 按倒序插入，最左侧的 view 位于末尾
            View firstChild = getChildAt(getChildCount() - 1);
            int firstPos = getPosition(firstChild);
            while (firstChild.getLeft() > getPaddingLeft()) {
                // Java's % keeps the sign, so with 5 items position 0 gives -1 % 5 = -1, and
                // adding 5 yields 4, the last item.
                int addPos = (firstPos - 1) % getItemCount();
                if (addPos < 0) addPos += getItemCount();

                View addView = recycler.getViewForPosition(addPos);
                // Appending keeps the leftmost view at the last index, where this branch and
                // recycleOffscreenViews look for it.
                addView(addView, getChildCount());
                measureChildWithMargins(addView, 0, 0);

                // The new view ends where the current leftmost one begins, so placement runs right
                // to left.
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
        // Vertical counterpart of fillHorizontal, but with children in top-to-bottom index order.
        // The end branch appends below the last child and the start branch inserts at index 0
        // above the first, until the bottom or top padding is covered. Every view aligns to the
        // left padding.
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
        // Places items from the start padding, with positions count % getItemCount(), until the
        // next start point passes the end padding. Because the test uses <=, a view may still
        // start exactly on the end edge. With 3 items and room for 7 views, the positions are 0,
        // 1, 2, 0, 1, 2, 0. getItemCount() must be above zero, which onLayoutChildren checks
        // before calling here.
        if (orientation == RecyclerView.HORIZONTAL) {
            int left = getPaddingLeft();
            int top;
            int count = 0;

            //填充横向屏幕
            while (left <= getWidth() - getPaddingRight()) {

                int pos = count % getItemCount();
                View child = recycler.getViewForPosition(pos);
                addView(child, 0);
                measureChildWithMargins(child, 0, 0);

                top = getPaddingTop();
                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);
                int right = left + childWidth;
                int bottom = top + childHeight;
                // Only the first view starts exactly at left. Each later view is shifted left by
                // SizeUtils.dp2px(4.0F) pixels. With widths of 100 and an overlap of 12, the views
                // span 0–100, 88–188 and 176–276.
                if (count == 0) {
                    layoutDecorated(child, left, top, right, bottom);
                    left = right;
                } else {
                    // 后续的 view 向左重叠 4dp
                    layoutDecorated(child, left - SizeUtils.dp2px(4.0F), top, getDecoratedMeasuredWidth(child) + left - SizeUtils.dp2px(4.0F), bottom);
                    left = getDecoratedMeasuredWidth(child) + left - SizeUtils.dp2px(4.0F);
                }
                count++;
            }
        } else {//VERTICAL
            int top = getPaddingTop();
            int count = 0;
            //填充竖屏
            while (top <= getHeight() - getPaddingBottom()) {
                int pos = count % getItemCount();
                View child = recycler.getViewForPosition(pos);
                // Appending keeps top-to-bottom index order, and unlike the horizontal branch the
                // views do not overlap.
                addView(child);

                measureChildWithMargins(child, 0, 0);

                int left = getPaddingLeft();
                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);
                int right = left + childWidth;
                int bottom = top + childHeight;
                layoutDecorated(child, left, top, right, bottom);

                top += childHeight;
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
        // Removes views lying wholly past the edge opposite the fill, stopping at the first one
        // still at least partly inside. With reverseLayout true, i never changes, so each pass
        // reads the current leftmost child (last index) or topmost child (index 0). Removing that
        // child moves the next one into the same slot.
        if (reverseLayout) {
            for (int i = 0; ; ) {
                View child = getChildAt(orientation == RecyclerView.HORIZONTAL ? getChildCount() - 1 - i : i);

                if (child == null) break;

                boolean needRecycle = false;
                if (orientation == RecyclerView.HORIZONTAL) {
                    // A view goes only once its right edge is left of the start padding; one that
                    // touches or crosses the edge stays.
                    if (child.getRight() < getPaddingLeft()) needRecycle = true;
                } else {
                    if (child.getBottom() < getPaddingTop()) needRecycle = true;
                }
                if (needRecycle) {
                    removeAndRecycleView(child, recycler);
                } else break;
            }

        } else {
            // Working back from the child nearest the end edge, removes views lying wholly past it.
            for (int i = getChildCount() - 1; ; i--) {
                // Horizontally, count - 1 - i stays 0 as the count and i each drop by one per
                // removal, so the rightmost view is always read. With 4 children, i is 3 and index
                // 0 is read; after a removal the count is 3, i is 2, and index 0 is read again.
                // Vertically, i is the last index, the bottom view.
                View child = getChildAt(orientation == RecyclerView.HORIZONTAL ? getChildCount() - 1 - i : i);

                if (child == null) break;

                boolean needRecycle = false;
                if (orientation == RecyclerView.HORIZONTAL) {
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
     * A layout pass drops the current views and rebuilds from item 0 at the start padding, so the
     * offset reached by scrolling is not carried over. An empty adapter returns before any view is
     * touched.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        //1、如果child的个数为0
        if (getItemCount() <= 0) return;
        //2、如果是preLayout，可能是进出动画
        if (state.isPreLayout()) return;

        // Scrapping first lets the recycler hand the same views back to layoutInitialViews instead
        // of creating new ones.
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

        // Fills on the side that opened; for example, dx = 30 shifts every view 30 px left and
        // then fills at the right edge.
        fillHorizontal(recycler, reverseLayout);

        // Recycling comes after filling and works on the opposite side, so a positive dx drops
        // views that moved wholly left of the start padding.
        recycleOffscreenViews(reverseLayout, recycler);

        // Reporting the whole dx as consumed means the strip never reaches an end in either
        // direction.
        return dx;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean reverseLayout = dy > 0;
        offsetChildrenVertical(-dy);
        // Same offset, fill and recycle order as the horizontal case; a positive dy fills at the
        // bottom and recycles at the top.
        fillVertical(recycler, reverseLayout);
        recycleOffscreenViews(reverseLayout, recycler);
        return dy;
    }
}
