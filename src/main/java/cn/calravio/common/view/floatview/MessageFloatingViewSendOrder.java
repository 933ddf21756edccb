/*
 * Keeps one shared dispatched-order card on screen for a limited time. add() builds the card on
 * first use with the current activity and places it in the remembered container, then starts a
 * countdown on the main-thread handler. Each tick pushes the seconds left to the card, and at zero
 * remove() takes the card away. attach and detach move the card between activity root FrameLayouts
 * and hold the container weakly. Setters that touch the card do nothing while no card exists, so
 * they only work after add() or customView(view).
 */
package cn.calravio.common.view.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import cn.calravio.common.BaseApplication;
import cn.calravio.common.utils.DimensionUtils;
import cn.calravio.common.utils.StatusBarUtils;

import cn.calravio.common.core.data.SendOrder;

import java.lang.ref.WeakReference;

/**
 * Single shared controller for the dispatched order card. The view sits in the container of
 * the activity attached last, and a countdown removes it when time runs out.
 */
public class MessageFloatingViewSendOrder implements IMessageFloatingViewSendOrder {

    /**
     * Null until add() builds the card or customView(view) sets one; remove() clears it.
     */
    private MessageFloatingMagnetView mEnFloatingView;

    /**
     * volatile so the double-checked locking in get() never hands out a half-built instance.
     */
    private static volatile MessageFloatingViewSendOrder mInstance;

    /**
     * Applied to each card as ensureFloatingView builds it, so params set before add() still take
     * effect.
     */
    private ViewGroup.LayoutParams mLayoutParams;

    @LayoutRes
    private int mLayoutId = cn.calravio.common.R.layout.message_floating_view_send_orders;

    /**
     * A weak reference, so an activity's content view is not kept alive by this singleton after
     * that activity goes.
     */
    private WeakReference<FrameLayout> mContainer;

    /**
     * Bound to the main looper, so countdown ticks and posted removals all touch views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Seconds left on the card; add() resets it and each tick lowers it by one.
     */
    private int countTime = 10;

    public static MessageFloatingViewSendOrder get() {
        if (mInstance == null) {
            synchronized (MessageFloatingViewSendOrder.class) {
                if (mInstance == null) {
                    mInstance = new MessageFloatingViewSendOrder();
                }
            }
        }
        return mInstance;
    }

    private MessageFloatingViewSendOrder() {
        mLayoutParams = getParams();
    }

    /**
     * 在窗口添加悬浮球
     **/
    private void addViewToWindow(final View view) {
        // With no container remembered yet, the card is built but not shown until
        // attach(container) adds it.
        if (getContainer() == null) return;
        getContainer().addView(view);
    }


    private FrameLayout getActivityRoot(Activity activity) {
        // 根部局
        if (activity == null) return null;
        try {
            // The cast or lookup can fail, and then null is returned, which makes attach and
            // detach do nothing with the view.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int statusBarHeight = StatusBarUtils.INSTANCE.getStatusBarHeight(BaseApplication.Companion.getApplicationContext());
        // Left, right and bottom margins stay at their initial zero. The card sits 8 dp above the
        // status bar's bottom edge: a 72 px status bar and 8 dp = 24 px at density 3 give a 48 px
        // top margin.
        params.setMargins(params.bottomMargin, statusBarHeight - DimensionUtils.INSTANCE.dp2px( 8), params.rightMargin, params.bottomMargin);
        return params;
    }


    /**
     * 获取悬浮球实例，若之前没有创建，这返回null
     **/
    @Override
    public MessageFloatingMagnetView getView() {
        return mEnFloatingView;
    }

    /**
     * 添加一个悬浮球到Activity
     **/
    @Override
    public MessageFloatingViewSendOrder add() {
        ensureFloatingView();
        // The countdown starts from the default 10 seconds each time.
        this.countTime = 10;
        // Dropping any pending tick first keeps a second add() from running two countdowns at
        // once.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        return this;
    }

    // 倒计时，每秒刷新一次，归零时移除悬浮球
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // After add() sets 10, the first tick one second later shows 9, and the tenth tick
            // reaches 0 and removes the card, about ten seconds in all.
            countTime--;
            if (mEnFloatingView != null) {
                ((EnMessageFloatingViewSendOrder) mEnFloatingView).setTime(countTime);
            }
            if (countTime == 0) {
                remove();
            } else {
                mHandler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * 设置自定义悬浮球
     **/
    @Override
    public MessageFloatingViewSendOrder customView(MessageFloatingMagnetView viewGroup) {
        this.mEnFloatingView = viewGroup;
        return this;
    }

    /**
     * 绑定应用内可拖拽的悬浮窗到Activity的根部局
     **/
    @Override
    public MessageFloatingViewSendOrder attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    /**
     * 从Activity的根部局移除悬浮窗
     **/
    @Override
    public MessageFloatingViewSendOrder detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    /**
     * 移除悬浮球
     **/
    @Override
    public MessageFloatingViewSendOrder remove() {
        // The pending tick is cancelled first. The removal itself is posted, so it runs after work
        // already queued on the main thread. The field is cleared at once, even when the view was
        // never attached, so the next add builds a new view.
        mHandler.removeCallbacks(runnable);
        // Kept in a local so the posted removal still targets this card even if add() builds a new
        // one before it runs.
        final MessageFloatingMagnetView view = mEnFloatingView;
        mEnFloatingView = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) return;
                if (ViewCompat.isAttachedToWindow(view)) {
                    if (getContainer() != null)
                        getContainer().removeView(view);
                }
            }
        });
        return this;
    }

    /**
     * Only reaches a card that already exists, so it must follow add().
     */
    public MessageFloatingViewSendOrder setShowMessage(SendOrder sendOrder) {
        if (mEnFloatingView != null) {
            ((EnMessageFloatingViewSendOrder) mEnFloatingView).setShowMessage(sendOrder);
        }
        return this;
    }

    /**
     * 修改悬浮球布局参数
     **/
    @Override
    public MessageFloatingViewSendOrder layoutParams(ViewGroup.LayoutParams params) {
        // The stored params also apply to any card built later.
        this.mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    private void ensureFloatingView() {
        synchronized (this) {
            if (mEnFloatingView != null) return;
            // The card is built with the application's current activity.
            mEnFloatingView = new EnMessageFloatingViewSendOrder(BaseApplication.Companion.getApplicationContext().getCurrentActiivty(), mLayoutId);
            mEnFloatingView.setLayoutParams(mLayoutParams);
            addViewToWindow(mEnFloatingView);
        }
    }

    /**
     * 设置自定义悬浮球监听器
     **/
    @Override
    public MessageFloatingViewSendOrder listener(MessageMagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /**
     * 设置点击事件
     **/
    public MessageFloatingViewSendOrder setOnClickListener(View.OnClickListener onClickListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * 绑定应用内可拖拽的悬浮窗
     * 此绑定的悬浮窗与Activity的Root容器的生命周期一致
     *
     * @param container 容器
     */
    @Override
    public MessageFloatingViewSendOrder attach(FrameLayout container) {
        if (container != null && mEnFloatingView != null) {
            // Already in this container, so adding again is skipped.
            if (mEnFloatingView.getParent() == container) return this;
            // A view may have only one parent, so it leaves its old container before addView.
            if (mEnFloatingView.getParent() != null)
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
            return this;
        }
        // With no card yet, the container is only remembered for the next add(); a null container
        // leaves nothing remembered.
        mContainer = new WeakReference<>(container);
        return this;
    }

    /**
     * 移除应用内悬浮小窗口
     */
    @Override
    public MessageFloatingViewSendOrder detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // The container is forgotten only if it is the remembered one, so detaching an older
        // activity after a newer one attached keeps the newer container.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    /**
     * 设置自定义xml布局id
     **/
    @Override
    public MessageFloatingViewSendOrder customView(@LayoutRes int resource) {
        // 与自定义View同时设置时，自定义View优先级高
        mLayoutId = resource;
        // The layout id is read only when ensureFloatingView builds a card, so it has no effect
        // while a card exists.
        return this;
    }
}
