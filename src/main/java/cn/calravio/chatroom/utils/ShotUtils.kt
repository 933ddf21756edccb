/*
 * Sets or clears FLAG_SECURE on an activity window. Setting it blocks screenshots and display on
 * non-secure screens.
 */
package cn.calravio.chatroom.utils

import android.app.Activity
import android.view.WindowManager

object ShotUtils {
    fun openShot(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Clearing the flag allows screen capture again.
     */
    fun closeShot(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
