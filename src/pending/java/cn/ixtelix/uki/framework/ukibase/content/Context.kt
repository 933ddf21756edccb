/*
 * Kotlin extension helpers on Context that resolve colors, dimensions and drawables, convert
 * between dp, sp, pt and pixels, and find the Activity behind a wrapped context. The converters
 * with a nullable receiver fall back to Resources.getSystem() when the receiver is null, so they
 * use the system display metrics instead of the context's own.
 */
package cn.ixtelix.uki.framework.ukibase.content

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 *
 * @note: Context 的扩展文件
 **/


fun Context.asActivity(): Activity? {
    // Walks down the ContextWrapper chain recursively until it finds an Activity; a context that
    // is neither an Activity nor a wrapper ends the search with null. The Activity branch must
    // come first because Activity is itself a ContextWrapper.
    return when (this) {
        is Activity -> {
            this
        }
        is ContextWrapper -> {
            this.baseContext.asActivity()
        }
        else -> {
            null
        }
    }
}

fun Context.color(@ColorRes res: Int):Int{
    return ContextCompat.getColor(this, res)
}

fun Context.dimen(@DimenRes res: Int): Int {
    return resources.getDimensionPixelSize(res)
}

fun Context.dimenF(@DimenRes res: Int): Float {
    return resources.getDimension(res)
}

fun Context.dip(value: Float): Int {
    // Truncates toward zero instead of rounding: 1.5 dp at density 2.75 gives 4.125 px, which is
    // returned as 4.
    return dipF(value).toInt()
}

fun Context.dipF(value: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)
}

/**
 * 指定资源文件Id获取Drawable实例
 */
fun Context.drawable(@DrawableRes res: Int): Drawable? {
    return getDrawable(res)
}

/**
 * 指定属性值获取Drawable实例
 */
fun Context.drawableFromAttr(@AttrRes attrRes: Int): Drawable? {
    val array = obtainStyledAttributes(intArrayOf(attrRes))
    val drawable = array.getDrawable(0)
    // The drawable is read before recycling because the TypedArray must not be used after recycle.
    array.recycle()
    return drawable
}

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * 将像素值[valuePixel]转化为原始单位[unit]（COMPLEX_UNIT_DIP=1 COMPLEX_UNIT_SP=2 COMPLEX_UNIT_PT=3）的值
 *
 * @param valuePixel 像素值
 * @param unit 目标单位,默认dp（1）,需为[TypedValue]的常量,如, [TypedValue.COMPLEX_UNIT_PX], [TypedValue.COMPLEX_UNIT_DIP]
 */
fun Context?.fromPix(valuePixel: Float, unit: Int = TypedValue.COMPLEX_UNIT_DIP) =
    when (unit) {
        TypedValue.COMPLEX_UNIT_DIP -> { // dp
            valuePixel / (this?.resources ?: Resources.getSystem()).displayMetrics.density
        }
        TypedValue.COMPLEX_UNIT_SP -> { // sp
            valuePixel / (this?.resources ?: Resources.getSystem()).displayMetrics.scaledDensity
        }
        TypedValue.COMPLEX_UNIT_PT -> {
            // Pixels divided by xdpi gives inches, and one inch is 72 points: 144 px at xdpi 288
            // is 0.5 in, which is 36 pt.
            valuePixel / (this?.resources ?: Resources.getSystem()).displayMetrics.xdpi * 72f
        }
        else -> {
            valuePixel
        }
    }

/**
 * dp转(px)
 */
fun Context?.fromDp(dip: Float): Int =
    (this?.dip(dip)
        ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            Resources.getSystem().displayMetrics
        )).toInt()

/**
 * sp转（px
 */
fun Context?.fromSp(sp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        (this?.resources ?: Resources.getSystem()).displayMetrics
    ).toInt()

fun Context.dip(value: Int): Int {
    return dip(value.toFloat())
}
