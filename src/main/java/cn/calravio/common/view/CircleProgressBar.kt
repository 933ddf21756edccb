/*
 * Draws a progress ring that starts at the top and sweeps clockwise, with a filled dot at the
 * arc's leading end. An ObjectAnimator writes the private progress field through a custom
 * Property, and each change triggers a redraw. onDraw turns progress into degrees through
 * progressSpeed, which is 360 divided by maxProgress. onSizeChanged sets the arc bounds and the
 * dot's orbit radius. After setLifecycleObserver, the activity lifecycle pauses, resumes and
 * finally cancels the animation.
 */
package cn.calravio.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.graphics.withSave
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.R
import cn.calravio.common.skin.basic.utils.getColorResource
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), DefaultLifecycleObserver {

    private val mPointRadius: Float by lazy { SizeUtils.dp2px(2f).toFloat() }
    private val mStrokeWidth: Float by lazy { SizeUtils.dp2px(2f).toFloat() }
    /**
     * Factor that converts degrees to radians for placing the dot.
     */
    private val perRadian: Double by lazy { Math.PI / 180 }
    private var mProgressPaint: Paint? = null
    private var mPointPaint: Paint? = null
    private var mLeft = 0f
    private var mTop = 0f
    private var mRight = 0f
    private var mBottom = 0f
    private var mCircleRadius = 0f
    /**
     * Degrees per unit of progress; with a maximum of 100, each unit is 3.6 degrees.
     */
    private var progressSpeed = 0f
    /**
     * The setter recomputes progressSpeed, so progress equal to the maximum maps to a full 360
     * degrees. A maximum of 0 makes the speed infinite.
     */
    private var maxProgress = 100f
        set(value) {
            calcProgressSpeed(value)
            field = value
        }
    private var progress = 0f
        set(value) {
            // Equal values are ignored, so the animator writing the same number causes no redraw.
            if (field != value) {
                field = value
                postInvalidate()
            }
        }
    private var progressAnim: ObjectAnimator? = null

    init {
        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mStrokeWidth
            color = getColorResource(R.color.color_0FE7CC_skin_5C99FF)
        }
        mPointPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = getColorResource(R.color.color_0FE7CC_skin_5C99FF)
        }
        calcProgressSpeed(maxProgress)
    }

    /**
     * 计算每单位进度对应的角度
     */
    private fun calcProgressSpeed(progress: Float) {
        progressSpeed = 360f / progress
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopProgressAnim()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        // This local shadows the field and holds the sweep in degrees; for example, progress 25 of
        // 100 gives 90.
        val progress = progress * progressSpeed
        canvas.withSave {
            translate(0f, 0f)
            drawArc(
                mLeft,
                mTop,
                mRight,
                mBottom,
                -90f,
                progress,
                false,
                mProgressPaint!!
            )
        }
        val centerX = width / 2f
        val centerY = height / 2f
        canvas.withSave {
            translate(centerX, centerY)
            // Subtracting 90 puts angle zero at the top, matching the arc's start. At a 90-degree
            // sweep the radian is 0, so the dot lands at (mCircleRadius, 0), on the right side.
            val radian = (progress - 90).toDouble() * perRadian
            val x = cos(radian).toFloat() * mCircleRadius
            val y = sin(radian).toFloat() * mCircleRadius
            drawCircle(x, y, mPointRadius, mPointPaint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 取宽高的较小值作为最终的尺寸
        val size = min(widthSize, heightSize)

        // Both specs get the shared size but keep each side's original mode.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, widthMode),
            MeasureSpec.makeMeasureSpec(size, heightMode)
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        progressAnim?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        progressAnim?.resume()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by the dot radius keeps the end dot inside the view. For a 100 px square and a
        // 4 px dot radius, the bounds run from 4 to 96 and the orbit radius is 46.
        mLeft = 0f + mPointRadius
        mTop = 0f + mPointRadius
        mRight = w - mPointRadius
        mBottom = h - mPointRadius
        mCircleRadius = min(mRight - mLeft, mBottom - mTop) / 2f
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Only a ComponentActivity context gets registered; otherwise the pause, resume and destroy
     * handling never runs.
     */
    fun setLifecycleObserver() {
        (context as? ComponentActivity)?.lifecycle?.addObserver(this)
    }


    /**
     * start, cancel and completed are called from the animator's listener at the matching
     * animation events.
     */
    fun startProgressAnim(
        animDuration: Long = 60 * 1000L,
        maxProgress: Float = 100f,
        start: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null,
        completed: (() -> Unit)? = null
    ) {
        // Any running animator is cancelled first, so two animators never write progress at the
        // same time.
        stopProgressAnim()
        // Setting the maximum recalculates progressSpeed before any frame is drawn.
        this.maxProgress = maxProgress
        // Values run from 1, not 0, up to maxProgress, and the custom Property avoids reflective
        // lookup of the private field.
        val animator =
            ObjectAnimator.ofFloat(this, object : Property<CircleProgressBar, Float>(Float::class.javaObjectType, "progress") {
                override fun get(view: CircleProgressBar): Float = view.progress
                override fun set(view: CircleProgressBar, value: Float) {
                    view.progress = value
                }
            }, 1f, maxProgress).apply {
                duration = animDuration
                // With no callbacks given, no listener is attached.
                if (start == null && cancel == null && completed == null) return@apply
                addListener(object : Animator.AnimatorListener {
                    // A cancel is followed by onAnimationEnd, and this flag stops that end from
                    // also reporting completion.
                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                        cancel?.invoke()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) completed?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        start?.invoke()
                    }
                })
            }
        animator.start()
        progressAnim = animator
    }

    fun stopProgressAnim() {
        // Cancel runs before the listeners are removed, so onAnimationCancel and then
        // onAnimationEnd still fire. The completed callback is skipped after a cancel.
        progressAnim?.cancel()
        progressAnim?.removeAllListeners()
    }

}
