/*
 * Status bar helpers: the height is read from the platform dimen, and the color and icon contrast
 * are set on the activity's window.
 */
package cn.calravio.common.utils

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * 状态栏颜色与高度
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen does not exist, and the height then falls back to
        // 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * @param isLight 浅色状态栏（深色图标）
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, isLight: Boolean) {
        val window = activity.window
        // A translucent status bar ignores statusBarColor, so that flag is cleared and system bar
        // backgrounds are enabled before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = isLight
    }
}
