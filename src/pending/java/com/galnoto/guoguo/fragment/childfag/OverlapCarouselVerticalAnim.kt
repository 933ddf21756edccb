/*
 * Runs a two-slot vertical carousel. topView shows the current item and downView waits one height
 * below it. Every 3 seconds a handler message starts a 1-second animation that slides and fades
 * topView up while downView slides into place. When that ends the two views swap roles, index
 * moves on, and the next item is bound into the new downView. A second animation scrolls the top
 * view sideways up to the width stored in its tag. start(list) must run first; stopAnimator halts
 * everything until resumeAnimator.
 */
package com.galnoto.guoguo.fragment.childfag

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvimex.im.framework.imbase.widget.isVisible
import com.solvimex.im.framework.imbase.widget.visible
import com.galnoto.guoguo.fragment.childfag.commons.exts.valueAnim
import com.galnoto.guoguo.fragment.childfag.commons.layout.dp

class OverlapCarouselVerticalAnim<T>(
    var topView: ConstraintLayout,
    var downView: ConstraintLayout,
    val container: View
) {
    /**
     * Caller-supplied binder that fills a slot with an item; isTopView is true only for the first
     * item placed by start.
     */
    var onBindItemView: ((index: Int, t: T, viewGroup: ConstraintLayout, isTopView: Boolean) -> Unit)? =
        null
    var isCancel = false
    var height = 53.dp

    var isStart = false

    private fun addView(index: Int, t: T, viewGroup: ConstraintLayout, isTopView: Boolean = false) {
        onBindItemView?.invoke(index, t, viewGroup, isTopView)
    }

    private val mutableList = mutableListOf<T>()

    /**
     * Position in mutableList of the item held by downView; start resets it to 1.
     */
    var index = 1

    private val anim by lazy {
        valueAnim {
            values = floatArrayOf(0f, 1f)
            action = { updateValue(it, height) }
            duration = 1000L
            // isCancel is checked so that a stop during the animation does not schedule another
            // cycle.
            onEnd = { _, _ ->
                moveEndToStart()
                if (!isCancel) {
                    setupRepeat()
                }
            }
        }
    }

    private val scroll by lazy {
        valueAnim {
            interpolator = LinearInterpolator()
            action = { updateHorizontal(it) }
            duration = 2500L
            onCancel = { _, _ ->
                topView?.scrollTo(0, 0)
            }
        }
    }

    private val MSGID = 10001
    private val mHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Skips duplicate messages so a running swap is never restarted midway.
            if (msg.what == MSGID && !anim.animator.isRunning) {
                anim.start()
            }
        }
    }

    private fun moveEndToStart() {
        // The faded old top is parked one height below, fully opaque, ready to become the new
        // downView.
        topView.translationY = height.toFloat()
        topView.alpha = 1f
        downView.translationY = 0f
        val temp = topView
        topView = downView
        downView = temp
        setScrollStart()
        downView.scrollTo(0, 0)
        // Wraps around, e.g. size 3 and index 2 becomes 3, then 0.
        index++
        if (index > mutableList.size - 1) index = 0
        // With two items each view keeps its own item after the swap, so no rebinding is needed.
        if (mutableList.size < 3) return
        downView.removeAllViews()
        mutableList[index].run {
            addView(index, this, downView)
        }
    }

    private fun setScrollStart() {
        if (!scroll.animator.isRunning) {
            (topView?.tag as? Int)?.run {
                if (this > 0) {
                    scroll.values = intArrayOf(0, this)
                    scroll.start()
                }
            }
        }
    }

    private fun setupRepeat() {
        // The 3000 ms delay is the pause between swaps.
        mHandle.sendMessageDelayed(mHandle.obtainMessage(MSGID), 3000)
    }

    private fun updateHorizontal(value: Any) {
        val x = value as Int
        topView.scrollTo(x, 0)
    }

    private fun updateValue(value: Any, height: Int) {
        // At value 0.25 alpha is 0.5, top moves up height/4 and down sits 0.75 height below. Past
        // 0.45 alpha drops under 0.1 and snaps to 0.
        var alpha = 1f - (value as Float) * 2
        if (alpha < 0.1) {
            alpha = 0f
        }
        topView.alpha = alpha
        topView.translationY = -height * value
        downView.translationY = height * (1 - value)
    }

    fun addElement(t: T) {
        mutableList.add(t)
    }

    fun getCarouseList() = mutableList
    fun getList() = mutableList

    /**
     * Returns the item currently in topView, which is index minus one with wraparound, e.g. index
     * 0 of 3 gives item 2; an empty list gives null.
     */
    fun getData(): T? {
        var newIndex = index
        if (newIndex == 0) {
            newIndex = mutableList.size
        }
        newIndex--
        return mutableList.getOrNull(newIndex)
    }

    /**
     * 启动动画
     */
    fun resumeAnimator(list: List<T>) {
        // Only the first call rebuilds the slots; later calls just restart scrolling and the swap
        // timer.
        if (!isStart) {
            start(list)
        }

        if (!container.isVisible()) {
            container.visible()
        }
        // A single item has nothing to rotate.
        if (list.size < 2) return
        setScrollStart()
        isCancel = false
        setupRepeat()
    }

    /**
     * 设置down view可以移出的距离，推荐直接写成item的宽度
     */
    fun setDownViewOutWidth(outWidth: Int) {
        // The tag stays with the view as roles swap, so setScrollStart reads whichever view is on
        // top.
        downView?.tag = outWidth
    }

    /**
     * 设置top view可以移出的距离，推荐直接写成item的宽度
     */
    fun setTopViewOutWidth(outWidth: Int) {
        topView?.tag = outWidth
    }

    /**
     * 上下轮播其实不是轮播，而是动画，仅动画播放时属于运行中，注意与resume和start区分
     */
    fun isRunning() = anim.animator.isRunning

    fun start(list: List<T>) {
        isStart = true
        if (!container.isVisible()) {
            container.visible()
        }
        // Clears running animations and pending messages before the list and views are reset.
        stopAnimator()
        index = 1
        mutableList.clear()
        mutableList.addAll(list)
        topView.removeAllViews()
        downView.removeAllViews()
        if (list.isEmpty()) return
        topView.translationY = 0f
        addView(0, list[0], topView, true)

        if (list.size < 2) return
        setScrollStart()

        // Matches updateValue at value 0, one height below.
        downView.translationY = height.toFloat()
        addView(1, list[1], downView)
        isCancel = false
        setupRepeat()
    }

    /**
     * 停止动画，需要手动调用resume重新启动
     */
    fun stopAnimator() {
        isCancel = true
        if (anim.animator.isRunning) {
            anim.cancel()
        }
        if (scroll.animator.isRunning) {
            scroll.cancel()
        }
        // Drops any delayed swap message still queued.
        mHandle.removeCallbacksAndMessages(null)
    }

    fun stopAnimatorToEnd() {
        // Ends the swap animation at its final position instead of stopping midway; isCancel is
        // set first so no new cycle is scheduled.
        isCancel = true
        if (anim.animator.isRunning) {
            anim.animator.end()
        }
        if (scroll.animator.isRunning) {
            scroll.animator.cancel()
        }
        mHandle.removeCallbacksAndMessages(null)
    }

}
