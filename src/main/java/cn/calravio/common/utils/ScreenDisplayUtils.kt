/*
 * Reads the width and height in pixels from the context's resources, or from the system resources
 * when context is null, so a view that is not yet attached can still be sized.
 */
package cn.calravio.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * 屏幕尺寸（像素）；弹窗未挂到界面时（context 为空）取系统的显示尺寸
 */
object ScreenDisplayUtils {

    fun getPhoneScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    fun getPhoneScreenHeight(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
