/*
 * Reads strings, colors and drawables through the application context from AppUtils.getContext(),
 * so callers need no Context of their own. getDrawableWithBounds builds on getDrawable and also
 * sets the drawable's bounds, without which a drawable draws nothing.
 */
package cn.calravio.common.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 读取应用资源（字符串、颜色、图片）
 */
object AppResourcesUtil {

    @JvmStatic
    fun getString(@StringRes resId: Int): String = AppUtils.getContext().getString(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        AppUtils.getContext().getString(resId, *formatArgs)

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(AppUtils.getContext(), resId)

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable = ContextCompat.getDrawable(AppUtils.getContext(), resId)!!

    /**
     * 取图片并设置绘制范围；宽高缺省时用图片自身尺寸，只给宽时高同宽
     */
    @JvmStatic
    @JvmOverloads
    fun getDrawableWithBounds(@DrawableRes resourceId: Int, width: Int = -1, height: Int = width): Drawable {
        val drawable = getDrawable(resourceId)
        // A negative size means the drawable's intrinsic size is used. With the defaults width=-1
        // and height=width, getDrawableWithBounds(id) keeps the intrinsic width and height, while
        // getDrawableWithBounds(id, 40) gives 40×40.
        val w = if (width < 0) drawable.intrinsicWidth else width
        val h = if (height < 0) drawable.intrinsicHeight else height
        drawable.setBounds(0, 0, w, h)
        return drawable
    }
}
