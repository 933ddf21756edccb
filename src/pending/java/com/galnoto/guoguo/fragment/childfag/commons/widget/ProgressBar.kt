/*
 * Draws a rounded bar whose fill grows rightward from the left edge or upward from the bottom edge
 * as progress rises. Setters convert sizes from dp to pixels and parse hex color strings into the
 * two paints. onDraw recomputes both rectangles and the optional gradient shader on every draw,
 * reusing the paints and rectangles made in init.
 */
package com.galnoto.guoguo.fragment.childfag.commons.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

@Deprecated("user ProgressBar2 instead")
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    /**
     * Passes the raw dp value to each side's setter, which converts it again; onDraw reads only
     * the four sides.
     */
    var padding = 0f
        set(value) {
            field = getDp(value)
            paddingStart = value
            paddingEnd = value
            paddingTop = value
            paddingBottom = value
        }
    var paddingStart = 0f
        set(value) {
            field = getDp(value)
        }
    var paddingEnd = 0f
        set(value) {
            field = getDp(value)
        }
    var paddingTop = 0f
        set(value) {
            field = getDp(value)
        }
    var paddingBottom = 0f
        set(value) {
            field = getDp(value)
        }
    /**
     * Read as a fraction of the view's width or height, with no clamping, so 0.5 fills half.
     */
    var progress = 0f
    private var barPaint: Paint
    var backgroundRx = 0F
        set(value) {
            field = getDp(value)
        }
    var backgroundRy = 0F
        set(value) {
            field = getDp(value)
        }
    var progressRx = 0F
        set(value) {
            field = getDp(value)
        }
    var progressRy = 0F
        set(value) {
            field = getDp(value)
        }

    var backgroundColor = "#00ff00"
        set(value) {
            field = value
            barPaint.color = Color.parseColor(value)
        }

    private var progressPaint: Paint
    private var foregroundRectF: RectF
    private var backgroundRectF: RectF

    var progressColor = "#ff00ff"
        set(value) {
            field = value
            progressPaint.color = Color.parseColor(value)
        }

    var progressColors = arrayOf<String>()
        set(value) {
            field = value
            // Parsed once here so onDraw builds the shader from ints.
            _colors = value.map { Color.parseColor(it) }.toIntArray()
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // The background always covers the whole view, regardless of the padding values.
        backgroundRectF.set(
            0f, 0f, width.toFloat(),
            height.toFloat()
        )
        canvas?.drawRoundRect(backgroundRectF, backgroundRx, backgroundRy, barPaint)

        // Horizontal example: with width 200, progress 0.5 and paddingEnd 8, the fill ends at 100
        // and then 92.
        val right =
            if (orientation == HORIZONTAL) width * progress else width.toFloat()
        val top: Float
        val left: Float
        val bottom: Float
        if (orientation == HORIZONTAL) {
            top = paddingTop
            left = paddingStart
            bottom = height - paddingBottom
        } else {
            // Vertical example: with height 100 and progress 0.25, the fill starts at 75 plus
            // paddingTop.
            top = (height * (1 - progress)) + paddingTop
            left = paddingStart
            bottom = height - paddingBottom
        }
        val right_ = right - paddingEnd
        // With no colors the paint keeps its solid progressColor. One color is passed twice
        // because the array form of LinearGradient needs at least two. Several colors are spread
        // evenly across the fill.
        progressPaint.shader = if (progressColors.isEmpty()) null else if (_colors.size == 1)
            LinearGradient(left, top, right_, bottom, _colors[0], _colors[0], Shader.TileMode.CLAMP)
        else
            LinearGradient(
            left,
            top,
            right_,
            bottom,
            _colors,
            null,
            Shader.TileMode.CLAMP
        )
        foregroundRectF.set(left, top, right_, bottom)
        canvas?.drawRoundRect(foregroundRectF, progressRx, progressRy, progressPaint)
    }

    private var _colors: IntArray = arrayOf<Int>().toIntArray()
    /**
     * Any value other than HORIZONTAL is drawn as vertical.
     */
    var orientation = HORIZONTAL

    companion object {
        const val HORIZONTAL = 1
        const val VERTICAL = 2
    }



    init {
        // Declared defaults bypass the setters, so the paints take their initial colors here.
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(backgroundColor)
            style = Paint.Style.FILL
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(progressColor)
            style = Paint.Style.FILL
        }
        foregroundRectF = RectF()
        backgroundRectF = RectF()
    }
}
