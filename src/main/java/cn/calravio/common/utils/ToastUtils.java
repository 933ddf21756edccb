/*
 * Shows short or long toast messages through the Toaster library, returning early on null or empty
 * text. Exceptions thrown by Toaster are printed and swallowed, and the short path is synchronized
 * on the class, so concurrent short toasts are handed over one at a time.
 */
package cn.calravio.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.Toaster;

import java.lang.ref.WeakReference;

/**
 * 消息提示框
 */
public class ToastUtils {
    private static WeakReference<Toast> centerToastRef;

    /**
     * 显示时间较短Toast
     */
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        showCenter(text);
    }

    synchronized public static void showCenter(String text) {
        if (TextUtils.isEmpty(text)) return;
        try {
            Toaster.show(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示时间较长Toast
     */
    public static void showLong(String text) {
        if (TextUtils.isEmpty(text)) return;
        try {
            Toaster.showLong(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the string resource through AppResourcesUtil first; an empty result is then dropped
     * by the check in showCenter.
     */
    public static void show(int text) {
        showCenter(AppResourcesUtil.getString(text));
    }

}
