/*
 * Wraps an Android Dialog that holds a caller-built view at the top, bottom or center of the
 * screen. Each showDialog call builds a new Dialog that cannot be cancelled and keeps it in
 * mDialog, where getDialog and disMissDialog use it. Size depends on gravity: top fills the whole
 * screen and bottom spans the full width. A centered dialog is handed to AdaptiveWindow after it
 * is shown.
 */
package cn.calravio.common.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.calravio.common.R;
import cn.calravio.common.adaptive.AdaptiveWindow;

public class ConfirmDialog implements View.OnClickListener {
    /**
     * Must be an Activity: showDialog casts it, and any other context ends in a caught
     * ClassCastException, so nothing is shown.
     */
    public Context mContext;

    /**
     * Holds only the latest dialog, so a second showDialog call replaces it without dismissing the
     * first.
     */
    public Dialog mDialog;

    /**
     * 上下文
     */
    public ConfirmDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void disMissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取mDialog
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * show dialog matchParent
     */
    public void showDialogMatchParent(View layout) {
        showDialog(layout, Gravity.TOP);
    }

    /**
     * show dialog at bottom
     */
    public void showDialogBottom(View layout) {
        showDialog(layout, Gravity.BOTTOM);
    }

    /**
     * show dialog center
     */
    public void showDialog(View layout) {
        showDialog(layout, Gravity.CENTER);
    }

    public void showDialog(View layout, int gravity) {
        try {
            Activity mActivity = (Activity) mContext;
            // Skips showing on a finishing Activity and leaves mDialog as it was.
            if (mActivity.isFinishing()) {
                return;
            }
            mDialog = new Dialog(mContext);
            Window window = mDialog.getWindow();
            // The no-title feature must be requested before content is set, or the window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setContentView(layout);
            window.setGravity(gravity);
            window.setBackgroundDrawableResource(R.color.transparent);

            if (gravity == Gravity.BOTTOM) {
                WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mDialog.getWindow().setAttributes(layoutParams);
            } else if (gravity == Gravity.TOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                mDialog.getWindow().setAttributes(layoutParams);
            }

            mDialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor a tap outside closes the dialog, so disMissDialog is the
            // way to close it.
            mDialog.setCancelable(false);
            mDialog.show();

            if (gravity == Gravity.CENTER) {
                // Posted to the decor view so that the cap runs after the window has been shown.
                window.getDecorView().post(() -> AdaptiveWindow.INSTANCE.capFloatingDialog(mActivity, window, 600));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

}
