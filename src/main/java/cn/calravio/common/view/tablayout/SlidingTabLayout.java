/*
 * Shows one tab per page title in a horizontal strip and keeps it in step with a ViewPager.
 * setViewPager copies the titles, registers this view as the page listener and rebuilds the tabs.
 * Tab clicks move the pager, and pager callbacks update currentTab and the scroll offset that
 * onDraw uses to slide the indicator between tabs. Each tab is a FrameLayout whose child 0 is the
 * title and child 1 a hidden MsgView, and the accessors here depend on that order.
 */
package cn.calravio.common.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calravio.common.R;
import cn.calravio.common.view.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable tab strip bound to a ViewPager. The indicator under the current tab is a colour
 * (or gradient) bar, or a drawable; tabs can show a dot or a count badge.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The only child of the scroll view; it holds one tab per title, with indexes matching page
     * positions.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /**
     * Source of the tab texts; null titles are stored as empty strings.
     */
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    /**
     * Fraction, from 0 up to 1, of the way from currentTab to the next page, set by
     * onPageScrolled.
     */
    private float currentPositionOffset;
    private int indicatorColor;
    /**
     * Gradient colours for the indicator; when non-null they take precedence over indicatorColor.
     */
    private int[] indicatorColors;
    /**
     * When set, it is drawn instead of any colour bar.
     */
    private Drawable indicatorDrawable;
    private int textSelectColor;
    private int textUnselectColor;
    /**
     * The bar is fixed at 3 dp high and 16 dp wide; these sizes are also the fallback for a
     * drawable without an intrinsic size.
     */
    private final float indicatorHeight;
    private final float indicatorWidth;
    private final float textSize;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the container stretch to the viewport when the tabs are narrower than the strip.
        setFillViewport(true);
        // Needed so that onDraw runs, because this view draws the indicator itself.
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The container wraps its width, so the strip can scroll when the tabs are wider than it.
        addView(tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // No attribute supplies a gradient, so indicatorColors starts null and is set only through
        // setIndicatorColors.
        indicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#FF0FE7CC"));
        indicatorDrawable = ta.getDrawable(R.styleable.SlidingTabLayout_tl_indicator_src);
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#FF222222"));
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#FF999999"));
        ta.recycle();

        indicatorHeight = dp(3);
        indicatorWidth = dp(16);
        // Converted to pixels once; createTab applies it with COMPLEX_UNIT_PX, so it is not scaled
        // a second time.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
    }

    /**
     * Example: 12 dp at density 2 is 24 px.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager vp) {
        // The page titles are collected up front, and pages without a title get an empty label.
        PagerAdapter adapter = vp == null ? null : vp.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be NULL");
        }
        String[] pageTitles = new String[adapter.getCount()];
        for (int i = 0; i < pageTitles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            pageTitles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, pageTitles);
    }

    public void setViewPager(ViewPager vp, String[] pageTitles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be NULL");
        }
        // The number of tabs follows this array's length, not the adapter's count.
        if (pageTitles == null || pageTitles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY");
        }
        viewPager = vp;
        titles.clear();
        for (String title : pageTitles) {
            titles.add(title == null ? "" : title);
        }
        // Removing first keeps this view from being registered twice when the same pager is set
        // again.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tab views from the titles and selects the pager's current page.
     */
    public void notifyDataSetChanged() {
        // All tabs are recreated, so visible badges and any compound drawables on the titles are
        // lost.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            tabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Matches the highlighted tab to the pager's current page before styling.
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabStyles();
    }

    private View createTab(final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        // 12 dp of padding on each side of the title.
        int padding = (int) dp(12);
        tab.setPadding(padding, 0, padding, 0);
        TextView title = new TextView(getContext());
        title.setText(titles.get(position));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The badge sits in the tab's top end corner and stays hidden until showMsg or showDot is
        // called.
        MsgView msg = new MsgView(getContext());
        msg.setVisibility(View.GONE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tab.addView(msg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Uses the captured position. A click on another tab moves the pager; a click on the
        // current tab only reports reselection.
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) listener.onTabSelect(position);
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        return tab;
    }

    private TextView titleView(int position) {
        // Relies on createTab's child order, in which the title is child 0.
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    private MsgView msgView(int position) {
        return (MsgView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = titleView(i);
            // The selected tab gets the select colour and fake bold, and every other tab is reset,
            // so one call restyles the whole strip.
            title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            title.getPaint().setFakeBoldText(i == currentTab);
        }
        invalidate();
    }

    public int getTabCount() {
        return titles.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // The pager scrolls with animation by default.
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // Set before the pager moves; the pager's own callbacks then set it again.
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the first tab's title.
     */
    public void setTabOneTitle(String title) {
        // Does nothing before any titles exist.
        if (titles.isEmpty()) return;
        // The stored list is updated too, so a later rebuild keeps the new title.
        titles.set(0, title == null ? "" : title);
        titleView(0).setText(titles.get(0));
    }

    /**
     * Gives the first tab its normal style again.
     */
    public void resetTabOneResCconRight() {
        if (titles.isEmpty()) return;
        // Removes all compound drawables from the first title, then reapplies the colours and
        // bold.
        titleView(0).setCompoundDrawablesRelative(null, null, null, null);
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Clears any gradient so the plain colour is used.
        this.indicatorColors = null;
        invalidate();
    }

    /**
     * A left-to-right gradient indicator.
     */
    public void setIndicatorColors(int[] colors) {
        // Stores a copy, so later changes to the caller's array do not alter the indicator; null
        // falls back to indicatorColor.
        this.indicatorColors = colors == null ? null : Arrays.copyOf(colors, colors.length);
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        invalidate();
    }

    public void setIndicatorSrc(@DrawableRes int resId) {
        setIndicatorDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * A red dot on the tab.
     */
    public void showDot(int position) {
        // A count of 0 takes the dot branch of showMsg.
        showMsg(position, 0);
    }

    /**
     * A badge on the tab with the count, or a dot for 0.
     */
    public void showMsg(int position, int num) {
        // Positions outside the current tabs are ignored.
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        MsgView msg = msgView(position);
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            // An empty 6 dp square, which MsgView's layout turns into a circle.
            lp.width = lp.height = (int) dp(6);
        } else {
            // Counts above 99 are capped, so 150 shows as 99+.
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int pad = (int) dp(4);
            msg.setPadding(pad, 0, pad, 0);
        }
        msg.setLayoutParams(lp);
        msg.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        msgView(position).setVisibility(View.GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing before tabs exist or while currentTab is past the last tab.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // During a scroll both edges move linearly toward the next tab. Example: tab from 0 to
        // 100, next tab from 100 to 260, offset 0.5 gives 50 to 180, centred at 115.
        if (currentPositionOffset > 0 && currentTab < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2f;
        // The indicator sits on the bottom padding edge, centred on the interpolated tab.
        float bottom = getHeight() - getPaddingBottom();
        if (indicatorDrawable != null) {
            // Uses the drawable's intrinsic size when it has one, else the 16 x 3 dp bar size.
            int w = indicatorDrawable.getIntrinsicWidth() > 0 ? indicatorDrawable.getIntrinsicWidth() : (int) indicatorWidth;
            int h = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : (int) indicatorHeight;
            indicatorDrawable.setBounds((int) (center - w / 2f), (int) (bottom - h), (int) (center + w / 2f), (int) bottom);
            indicatorDrawable.draw(canvas);
            return;
        }
        indicatorRect.set(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom);
        // Two or more colours form a horizontal gradient across the bar, rebuilt at each draw
        // because the bar's ends move. A single colour is used flat; otherwise indicatorColor is
        // used.
        if (indicatorColors != null && indicatorColors.length > 1) {
            indicatorPaint.setShader(new LinearGradient(indicatorRect.left, 0, indicatorRect.right, 0,
                    indicatorColors, null, Shader.TileMode.CLAMP));
        } else {
            indicatorPaint.setShader(null);
            indicatorPaint.setColor(indicatorColors != null && indicatorColors.length == 1 ? indicatorColors[0] : indicatorColor);
        }
        // A corner radius of half the height fully rounds the bar's ends.
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the page to the left of the scroll, so currentTab follows that page
        // while the offset covers the rest. Text styles change only in onPageSelected.
        currentTab = position;
        currentPositionOffset = positionOffset;
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Scrolls so the tab is centred, with results below 0 clamped to 0. Example: a tab at
            // 300 px that is 100 px wide, in a strip 400 px wide, scrolls to 300 - 150 = 150.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
