/*
 * Builds the WindowManager.LayoutParams for an overlay window drawn over other apps and sized to
 * wrap its content; callers set gravity and position themselves. The two switches decide whether
 * the window takes input focus and whether it receives touches.
 */
package cn.calravio.chatroom.floatwindow.basefloat;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Window parameters of the floating views: a wrap-content overlay window above other apps.
 */
public final class FloatWindowParamManager {

    private FloatWindowParamManager() {
    }

    public static WindowManager.LayoutParams createLayoutParams(boolean focusable, boolean touchable) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 an app's overlay windows must use TYPE_APPLICATION_OVERLAY, so TYPE_PHONE is
        // used only on older releases.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Without focus, key events go to the window beneath; without touch, touches pass through
        // to it.
        if (!focusable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (!touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        return params;
    }
}
