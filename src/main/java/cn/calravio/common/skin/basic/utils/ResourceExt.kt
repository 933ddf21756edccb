package cn.calravio.common.skin.basic.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import cn.calravio.common.utils.AppUtils
import org.elvedor.component.skin.service.ThemeSkinService

/**
 * 当前皮肤下的颜色（皮肤包中同名资源优先）
 */
@ColorInt
fun getColorResource(@ColorRes resId: Int): Int =
    ThemeSkinService.getInstance().getColor(AppUtils.getContext(), resId)

@JvmName("colorResourceOf")
@ColorInt
fun Int.getColorResource(): Int = getColorResource(this)

/**
 * 当前皮肤下的图片（皮肤包中同名资源优先）
 */
fun getDrawableResource(@DrawableRes resId: Int): Drawable =
    ThemeSkinService.getInstance().getDrawable(AppUtils.getContext(), resId)!!

@JvmName("drawableResourceOf")
fun Int.getDrawableResource(): Drawable = getDrawableResource(this)

fun getMipmapDrawable(resId: Int): Drawable = getDrawableResource(resId)
