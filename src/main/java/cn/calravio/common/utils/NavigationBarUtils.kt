/*
 * Reads the system navigation bar height from the framework dimension navigation_bar_height, and
 * watches window insets to tell callers when a bar of that size is showing.
 */
package cn.calravio.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources

object NavigationBarUtils {

    /**
     * 监听窗口insets，底部insets在导航栏高度范围内时回调导航栏高度
     */
    fun checkNavigationBar(activity: Activity, callback: (Int) -> Unit) {
        val defHeight = getNavigationHeight(activity)
        // Replaces any listener on the decor view. With a 126 px bar, a bottom inset from 1 to 126
        // calls callback(126), while 0 or a larger inset does not, and a height of 0 never calls
        // it.
        activity.window?.decorView?.setOnApplyWindowInsetsListener { v, insets ->
            insets?.let {
                val navigationHeight = insets.systemWindowInsetBottom
                if (navigationHeight in 1..defHeight) {
                    callback(defHeight)
                }
            }
            // Passing the insets on keeps the view's default inset handling.
            v.onApplyWindowInsets(insets)
        }
    }

    /**
     * 获取系统导航栏高度，无法获取时返回0
     */
    fun getNavigationHeight(context: Context): Int {
        val resources: Resources = context.resources

        val resourceId: Int = resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        // Returns 0 when the dimension is not defined.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
