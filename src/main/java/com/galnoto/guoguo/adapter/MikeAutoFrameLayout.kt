/*
 * Shows a row of overlapping circular avatars that slides one step to the right in a loop, fading
 * a new avatar in at the left and the rightmost one out. setList fills the row from a pool of five
 * reusable framed image views and keeps a rotating copy of the URL list. startAutoScrolling posts
 * AutoPollTask, which starts the slide animator. Each slide's start listener adds the next avatar
 * and starts both fades; its end listener removes the faded child, returns it to the pool, stores
 * each child's translationX in its tag and posts the task again. stop pauses the animators so the
 * task can resume mid-slide, while cancel resets them.
 */
package com.galnoto.guoguo.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.LinkedList

class MikeAutoFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val DEFAULT_VISIBLE_COUNT = 4
        private const val MAX_VISIBLE_COUNT = 4
        private const val DEFAULT_AVATAR_SIZE_DP = 18
        private const val DEFAULT_AVATAR_STEP_DP = 14
    }

    /**
     * Moves every view in myViewList from its tagged start translationX by an offset of 0 up to
     * avatarStepPx over 2000 ms; its listeners drive each cycle.
     */
    var animator: ValueAnimator? = null
    private var autoPollTask: AutoPollTask? = null
    private val TIME_AUTO_POLL = 1500L
    private var list: LinkedList<String>? = null
    /**
     * alpha1 fades the newly added avatar in over 1200 ms and alpha0 fades child 0, the rightmost
     * avatar, out over 1500 ms; both get a new target at every slide start.
     */
    var alpha1: ObjectAnimator? = null
    var alpha0: ObjectAnimator? = null
    /**
     * Set by start and cleared by stop and cancel; startAutoScrolling reads it so a second call
     * does nothing. getRunning asks the animator instead.
     */
    internal var running = false
    private var canRun = false
    private var visibleCount = DEFAULT_VISIBLE_COUNT
    private var avatarSizeDp = DEFAULT_AVATAR_SIZE_DP
    private var avatarSizePx = SizeUtils.dp2px(DEFAULT_AVATAR_SIZE_DP.toFloat())
    private var avatarStepPx = SizeUtils.dp2px(DEFAULT_AVATAR_STEP_DP.toFloat())
    /**
     * Views the slide animator moves. It is rebuilt from the children when a slide ends, so the
     * avatar added at slide start stays in the left slot during that slide while the others move
     * one step right.
     */
    private val myViewList: MutableList<View> = mutableListOf()
    /**
     * Pool of five framed image views: setList places four and the fifth is the spare that the
     * next slide brings in. It is null after clearCache until initViewCache runs again.
     */
    private var viewCache: LinkedList<View>? = null
    private var context: Context? = context

    init {
        initView()
    }

    /**
     * Unlike stop, this cancels the animators so the next run starts from the beginning.
     * Animator.cancel also delivers onAnimationEnd, which posts autoPollTask; removeCallbacks runs
     * last, so that post is dropped as well.
     */
    private fun cancel() {
        running = false
        if (animator != null && animator!!.isRunning) {
            animator?.cancel()
        }
        if (alpha1 != null && alpha1!!.isRunning) {
            alpha1?.cancel()
        }
        if (alpha0 != null && alpha0!!.isRunning) {
            alpha0?.cancel()
        }
        removeCallbacks(autoPollTask)
    }

    private fun initView() {
        autoPollTask = AutoPollTask(this)
        initViewCache()
        alpha1 = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        alpha1?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The new avatar is added as GONE, so it only becomes visible here, when its fade
                // from alpha 0 begins.
                val target = alpha1?.target as View
                target.visibility = View.VISIBLE

            }
        })
        alpha1?.setDuration(1200)
        alpha0 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        alpha0?.setDuration(1500)
        // The range is one avatar step, so each slide moves the row right by exactly the overlap
        // spacing, 14 dp by default.
        animator = ValueAnimator.ofFloat(0F, avatarStepPx.toFloat())
        animator?.setDuration(2000)
        animator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            for (view in myViewList) {
                if (view.tag is Float && view.tag != null) {
                    val startTranslationX = view.tag as Float
                    if (animation.animatedValue != null && animation.animatedValue is Float) {
                        val offset = animation.animatedValue as Float
                        // The offset is added to the tag, not to the current translationX, so each
                        // frame is absolute. With a tag of 28 px and a step of 14 px, the view
                        // ends the slide at 42 px.
                        view.translationX = startTranslationX + offset
                    }
                }
            }
        })

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    // Child 0 is the rightmost avatar, the one alpha0 faded out, because setList
                    // inserts at index 0 and new avatars are appended last.
                    val removeViewSwap: View? = getChildAt(0)
                    removeView(removeViewSwap)
                    val imageView: ImageView = (removeViewSwap as ViewGroup).getChildAt(0) as ImageView
                    (removeViewSwap.getChildAt(0) as ImageView).setImageBitmap(null)
                    // The removed view normally came from the pool and is still in it, because
                    // onAnimationStart puts back each view it takes, so this check keeps the pool
                    // at five distinct views.
                    if (viewCache?.contains(removeViewSwap) != true) {
                        viewCache?.add(removeViewSwap)
                    }
                    if (myViewList.contains(removeViewSwap)) {
                        myViewList.remove(removeViewSwap)
                    }
                    myViewList.clear()
                    for (i in 0 until childCount) {
                        myViewList.add(getChildAt(i))
                    }
                    // Recording the end positions as tags makes the next slide continue from here
                    // instead of jumping back.
                    for (view in myViewList) {
                        view.tag = view.translationX
                    }
                } catch (e: Exception) {
                }
                // Posted even when the block above throws, so one failed cycle doesn't end the
                // loop; the 500 ms is the pause between slides.
                postDelayed(autoPollTask, 500)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                try {
                    // Rotates the URL copy: the head is taken and appended again, so [e, f, a]
                    // loads e and leaves [f, a, e]. Empty strings are not put back.
                    var pollFirst = list?.pollFirst()
                    if (!TextUtils.isEmpty(pollFirst)) {
                        list?.add(pollFirst!!)
                    }
                    // Takes the pool's tail, detaches it from any parent and pushes it back at the
                    // head, so the same five views keep circulating.
                    var radiusFrameLayout = viewCache?.pollLast()
                    if (radiusFrameLayout != null && radiusFrameLayout.parent != null) {
                        (radiusFrameLayout.parent as? ViewGroup)?.removeView(radiusFrameLayout)
                    }
                    val lp = LayoutParams(avatarSizePx, avatarSizePx)
                    viewCache?.addFirst(radiusFrameLayout!!)
                    lp.setMargins(0, 0, 0, 0)
                    radiusFrameLayout?.visibility = View.VISIBLE
                    radiusFrameLayout?.translationX = 0F

                    (radiusFrameLayout as RadiusFrameLayout).let {
                        (it.getChildAt(0) as ImageView).setImageBitmap(null)
                        // Its tag is reset to 0, but it isn't in myViewList until the slide ends,
                        // so it stays in the leftmost slot at margin 0 while the others slide.
                        it.tag = it.translationX
                        // 刷新头像
                        GlideUtils.loadCircleImage(context!!, pollFirst, it.getChildAt(0) as ImageView, avatarSizeDp.toFloat())
                        // Added hidden as the last child, so it draws on top of the rest.
                        it.visibility = View.GONE
                        addView(it, childCount, lp)
                        alpha1?.target = it
                        // If stop paused the fades mid-slide, they resume rather than restart.
                        if (alpha1 != null && alpha1!!.isPaused) {
                            alpha1!!.resume()
                        } else {
                            alpha1?.start()
                        }
                    }

                    alpha0?.target = getChildAt(0)
                    if (alpha0 != null && alpha0!!.isPaused) {
                        alpha0!!.resume()
                    } else {
                        alpha0?.start()
                    }
                } catch (e: Exception) {
                }
            }

        })
        // Applied only to the slide animator; the two fades are not passed here.
        resetDurationScale(animator)
    }

    /**
     * Builds five views, one more than MAX_VISIBLE_COUNT. Each is a circular RadiusFrameLayout
     * with a 1 dp edge that wraps an ImageView at child 0, which the listeners and setList cast
     * to. An existing pool is emptied first; views already on screen are left as they are.
     */
    private fun initViewCache() {
        viewCache?.clear()
        for (i in 0..4) {
            val imageView = ImageView(context)
            // 外层白色背景
            val roundLayout = RadiusFrameLayout(context)
            roundLayout.setRadius(SizeUtils.dp2px(50F))
            roundLayout.solidColor = getColorResource(R.color.white_skin_000)
            roundLayout.setSolidWidth(SizeUtils.dp2px(1F))
            // The image is SizeUtils.dp2px(1F) smaller than its frame and centred, so the frame's
            // solid edge shows around it. The size never drops below 1.
            val lp = LayoutParams((avatarSizePx - SizeUtils.dp2px(1F)).coerceAtLeast(1), (avatarSizePx - SizeUtils.dp2px(1F)).coerceAtLeast(1))
            lp.gravity = Gravity.CENTER
            roundLayout.addView(imageView, lp)
            if (viewCache == null) {
                viewCache = LinkedList()
            }
            roundLayout.tag = roundLayout.translationX
            viewCache?.add(roundLayout)
        }
    }

    /**
     * The first slide begins 500 ms after this call, when autoPollTask runs.
     */
    private fun start() {
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, 500);
    }

    /**
     * Reaches the layout through a WeakReference and does nothing once the layout has been
     * collected.
     */
    class AutoPollTask(reference: MikeAutoFrameLayout) : Runnable {
        private val mReference: WeakReference<MikeAutoFrameLayout> = WeakReference(reference)

        override fun run() {
            try {
                val view: MikeAutoFrameLayout? = mReference.get()
                if (view != null) {
                    // After stop, this resumes the slide and fades where they left off; otherwise
                    // it starts a new slide, whose start listener sets up the fades.
                    if (view.animator != null && view.animator!!.isPaused) {
                        view.animator?.resume()
                        if (view.alpha1 != null && view.alpha1!!.isPaused) {
                            view.alpha1?.resume()
                        }
                        if (view.alpha0 != null && view.alpha0!!.isPaused) {
                            view.alpha0?.resume()
                        }
                    } else {
                        view.animator?.start()
                    }
                }
            } catch (e: Exception) {
                // If starting or resuming throws, all three animators are cancelled and the task
                // is posted again after 1000 ms.
                val view: MikeAutoFrameLayout? = mReference.get()
                if (view != null) {
                    if (view.animator != null) {
                        view.animator?.cancel()
                    }
                    if (view.alpha1 != null) {
                        view.alpha1?.cancel()
                    }
                    if (view.alpha0 != null) {
                        view.alpha0?.cancel()
                    }
                    view.postDelayed(view.autoPollTask, 1000)
                }
            }
        }
    }

    /**
     * Pauses rather than cancels, so the next poll resumes mid-slide; removeCallbacks drops a
     * pending poll.
     */
    private fun stop() {
        running = false
        if (null != animator) {
            if (animator!!.isRunning) {
                animator?.pause()
            }
        }
        if (alpha1 != null && alpha1!!.isRunning) {
            alpha1?.pause()
        }
        if (alpha0 != null && alpha0!!.isRunning) {
            alpha0?.pause()
        }
        removeCallbacks(autoPollTask)
    }

    /**
     * After this, setList and the slide listeners find no pooled views until initViewCache runs
     * again, for example through setAvatarSize.
     */
    fun clearCache() {
        if (viewCache != null) {
            viewCache?.clear()
            viewCache = null
        }
    }

    fun startAutoScrolling() {
        if (running) {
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
     * Clamped to 1..4, so 7 becomes 4 and 0 becomes 1, and setList never asks the five-view pool
     * for more than it holds. The value is read by the next setList.
     */
    fun setVisibleCount(count: Int) {
        visibleCount = count.coerceIn(1, MAX_VISIBLE_COUNT)
    }

    /**
     * Values below 1 dp become 1. The new step changes the slide distance at once, and the new
     * size applies to the pool rebuilt here and to layout params made from now on.
     */
    fun setAvatarSize(sizeDp: Int, stepDp: Int) {
        avatarSizeDp = sizeDp.coerceAtLeast(1)
        avatarSizePx = SizeUtils.dp2px(avatarSizeDp.toFloat())
        avatarStepPx = SizeUtils.dp2px(stepDp.coerceAtLeast(1).toFloat())
        animator?.setFloatValues(0F, avatarStepPx.toFloat())
        initViewCache()
    }

    /**
     * Reports the animator itself, so the result is false in the 500 ms gaps between slides even
     * while running is true.
     */
    fun getRunning(): Boolean {
        return if (animator != null) {
            animator!!.isRunning
        } else {
            false
        }
    }

    /**
     * The rotation works on the copy, but the loop below polls the caller's list directly and
     * removes up to visibleCount items from it.
     */
    fun setList(list: LinkedList<String>) {
        this@MikeAutoFrameLayout.removeAllViews()
        this@MikeAutoFrameLayout.list = LinkedList()
        this@MikeAutoFrameLayout.list?.addAll(list)
        // 重置 初始化缓存中的自定义View
        viewCache?.forEach { cache ->
            cache?.translationX = 0F
            cache?.alpha = 1F
            cache?.visibility = View.VISIBLE
            if (cache != null && cache.parent != null) {
                (cache.parent as? ViewGroup)?.removeView(cache)
            }
        }
        myViewList.clear()
        try {
            // With four visible and URLs [a, b, c, d, e], a gets margin 0, b one step, c two and d
            // three. Each is inserted at index 0, so d becomes child 0 and a becomes the top
            // child, on the left.
            for (i in 0 until visibleCount) {
                if (list.isEmpty()) {
                    continue
                }
                val pollFirst = list.pollFirst()
                val cache = viewCache?.get(i)
                val roundLayout = cache as? RadiusFrameLayout
                try {
                    val imageView = (roundLayout?.getChildAt(0)) as ImageView
                    GlideUtils.loadCircleImage(context!!, pollFirst, imageView, avatarSizeDp.toFloat())
                } catch (e: Exception) {
                }
                val lp = LayoutParams(avatarSizePx, avatarSizePx)
                if (i == 0) {
                    lp.setMargins(0, 0, 0, 0)
                } else {
                    lp.setMargins(avatarStepPx * i, 0, 0, 0)
                }
                addView(roundLayout, 0, lp)
                roundLayout?.tag = roundLayout?.translationX?:0f
                roundLayout?.let {
                    myViewList.add(it)
                }

                // Rotates the copy once per avatar shown, so after four it reads [e, a, b, c, d]
                // and the first slide loads e.
                var c = this@MikeAutoFrameLayout.list?.pollFirst()
                if (!TextUtils.isEmpty(c)) {
                    this@MikeAutoFrameLayout.list?.add(c!!)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Looks up ValueAnimator.setDurationScale(float) by reflection and calls it with 1. If the
     * lookup or the call fails, the stack trace is printed and nothing else changes.
     */
    fun resetDurationScale(valueAnimator: ValueAnimator?) {
        if (valueAnimator != null) {
            try {
                val method = ValueAnimator::class.java.getMethod("setDurationScale",
                        Float::class.javaPrimitiveType)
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


}
