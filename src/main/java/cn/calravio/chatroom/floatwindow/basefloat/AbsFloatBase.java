/*
 * Base class for floating windows added straight to the application-context WindowManager. A
 * subclass inflates its view with inflateView and can set layoutType, gravity, offsets and the
 * focus flag. show then builds the window params from layoutType, adds the view once, and on later
 * calls only makes it visible again. hide, setInvisible and toggle change visibility only. remove
 * detaches the view, resets added and drops pending handler work. If adding the view fails, the
 * exception goes to the subclass's onShowFailed.
 */
package cn.calravio.chatroom.floatwindow.basefloat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 悬浮窗基类，封装通用逻辑
 */
public abstract class AbsFloatBase {

    /** 日志TAG */
    public static final String TAG = "AbsFloatBase";

    /**
     * applyLayoutParams maps each type to the two booleans passed to
     * FloatWindowParamManager.createLayoutParams; for example, TYPE_FOCUSABLE_ONLY passes (true,
     * false).
     */
    public static final int TYPE_FOCUSABLE_TOUCHABLE = 1;
    public static final int TYPE_FOCUSABLE_ONLY = 2;
    public static final int TYPE_TOUCHABLE_ONLY = 3;
    public static final int TYPE_PASSIVE = 4;

    /** 悬浮视图 */
    public View floatView;
    /** 悬浮窗参数 */
    public WindowManager.LayoutParams layoutParams;
    /** 悬浮窗管理器 */
    public WindowManager windowManager;
    /** 上下文 */
    public Context context;
    /** 隐藏时是否用INVISIBLE代替GONE */
    public boolean invisibleOnHide = false;
    /** 为true时清除FLAG_NOT_FOCUSABLE，默认false */
    public boolean notFocusable = false;
    /** 悬浮位置 */
    public int gravity = Gravity.CENTER;
    /** 是否已经添加 */
    public boolean added;
    /** 默认被动type */
    public int layoutType = TYPE_PASSIVE;
    /** 主线程Handler */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** 添加浮窗的X轴偏移量 */
    public int xOffset = 0;
    /** 添加浮窗的Y轴偏移量 */
    public int yOffset = 0;

    public AbsFloatBase(Context context) {
        this.context = context;
        // Runs from the constructor, so an override executes before the subclass's own field
        // initializers; overrides must call super, or windowManager stays null.
        initWindowManager();
    }

    @CallSuper
    public void initWindowManager() {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    // ===================== 核心抽象方法 =====================
    /** 显示失败回调 */
    public abstract void onShowFailed(Exception e);

    // ===================== 复用方法（所有子类共用） =====================
    /** 查找控件（类型安全） */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        // The cast is unchecked, so choosing the wrong T fails with ClassCastException at the
        // caller. The method returns null before inflateView has been called.
        return floatView != null ? (T) floatView.findViewById(id) : null;
    }

    /** 应用布局参数 */
    public void applyLayoutParams(int type) {
        // layoutType must be one of the four constants; any other value leaves layoutParams as it
        // was, which is null before the first successful build.
        switch (type) {
            case TYPE_PASSIVE:
                layoutParams = FloatWindowParamManager.createLayoutParams(false, false);
                break;
            case TYPE_FOCUSABLE_ONLY:
                layoutParams = FloatWindowParamManager.createLayoutParams(true, false);
                break;
            case TYPE_TOUCHABLE_ONLY:
                layoutParams = FloatWindowParamManager.createLayoutParams(false, true);
                break;
            case TYPE_FOCUSABLE_TOUCHABLE:
                layoutParams = FloatWindowParamManager.createLayoutParams(true, true);
                break;
            default:
                break;
        }

        // Applied after the type-specific params, so this overrides whatever createLayoutParams
        // set for focus.
        if (notFocusable) {
            layoutParams.flags &= ~(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        layoutParams.gravity = gravity;
    }

    /** 是否显示中 */
    public boolean isShowing() {
        // GONE and INVISIBLE both count as not showing, so toggle calls show after either kind of
        // hide.
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    /** 隐藏 */
    @CallSuper
    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /** 隐藏 */
    @CallSuper
    public void setInvisible() {
        if (floatView != null) {
            floatView.setVisibility(View.INVISIBLE);
        }
    }

    @CallSuper
    public View inflateView(@LayoutRes final int layoutId) {
        // Inflated with no parent; calling this again replaces floatView without touching any view
        // already added to the window.
        floatView = View.inflate(context, layoutId, null);
        return floatView;
    }

    /** 销毁 */
    @CallSuper
    public void remove() {
        try {
            // The window is touched only if the view was actually added, which keeps removeView
            // from being called on an unattached view.
            if (floatView != null && windowManager != null && added) {
                floatView.setVisibility(View.GONE);
                windowManager.removeView(floatView);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "移除悬浮窗失败，继续清理状态", e);
        }
        finally {
            // added is reset even when removeView throws, so a later show adds the view again.
            added = false;
        }
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置为true时，添加悬浮窗前清除FLAG_NOT_FOCUSABLE
     * @param notFocusable 是否清除FLAG_NOT_FOCUSABLE
     */
    public void setNotFocusable(boolean notFocusable) {
        this.notFocusable = notFocusable;
    }

    /**
     * 设置隐藏时是否用INVISIBLE代替GONE
     * @param invisibleOnHide true为用INVISIBLE代替，false为用GONE
     */
    public void setInvisibleOnHide(boolean invisibleOnHide) {
        this.invisibleOnHide = invisibleOnHide;
    }

    /** 显示 */
    @CallSuper
    public synchronized boolean show() {
        // Showing requires inflateView to have run first.
        if (floatView == null) {
            throw new IllegalStateException("FloatView can not be null");
        }
        // Once the view is added, later calls only restore visibility, so changes to layoutType,
        // gravity or offsets take effect only after remove and a fresh show.
        if (added) {
            floatView.setVisibility(View.VISIBLE);
            return true;
        }

        // Params are rebuilt on each fresh add, so they always reflect the current settings.
        applyLayoutParams(layoutType);
        floatView.setVisibility(View.VISIBLE);
        try {
            layoutParams.x = xOffset;  // X 轴偏移量
            layoutParams.y = yOffset;  // Y 轴偏移量

            windowManager.addView(floatView, layoutParams);
            added = true;
        } catch (Exception e) {
            Log.e(TAG, "添加悬浮窗失败！！！！！！请检查悬浮窗权限");
            onShowFailed(e);
            added = false;
            return false;
        }
        return true;
    }

    /** 显示/隐藏悬浮窗 */
    public void toggle() {
        // Without a view this does nothing, whereas show would throw.
        if (floatView == null) {
            return;
        }

        if (isShowing()) {
            // The invisibleOnHide setting decides whether the view keeps its layout space while
            // hidden.
            if (invisibleOnHide) {
                setInvisible();
            } else {
                hide();
            }
        } else {
            show();
        }
    }
}
