/*
 * Keeps the background drawable aside and paints it in onDraw at an offset that an endless linear
 * animator advances and invalidates each frame. Attaching starts the animator, while detaching or
 * stopScroll cancels it, and stopScroll also blocks later restarts.
 */
package cn.calravio.login.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * 登录页背景：背景图自下而上循环滚动，[stopScroll] 后停在当前位置。
 */
class SrcLoopScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var offset = 0f
    private var scrolling = true
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = LOOP_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    /** The layout's background, drawn by [onDraw] at the scroll offset instead of by the view. */
    private val loopDrawable = background

    /**
     * loopDrawable is declared above this block, so it has already captured the background.
     * Clearing the view's own background stops an unshifted copy from being drawn, and
     * setWillNotDraw(false) keeps onDraw running with no background set.
     */
    init {
        background = null
        setWillNotDraw(false)
    }

    fun stopScroll() {
        scrolling = false
        animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scrolling && loopDrawable != null) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val bg = loopDrawable ?: return
        // Drawn twice, one height apart, so the loop shows no seam.
        bg.setBounds(0, 0, width, height)
        canvas.save()
        // Example: with height 800 and offset 0.25 the first copy sits at y -200 and the second at
        // 600, together covering all 800 rows.
        canvas.translate(0f, -offset * height)
        bg.draw(canvas)
        canvas.translate(0f, height.toFloat())
        bg.draw(canvas)
        canvas.restore()
    }

    private companion object {
        const val LOOP_DURATION_MS = 30_000L
    }
}
