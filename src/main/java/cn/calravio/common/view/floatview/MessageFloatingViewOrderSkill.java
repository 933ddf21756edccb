/*
 * Manages one banner near the top of an activity's content FrameLayout that disappears after a
 * countdown. The container comes from attach and is held weakly. add creates the banner on demand,
 * inserts it there and schedules a tick every second on the main looper. Each tick decrements
 * countTime and passes it to the banner; at zero it calls remove, which stops ticking and posts
 * the view's removal. Calls that configure the banner, such as setShowMessage, listener or
 * setOnClickListener, change only the banner present at call time.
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

import java.lang.ref.WeakReference;

public class MessageFloatingViewOrderSkill implements IMessageFloatingViewOrderSkill {

    /**
     * Null before the first add and again right after remove, which is why most methods check it
     * before use.
     */
    private MessageFloatingMagnetView mEnFloatingView;

    private static volatile MessageFloatingViewOrderSkill mInstance;

    private ViewGroup.LayoutParams mLayoutParams;

    @LayoutRes
    private int mLayoutId = cn.calravio.common.R.layout.message_floating_view_order_skill;

    /**
     * A weak reference lets a finished activity's view tree be collected. After that, getContainer
     * yields null and addViewToWindow skips the new banner.
     */
    private WeakReference<FrameLayout> mContainer;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int countTime = 10;

    /**
     * The volatile field lets the unsynchronized first check see a fully built instance. The class
     * lock prevents two instances from being created.
     */
    public static MessageFloatingViewOrderSkill get() {
        if (mInstance == null) {
            synchronized (MessageFloatingViewOrderSkill.class) {
                if (mInstance == null) {
                    mInstance = new MessageFloatingViewOrderSkill();
                }
            }
        }
        return mInstance;
    }

    private MessageFloatingViewOrderSkill() {
        mLayoutParams = getParams();
    }

    /**
     * 在窗口添加悬浮球
     **/
    private void addViewToWindow(final View view) {
        if (getContainer() == null) return;
        getContainer().addView(view);
    }


    private FrameLayout getActivityRoot(Activity activity) {
        // 根部局
        if (activity == null) return null;
        try {
            // Exceptions from a window without a FrameLayout content view are swallowed and give
            // null. attach then stores that null as the target.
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
        // The left, right and bottom margins stay at the default 0. The top sits 8dp above the
        // status bar's bottom edge, e.g. 63px − 21px = 42px at 2.625x density.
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
    public MessageFloatingViewOrderSkill add(int time) {
        ensureFloatingView();
        // Non-positive times become 5 seconds. add(2), for example, shows 1 after one second, then
        // 0 after two, and that tick removes the banner.
        if (time > 0) {
            this.countTime = time;
        } else {
            this.countTime = 5;
        }
        // Any pending tick is dropped first, so calling add again resets the countdown rather than
        // doubling the tick rate.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        return this;
    }

    // 倒计时，每秒刷新一次，归零时移除悬浮球
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countTime--;
            // The cast requires any banner set via customView to be an
            // EnMessageFloatingViewOrderSkill while the countdown runs.
            if (mEnFloatingView != null) {
                ((EnMessageFloatingViewOrderSkill) mEnFloatingView).setTime(countTime);
            }
            // Reaching zero hands off to remove, which also cancels this runnable. Otherwise the
            // tick reposts itself for one second later.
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
    public MessageFloatingViewOrderSkill customView(MessageFloatingMagnetView viewGroup) {
        // This view replaces the field without entering any container. ensureFloatingView then
        // skips creation, so a later attach is what shows it.
        this.mEnFloatingView = viewGroup;
        return this;
    }

    /**
     * 绑定应用内可拖拽的悬浮窗到Activity的根部局
     **/
    @Override
    public MessageFloatingViewOrderSkill attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    /**
     * 从Activity的根部局移除悬浮窗
     **/
    @Override
    public MessageFloatingViewOrderSkill detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    /**
     * 移除悬浮球
     **/
    @Override
    public MessageFloatingViewOrderSkill remove() {
        // The countdown is stopped first, then removal of the current view is posted to run after
        // already queued main-thread work. The field is nulled at once, so a later add creates a
        // fresh view.
        mHandler.removeCallbacks(runnable);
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

    public MessageFloatingViewOrderSkill setShowMessage(String conversationid, String uid, String name, String avatar, String content) {
        // Without a banner this call is a no-op, and nothing is stored for a banner created
        // afterwards.
        if (mEnFloatingView != null) {
            ((EnMessageFloatingViewOrderSkill) mEnFloatingView).setShowMessage(conversationid, uid, name, avatar, content);
        }
        return this;
    }

    /**
     * 修改悬浮球布局参数
     **/
    @Override
    public MessageFloatingViewOrderSkill layoutParams(ViewGroup.LayoutParams params) {
        // New banners built by ensureFloatingView take these params too, not only the current one.
        this.mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    private void ensureFloatingView() {
        synchronized (this) {
            if (mEnFloatingView != null) return;
            // The context is whichever activity the application reports as current, and the layout
            // id is the one set at this moment. A changed id from customView(int) therefore takes
            // effect only once remove has cleared the field.
            mEnFloatingView = new EnMessageFloatingViewOrderSkill(BaseApplication.Companion.getApplicationContext().getCurrentActiivty(), mLayoutId);
            mEnFloatingView.setLayoutParams(mLayoutParams);
            addViewToWindow(mEnFloatingView);
        }
    }

    /**
     * 设置自定义悬浮球监听器
     **/
    @Override
    public MessageFloatingViewOrderSkill listener(MessageMagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /**
     * 设置点击事件
     **/
    public MessageFloatingViewOrderSkill setOnClickListener(View.OnClickListener onClickListener) {
        // The same cast applies here: the listener is set only when a banner exists, and it is
        // lost when remove clears the field.
        if (mEnFloatingView != null) {
            ((EnMessageFloatingViewOrderSkill) mEnFloatingView).setOnClickListener(onClickListener);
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
    public MessageFloatingViewOrderSkill attach(FrameLayout container) {
        if (container != null && mEnFloatingView != null) {
            // If the banner already sits in this container nothing changes. Otherwise it leaves
            // its old parent before joining the new one, since a view can have only one parent.
            if (mEnFloatingView.getParent() == container) return this;
            if (mEnFloatingView.getParent() != null)
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
            return this;
        }
        // With no banner, or a null container, only the target is stored, so a later add places
        // the banner in it. A null argument means a later add adds nothing.
        mContainer = new WeakReference<>(container);
        return this;
    }

    /**
     * 移除应用内悬浮小窗口
     */
    @Override
    public MessageFloatingViewOrderSkill detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // The target is cleared only when it is the container being detached, so detaching a
        // previous activity leaves a newer target in place.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    /**
     * 设置自定义xml布局id
     **/
    @Override
    public MessageFloatingViewOrderSkill customView(@LayoutRes int resource) {
        // 与自定义View同时设置时，自定义View优先级高
        mLayoutId = resource;
        return this;
    }
}
