/*
 * Decides whether a context can still host a load: false only when it is, or directly wraps, an
 * Activity that is finishing or destroyed.
 */
package cn.calravio.common.pictureselector

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ImageLoaderUtils {

    private fun isDestroy(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * 验证此请求是否有效来加载
     */
    fun assertValidRequest(context: Context?): Boolean {
        return when (context) {
            is Activity -> {
                !isDestroy(context)
            }

            is ContextWrapper -> {
                // Only one wrapper level is unwrapped, so a wrapper around another wrapper around
                // an Activity returns true.
                val activity = context.baseContext
                if (activity is Activity) {
                    !isDestroy(activity)
                } else true
            }

            else -> {
                true
            }
        }
    }

}
