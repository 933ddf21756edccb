/*
 * Wraps another drawable so that it reports and draws at size×size pixels, forwarding alpha, color
 * filter and opacity to the wrapped drawable.
 */
package cn.calravio.common.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

/**
 * 固定为 size×size 绘制的图片（用于图文混排中的图片）
 */
class FixedSizeDrawable(private val drawable: Drawable, private val size: Int) : Drawable() {

    init {
        // The inner bounds are fixed here, and draw() never updates them, so later setBounds calls
        // on the wrapper do not resize the image.
        drawable.setBounds(0, 0, size, size)
        setBounds(0, 0, size, size)
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
}
