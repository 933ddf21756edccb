/*
 * Copies a display cutout mode onto window layout params, so callers can set that field through
 * one static call.
 */
package cn.calravio.chatroom.floatwindow.basefloat;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
