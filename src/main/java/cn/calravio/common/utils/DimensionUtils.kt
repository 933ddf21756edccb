/*
 * Converts between dp and pixels using the system display density, rounding to the nearest whole
 * pixel or dp.
 */
package cn.calravio.common.utils

import android.content.res.Resources

/**
 * Dp、Px转换
 */
object DimensionUtils {
    fun dp2px(dpValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncation rounds; for example, density 2.75 and 10dp gives 27.5 + 0.5
        // = 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    fun dp2px(dpValue: Float): Float {
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
    }
}
