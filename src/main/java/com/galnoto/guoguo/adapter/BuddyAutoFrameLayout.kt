/*
 * Shows a row of circular avatar images, loaded by GlideUtils from a queue of image strings, that
 * slides to the right in a repeating cycle. setList seeds up to two avatars, and
 * startAutoScrolling posts AutoPollTask, which starts or resumes `animator`. When `animator`
 * starts, a pooled avatar is appended and faded in while child 0 fades out. When it ends, child 0
 * is detached and the task is posted again. Each view's `tag` holds its base translationX, so
 * `viewCache`, `myViewList`, `list` and the tags are shared state that the start and end listeners
 * keep in step.
 */
package com.galnoto.guoguo.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import com.blankj.utilcode.util.SizeUtils
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedList

/**
 * 自动滚动的控件(好友)
 */
class BuddyAutoFrameLayout : FrameLayout {

    /**
     * Divided by three, this gives the 500 ms gap between one slide ending and the next starting.
     */
    private val TIME_AUTO_POLL = 1500L

    /**
     * Circular queue of image strings: each cycle moves the head to the tail, and empty strings
     * are dropped instead of re-queued.
     */
    private var list: LinkedList<String>? = null
    /**
     * Children whose translationX the slide drives. It is rebuilt from the current children after
     * each cycle, so a view appended mid-cycle does not move until the next one.
     */
    private val myViewList: MutableList<View> = ArrayList()
    private var mContext: Context? = null
    private var autoPollTask: AutoPollTask? = null
    private var runningFlag = false
    /**
     * Pool of five avatar containers. Views stay in the pool while they are attached, so it is
     * never drained.
     */
    private var viewCache: LinkedList<View?>? = null
    /**
     * These animators are public so that AutoPollTask can start, resume or cancel them.
     */
    var animator: ValueAnimator? = null
    var alpha1: ObjectAnimator? = null
    var alpha0: ObjectAnimator? = null

    private var canRun = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mContext = context
        initView()
    }

    private fun initView() {
        autoPollTask = AutoPollTask(this)
        initViewCache()
        alpha1 =
            ObjectAnimator.ofFloat(
                this@BuddyAutoFrameLayout,
                "alpha",
                0.0f,
                1.0f
            )
        alpha1?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                (alpha1?.target as View).visibility = VISIBLE
            }
        })
        alpha1?.duration = 1200
        alpha0 =
            ObjectAnimator.ofFloat(
                this@BuddyAutoFrameLayout,
                "alpha",
                1.0f,
                0.0f
            )
        alpha0?.duration = 1500

        // The slide shifts each tracked view by 0 up to 20dp, on top of its base offset.
        animator = ValueAnimator.ofFloat(0.0f, SizeUtils.dp2px(20.0f).toFloat())

        animator?.duration = 2000

        animator?.addUpdateListener{

            myViewList.forEachIndexed { index, view ->
                if (view.tag is Float && it.animatedValue is Float) {
                    // The position is the base offset kept in the tag plus the current slide. At a
                    // density of 3, a view with tag 60 px at animatedValue 30 gets translationX
                    // 90.
                    view.translationX = ((view.tag) as Float) + it.animatedValue as Float
                }
            }
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                //动画结束时
                try {
                    // Child 0 is the oldest avatar, the one alpha0 faded out during this cycle.
                    val removeView = getChildAt(0)
                    this@BuddyAutoFrameLayout.removeView(removeView)
                    // The cast assumes a container holding an ImageView at index 0. Any failure is
                    // swallowed, but the repost below still runs.
                    val firstView = (removeView as ViewGroup).getChildAt(0) as ImageView
                    (removeView.getChildAt(0) as ImageView).setImageBitmap(null)
                    // The check avoids a duplicate, because the view normally never left the pool.
                    if (viewCache?.contains(removeView) != true) {
                        viewCache?.add(removeView)
                    }
                    if (myViewList.contains(removeView)) {
                        myViewList.remove(removeView)
                    }
                    myViewList.clear()
                    for (index in 0 until childCount) {
                        myViewList.add(getChildAt(index))
                    }
                    // Saves the final positions as the base offsets for the next slide.
                    myViewList.forEachIndexed { index, view ->
                        view.tag = view.translationX
                    }
                } catch (e: Exception) {

                }
                postDelayed(
                    autoPollTask,
                    (TIME_AUTO_POLL / 3)
                )

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                try {
                    // Rotates the queue. With an empty queue, head is null and is still passed to
                    // the loader.
                    var head = list?.pollFirst()
                    if (!TextUtils.isEmpty(head)) {
                        list?.add(head!!)
                    }

                    // Taking from the tail and re-adding at the head cycles the pool in order. The
                    // view is detached first because addView rejects a view that already has a
                    // parent.
                    val firstView = viewCache?.pollLast()
                    if (firstView?.parent != null) {
                        (firstView?.parent as? ViewGroup)?.removeView(firstView)
                    }
                    val params = LayoutParams(SizeUtils.dp2px(24.0f), SizeUtils.dp2px(24.0f))
                    viewCache?.addFirst(firstView)
                    params.setMargins(0, 0, 0, 0)
                    firstView?.visibility = View.VISIBLE
                    firstView?.translationX = 0f
                    (firstView as RadiusFrameLayout).getChildAt(0).apply {
                        (this as ImageView).setImageBitmap(null)
                    }
                    firstView.tag = firstView.translationX
                    GlideUtils.loadCircleImage(
                        mContext!!,
                        head,
                        firstView.getChildAt(0) as ImageView,
                        23f
                    )
                    // Kept GONE until alpha1's start listener makes it VISIBLE.
                    firstView.visibility = View.GONE
                    // Appended last, so it sits at offset 0 on the left while older views slide
                    // right.
                    addView(firstView, childCount, params)
                    alpha1?.target = firstView
                    // Resumes if stop paused it mid-fade; otherwise it starts a new fade.
                    if (alpha1?.isPaused == true) {
                        alpha1?.resume()
                    } else {
                        alpha1?.start()
                    }
                    val zeroView = getChildAt(0)
                    alpha0?.target = zeroView
                    if (alpha0?.isPaused == true) {
                        alpha0?.resume()
                    } else {
                        alpha0?.start()
                    }
                } catch (e: Exception) {

                }
            }
        })

        // Calls ValueAnimator's setDurationScale by reflection with 1, for the slide animator
        // only. Failures are only printed.
        resetDurationScale(animator)
    }

    /**
     * Builds five white, rounded 24dp containers, each with a 23dp centered ImageView. The clear
     * is a no-op on the first call because the pool is still null.
     */
    private fun initViewCache() {
        viewCache?.clear()
        for (index in 0 until 5) {
            val imageView = ImageView(mContext)
            val roundView = RadiusFrameLayout(mContext)
            roundView.setRadius(SizeUtils.dp2px(50.0f))
            roundView.setSolidColor(Color.parseColor("#FFFFFF"))
            roundView.setSolidWidth(SizeUtils.dp2px(1.0f))
            val imgParams = LayoutParams(SizeUtils.dp2px(23.0f), SizeUtils.dp2px(23.0f)).apply {
                gravity = Gravity.CENTER
            }
            roundView.addView(imageView, imgParams)
            if (viewCache == null) {
                viewCache = LinkedList<View?>()
            }
            (roundView.tag) = roundView.translationX
            viewCache?.add(roundView)
        }
    }

    /**
     * Pauses rather than cancels, so AutoPollTask can later resume the cycle from where it
     * stopped.
     */
    private fun stop() {
        runningFlag = false
        if (animator?.isRunning == true) {
            animator?.pause()
        }
        if (alpha1?.isRunning == true) {
            alpha1?.pause()
        }
        if (alpha0?.isRunning == true) {
            alpha0?.pause()
        }
        removeCallbacks(autoPollTask)
    }


    /**
     * Restarts cleanly if already running, then begins the first slide after 500 ms.
     */
    private fun start() {
        if (runningFlag) {
            //正在运行
            stop()
        }
        canRun = true
        runningFlag = true
        postDelayed(autoPollTask, 500)
    }

    /**
     * Cancelling a running slide fires its end listener, which reposts the task. removeCallbacks
     * comes after the cancels, so it also drops that repost.
     */
    private fun cancel() {
        runningFlag = false
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        if (alpha1?.isRunning == true) {
            alpha1?.cancel()
        }
        if (alpha0?.isRunning == true) {
            alpha0?.cancel()
        }
        removeCallbacks(autoPollTask)
    }

    /**
     * After this, calls that take a view from the pool get null, and the resulting failures are
     * caught.
     */
    fun clearCache() {
        if (viewCache != null) {
            viewCache?.clear()
            viewCache = null
        }
    }


    /**
     * Ignored while already running, so it never resets a cycle in progress.
     */
    fun startAutoScrolling() {
        if (runningFlag) {
            return
        }
        start()
    }


    fun cancelAutoScrolling() {
        cancel()
    }


    fun stopAutoScrolling() {
        stop()
    }

    /**
     * Reports only the slide animator, so it returns false during the 500 ms gap between slides.
     */
    fun getRunning(): Boolean {
        return if (animator != null) {
            animator!!.isRunning
        } else false
    }

    /**
     * Note that it polls from the caller's list too, removing up to two entries from it.
     */
    fun setList(headImgList: LinkedList<String>) {
        removeAllViews()
        list = LinkedList()
        list!!.addAll(headImgList)
        // Resets every pooled view's position, alpha and visibility and detaches it, so any view
        // can be re-added.
        viewCache?.forEach {
            it?.translationX = 0f
            it?.alpha = 1f
            it?.visibility = VISIBLE
            if(it?.parent !=null){
                (it?.parent as? ViewGroup)?.removeView(it)
            }
        }
        myViewList.clear()
        for (index in 0 until 2) {
            try {
                // With fewer than two images, fewer avatars are shown.
                if (headImgList.isEmpty()) {
                    continue
                }
                var head: String? = headImgList.pollFirst()
                val cacheView = viewCache?.get(index) as? RadiusFrameLayout
                try {
                    GlideUtils.loadCircleImage(
                        mContext!!,
                        head,
                        cacheView?.getChildAt(0) as ImageView,
                        23f
                    )
                } catch (e: Exception) {

                }
                val params = LayoutParams(SizeUtils.dp2px(24.0f), SizeUtils.dp2px(24.0f))
                if (index == 0) {
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.setMargins(SizeUtils.dp2px(20.0f) * index, 0, 0, 0)
                }
                // Each avatar is inserted at position 0 with a margin of 20dp × index. The second
                // avatar becomes child 0 at the far right and is the first to fade out.
                addView(cacheView, 0, params)
                cacheView?.tag = cacheView?.translationX
                cacheView?.apply { myViewList.add(this) }
                // Rotates `list` past each shown image. For example, [a,b,c] shows a and b and
                // leaves [c,a,b], so the first slide loads c.
                head = list?.pollFirst()
                if (!TextUtils.isEmpty(head)) {
                    list?.add(head!!)
                }
            } catch (e: Exception) {
                // Any failure stops seeding the remaining slots.
                break
            }
        }
    }

    fun resetDurationScale(valueAnimator: ValueAnimator?) {
        if (valueAnimator != null) {
            try {
                val method: Method = ValueAnimator::class.java.getMethod(
                    "setDurationScale",
                    Float::class.javaPrimitiveType
                )
                method.invoke(valueAnimator, 1)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Holds the layout weakly and does nothing once it has been collected. It resumes a paused
     * slide together with its fades, otherwise starts a new slide. On an exception it cancels all
     * three animators and retries after one second.
     */
    class AutoPollTask(reference: BuddyAutoFrameLayout) : Runnable {
        private val mReference: WeakReference<BuddyAutoFrameLayout> = WeakReference(reference)
        override fun run() {
            try {
                var layout: BuddyAutoFrameLayout? = mReference.get()
                if (layout != null) {
                    if (layout.animator?.isPaused == true) {
                        // 开启任务滚动, 完成无缝滚动
                        layout.animator?.resume()
                        if (layout.alpha1?.isPaused == true) {
                            layout.alpha1?.resume()
                        }
                        if (layout.alpha0?.isPaused == true) {
                            layout.alpha0?.resume()
                        }
                    } else {
                        layout.animator?.start()
                    }
                }

            } catch (e: Exception) {
                val layout = mReference.get()
                layout?.animator?.cancel()

                layout?.alpha1?.cancel()
                layout?.alpha0?.cancel()

                layout?.postDelayed(layout.autoPollTask, 1000)
            }

        }
    }
}
