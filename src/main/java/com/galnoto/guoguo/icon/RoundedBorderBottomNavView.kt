/*
 * A bottom navigation view that can take a top-to-bottom two-color gradient background rounded
 * only at its top corners. After the normal drawing, it strokes a line along the rounded top edge.
 * The stroke appears only in night mode when the skin config has a dark entry. Setting the public
 * radius, width or color vars does not invalidate the view.
 */
package com.galnoto.guoguo.icon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.SKinManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galnoto.guoguo.R

/**
 * 1) 在 draw 阶段绘制圆角顶部描边（不使用 Outline），仅在夜间模式且配置了深色皮肤时绘制。
 * 2) Gradient 只给顶部上边缘圆角。
 */
class RoundedBorderBottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    // 顶部圆角半径（可设置）
    var topRadiusPx: Float = hwOffset(20).toFloat()

    // 描边宽度与颜色（可设置）
    var borderWidthPx: Float = hwOffset(1).toFloat()
    var borderColor: Int = Color.parseColor("#36344C")

    // 用于描边绘制
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val borderPath = Path()
    private val rect = RectF()

    /** 仅给“顶部上边缘”设置圆角与渐变 */
    fun applyGradientBackground(formBgColor: Int, toBgColor: Int) {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(formBgColor, toBgColor)
        ).apply {
            shape = GradientDrawable.RECTANGLE
            // Radii come in x/y pairs; the trailing four zeros leave both bottom corners square.
            cornerRadii = floatArrayOf(
                topRadiusPx, topRadiusPx,   // top-left
                topRadiusPx, topRadiusPx,   // top-right
                0f, 0f,                     // bottom-left
                0f, 0f                      // bottom-right
            )
        }
        background = gd
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!(SKinManager.isNightMode() && AppSwitchConfig.skinContent?.dark != null)) return
        if (borderWidthPx <= 0f || width <= 0 || height <= 0) return

        // The stroke is centered on the path, so insetting it by half its width keeps it inside
        // the view; for example, a 2px border runs at 1px.
        val inset = borderWidthPx / 2f
        val w = width.toFloat()

        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidthPx
        borderPaint.style = Paint.Style.STROKE

        // Clamped to half the width; for example, a 30px-wide view with a 20px radius uses 15.
        val r = topRadiusPx.coerceAtMost(w / 2f)

        borderPath.reset()
        // Starts where the top-left arc begins and then runs along the arc, the top edge and the
        // right arc. The path is left open, so no sides or bottom are stroked.
        borderPath.moveTo(inset, inset + r)

        // 左上圆角（仅顶部上边缘）
        rect.set(inset, inset, inset + 2 * r, inset + 2 * r)
        borderPath.arcTo(rect, 180f, 90f)

        // 顶边
        borderPath.lineTo(w - inset - r, inset)

        // 右上圆角
        rect.set(w - inset - 2 * r, inset, w - inset, inset + 2 * r)
        borderPath.arcTo(rect, 270f, 90f)

        // 不画底部
        canvas.drawPath(borderPath, borderPaint)
    }
}
