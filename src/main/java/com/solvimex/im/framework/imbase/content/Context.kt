/*
 * Extension helpers on Context for converting between dp, sp, pt and pixels and for reading
 * dimension, color and drawable resources. The nullable-receiver variants fall back to
 * Resources.getSystem() metrics when the context is null.
 */
package com.solvimex.im.framework.imbase.content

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
 * 获取对应上下文的 displayMetrics
 */
val Context.displayMetrics: DisplayMetrics
  get() = resources.displayMetrics

/**
 * Converts through dipF and truncates toward zero; for example, 3 dp at density 1.5 gives 4.5,
 * which is returned as 4.
 */
fun Context.dip(value: Int): Int = dip(value.toFloat())

/**
 * Get dimension pixel size from resId
 */
fun Context.dimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

fun Context.dipF(value: Float): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)

fun Context.dip(value: Float): Int = dipF(value).toInt()

fun Context.dimenF(@DimenRes res: Int): Float = resources.getDimension(res)

fun Context.drawable(@DrawableRes res: Int): Drawable? = getDrawable(res)

fun Context.color(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/**
 * Resolves the attribute against the current theme and recycles the TypedArray before returning,
 * so the drawable is read first; the result is null when the attribute gives no drawable.
 */
fun Context.drawableFromAttr(@AttrRes attrRes: Int): Drawable? {
  val arr = obtainStyledAttributes(intArrayOf(attrRes))
  val drawable = arr.getDrawable(0)
  arr.recycle()
  return drawable
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found; a chain that ends without
 * one yields null.
 */
fun Context.asActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.asActivity()
  else -> null
}
/**
 * A null receiver uses system display metrics instead of the app's, and the result is truncated to
 * Int.
 */
fun Context?.fromDp(dip: Float): Int = this?.dip(dip) ?: TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().displayMetrics
).toInt()

fun Context?.fromSp(sp: Float): Int {
  val resources = this?.resources ?: Resources.getSystem()
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()
}

/**
 * Reverses the dp and sp conversions: pixels are divided by density for dp or by scaledDensity for
 * sp, and become pixels/xdpi*72 for points; for example, 90 px at density 3 gives 30 dp. Any other
 * unit returns the input unchanged.
 */
fun Context?.fromPix(valuePixel: Float, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Float {
  val metrics = (this?.resources ?: Resources.getSystem()).displayMetrics
  return when (unit) {
    TypedValue.COMPLEX_UNIT_DIP -> valuePixel / metrics.density
    TypedValue.COMPLEX_UNIT_SP -> valuePixel / metrics.scaledDensity
    TypedValue.COMPLEX_UNIT_PT -> valuePixel / metrics.xdpi * 72f
    else -> valuePixel
  }
}
