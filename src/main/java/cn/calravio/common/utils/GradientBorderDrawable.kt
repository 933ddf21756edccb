/*
 * A GradientDrawable that draws its own shape first and then strokes a rounded-rectangle border
 * over it. No border is drawn until setBorderColors has stored a non-empty array. One color gives
 * a solid border, and two or more give a left-to-right gradient.
 */
package cn.calravio.common.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

class GradientBorderDrawable : GradientDrawable() {

    private var mBorderColors: IntArray? = null
    private var mLinearGradient: LinearGradient? = null
    private var mStrokePaint: Paint? = null
    private var mRadius: Float = 0f
    private val mRect = RectF()
    private var inset = 0f // 用于确保边框不被裁剪

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val colors = mBorderColors ?: return
        val paint = mStrokePaint ?: return

        if (colors.isEmpty()) {
            return
        }

        // 调整边框绘制区域，确保边框不被裁剪
        mRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)

        // The gradient is rebuilt on every draw so it follows the current bounds; null positions
        // spread the colors evenly, and CLAMP holds the end colors past the ends.
        if (colors.size == 1) {
            paint.color = colors[0]
        } else {
            // 创建一个横向的渐变
            mLinearGradient = LinearGradient(
                mRect.left,
                0f,
                mRect.right,
                0f,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = mLinearGradient
        }

        // 绘制圆角矩形边框
        canvas.drawRoundRect(mRect, mRadius, mRadius, paint)
    }

    fun setBorderColors(colors: IntArray?, width: Float, radius: Float) {
        // A null or empty array leaves the previous border settings in place.
        if (colors == null || colors.isEmpty()) return

        mBorderColors = colors

        // 创建边框画笔
        mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = width
        }

        // 设置内容边距为边框宽度的一半，避免边框被裁剪
        inset = width / 2

        // 使用传入的圆角值
        mRadius = radius
    }
}
