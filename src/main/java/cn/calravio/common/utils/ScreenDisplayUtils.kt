package cn.calravio.common.utils

import android.content.Context

/**
 * 屏幕尺寸（像素）
 */
object ScreenDisplayUtils {

    fun getPhoneScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getPhoneScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
