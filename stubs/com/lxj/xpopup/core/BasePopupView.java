// Stand-in for XPopup (com.lxj.xpopup), which the Maven registry here does not serve: the base popup, a full-screen
// layer shown in a Dialog (or, in view mode, on the activity's decor view) around the popup's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * show() runs initPopupContent() and onCreate() once, then attaches the layer to a Dialog or, in
 * view mode with an activity, to the decor view, fades the whole layer in over
 * getAnimationDuration() and posts onShow(); dismiss() detaches it at once, calls onDismiss() and,
 * with isDestroyOnDismiss, onDestroy(). XPopup runs the popup's own enter and exit animators and
 * detaches only after the exit animation ends, but this stub has one alpha fade-in for the whole
 * layer and no exit animation.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_BG_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    public Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container that holds the content inflated from {@link #getImplLayoutId()}. */
    protected abstract ViewGroup getPopupContentView();

    /** Puts the content into its container; runs before the first {@link #onCreate()}. */
    protected abstract void initPopupContent();

    public View getPopupImplView() {
        return getPopupContentView().getChildAt(0);
    }

    public int getAnimationDuration() {
        return 300;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        // Like the library, a popup may be shown from any thread; it attaches on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_BG_COLOR : Color.TRANSPARENT);
        Activity activity = findActivity(getContext());
        if (popupInfo.isViewMode && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setFocusableInTouchMode(true);
            requestFocus();
        } else {
            if (dialog == null) dialog = createDialog(activity);
            dialog.show();
        }
        showing = true;
        setAlpha(0f);
        animate().alpha(1f).setDuration(getAnimationDuration()).start();
        post(this::onShow);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        animate().cancel();
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            if (dialog != null) {
                dialog.setOnDismissListener(null);
                dialog = null;
            }
            onDestroy();
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    private Dialog createDialog(Activity activity) {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(popupInfo.isDismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        d.setOnDismissListener(x -> dismiss());
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!popupInfo.hasNavigationBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = popupInfo.navigationBarColor;
                if (color == 0 && activity != null) color = activity.getWindow().getNavigationBarColor();
                window.setNavigationBarColor(color);
                if (popupInfo.isLightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    View decor = window.getDecorView();
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
        }
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reaches this layer only where the content did not take it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect content = new Rect();
            if (getPopupContentView().getGlobalVisibleRect(content)
                    && content.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        }
        if (popupInfo.isClickThrough || popupInfo.isTouchThrough) {
            if (dialog == null) return false;
            Activity activity = findActivity(getContext());
            if (activity != null) activity.dispatchTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog == null && showing) {
            if (popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
