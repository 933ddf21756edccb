/*
 * Strokes a rounded-rectangle border over the GradientDrawable's own drawing, with a multi-color
 * gradient that follows the drawable's orientation. Only LEFT_RIGHT gives a horizontal gradient;
 * TOP_BOTTOM and every other orientation give a vertical one. No border is drawn until
 * setBorderColors has stored a non-empty array.
 */
package cn.calravio.common.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

/**
 * 渐变边框的Drawable，支持渐变边框
 */
class GradientBorderDrawable2 : GradientDrawable() {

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

        // With a single color the border is solid, and the paint carries no shader because each
        // setBorderColors call builds a fresh paint.
        if (colors.size == 1) {
            paint.color = colors[0] // 单色边框
        } else {
            // 设置渐变方向（根据 orientation）
            val left = mRect.left
            val right = mRect.right
            val bottom = mRect.bottom

            // Vertical gradients run from y 0 to the inset bottom, not from the inset top: bounds
            // 0..100 with width 4 give a gradient from 0 to 98.
            mLinearGradient = when (orientation) {
                Orientation.TOP_BOTTOM -> LinearGradient(
                    left, 0f, left, bottom, colors, null, Shader.TileMode.CLAMP // 垂直
                )
                Orientation.LEFT_RIGHT -> LinearGradient(
                    left, 0f, right, 0f, colors, null, Shader.TileMode.CLAMP // 水平
                )
                else -> LinearGradient(
                    left, 0f, left, bottom, colors, null, Shader.TileMode.CLAMP // 默认垂直
                )
            }
            paint.shader = mLinearGradient
        }

        // 绘制圆角矩形边框
        canvas.drawRoundRect(mRect, mRadius, mRadius, paint)
    }

    /**
     * 在 Kotlin 中使用：setBorderColors(intArrayOf(...), width, radius)
     */
    fun setBorderColors(colors: IntArray?, width: Float, radius: Float) {
        // Nothing changes for a null or empty array, so an earlier border stays.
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
