/*
 * Builds and plays the gift animations in a chatroom mic layout: number pop-ups, SVGA track
 * animations that travel from the sender to each recipient, and the two-phase flight of a gift
 * cover from the sender's slot to the screen centre and on to the recipients. addGiftAnimView must
 * run first. It creates one hidden ImageView per mic slot together with its offset to the screen
 * centre, and playNormalGiftTrackAnim later moves those views by that offset. Animators and views
 * are taken from shared pools through createAnimator and the obtain functions. They go back to the
 * pools through releaseAnimator, recycle and removeViews. All state lives in this singleton
 * object, so clear() and remove() cancel work that is still pending.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import androidx.core.util.Pools
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GiftAnimationUtils2 {
    /**
     * Holds up to 40 idle animators that createAnimator reuses; releaseAnimator and recycle put
     * them back, and a pooled animator keeps any duration and listeners it had before.
     */
    internal val animatorPool = Pools.SimplePool<Animator>(40)
    /**
     * Idle SVGAImageViews that removeViews returns and obtainImageView hands out again;
     * obtainImageView discards any acquired object that is not an SVGAImageView.
     */
    internal val sPoolView = Pools.SimplePool<View>(20)
    /**
     * Idle TextViews for obtainTextView; clear() drains every entry and detaches each one, so the
     * pool is empty afterwards.
     */
    internal val sPoolTextView: Pools.SimplePool<View> = Pools.SimplePool(20)
    /**
     * clear() stops every view in this list and removeViews drops one; the list is never cleared
     * wholesale.
     */
    internal val sVGAImageViews: MutableList<SVGAImageView> = mutableListOf()
    /**
     * Delayed runnables posted by playGiftNumAnim, kept so remove() can cancel the ones that have
     * not run yet.
     */
    internal val textViewRunnables = mutableListOf<Runnable>()
    /**
     * clear() cancels the running animators in this list and then empties it.
     */
    internal val textViewAnimators: MutableList<Animator> = mutableListOf()

    /**
     * Sender phase of the current normal gift flight; the next flight and clear() cancel it and
     * set it to null.
     */
    internal var mFirstAnimatorSet: AnimatorSet? = null
    internal var mSecondAnimatorSet: AnimatorSet? = null
    /**
     * Overwritten with the mic RecyclerView's child count in addGiftAnimView;
     * playNormalGiftTrackAnim refuses to play while giftAnimViewList holds fewer views than this.
     */
    internal var micCount = 5//麦位数量
    /**
     * Scale-up animators for recipient slots in the current flight; secondAnimatorList holds the
     * matching fly-back animators, and both are rebuilt on every flight.
     */
    internal val firstAnimatorList = ArrayList<ObjectAnimator>()
    internal val secondAnimatorList = ArrayList<ObjectAnimator>()

    /**
     * 根据麦位创建礼物飞行动画使用的View
     * @param context 上下文
     * @param rvMic 麦位RecyclerView
     * @param giftAnimContainer 动画容器
     * @param giftAnimViewList 创建好的礼物动画View集合
     */
    fun addGiftAnimView(
        context: AppCompatActivity,
        rvMic: RecyclerView?,
        giftAnimContainer: FrameLayout?,
        giftAnimViewList: MutableList<LowGiftBean>,
    ) {
        // A null RecyclerView leaves the list untouched, and the try only covers scheduling the
        // post.
        rvMic?.let { view ->
            try {
                // Posting defers the work until after layout, so the child count and the on-screen
                // positions are final.
                view.post {
                    micCount = view.childCount
                    // If the view count already equals the slot count the existing views are kept,
                    // so repeated calls with an unchanged mic layout cost nothing.
                    if (giftAnimViewList.size == micCount) {
                        return@post
                    }
                    // Stale views are detached from the container before the list is rebuilt, so
                    // repeated rebuilds do not pile up orphan views.
                    giftAnimViewList.forEach { giftAnimContainer?.removeView(it.view) }
                    giftAnimViewList.clear()
                    val bounds = WindowMetricsCalculator.getOrCreate()
                        .computeCurrentWindowMetrics(context).bounds
                    val width = bounds.width()
                    val height = bounds.height()
                    for (index in 0 until view.childCount) {
                        val childView = view.getChildAt(index)
                        val position = IntArray(2)
                        // If a child has no lowGiftV view, position stays (0,0) and the gift view
                        // for that slot sits at the container's top-left corner.
                        childView.findViewById<View>(R.id.lowGiftV)?.getLocationOnScreen(position)
                        val giftImageView = ImageView(context).apply {
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setVisibility(View.GONE)
                        }
                        // The 72dp box is placed with margins equal to the anchor's screen
                        // coordinates.
                        val layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(72f), SizeUtils.dp2px(72f)).apply {
                            setMargins(position[0], position[1], 0, 0)
                        }
                        giftAnimContainer?.addView(giftImageView, layoutParams)
                        //到屏幕中心的偏移量
                        val x = width / 2 - position[0] - SizeUtils.dp2px(72f) / 2
                        // Example: window 1080x2340, anchor at (100,400), 72dp = 216px gives x =
                        // 540-100-108 = 332 and y = 1170-400-108 = 662, which centres the box on
                        // the screen when it is translated by (x,y).
                        val y = height / 2 - position[1] - SizeUtils.dp2px(72f) / 2
                        // Entries are added in child order, so list index i matches mic slot i,
                        // and playNormalGiftTrackAnim relies on this.
                        giftAnimViewList.add(LowGiftBean(giftImageView, x, y))
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("error msg :" + e.message)
            }
        }
    }

    /**
     * 创建属性动画。
     *
     * @param targetView    待播放动画的View对象。
     * @param propertyName  属性名称。
     * @param values        动画过程中使用的属性值。
     * @return 创建的ObjectAnimator对象。
     */
    internal fun createAnimator(
        targetView: View,
        propertyName: String,
        vararg values: Float,
    ): ObjectAnimator {
        // The reused animator gets a new target, property and values on each call, so the
        // placeholders from obtainAnimator never play.
        return obtainAnimator().apply {
            target = targetView
            setPropertyName(propertyName)
            setFloatValues(*values)
        }
    }

    //返回最后一个满足条件的key，没有则返回-1
    private fun SparseBooleanArray.findKey(block: (Boolean) -> Boolean): Int {
        // Scans every entry and keeps overwriting result, so the last matching key wins. Example:
        // {0:true, 2:false, 3:true} with { it } gives 3, and an empty array gives -1.
        var result = -1
        for (i in 0 until size()) {
            val key = keyAt(i)
            if (block(valueAt(i))) {
                result = key
            }
        }
        return result
    }

    private fun obtainAnimator(): ObjectAnimator {
        // On a pool miss this builds an animator with no target and dummy values, which
        // createAnimator then overwrites.
        return ((animatorPool.acquire() as? ObjectAnimator) ?: ObjectAnimator.ofFloat(null, null as String?, 0f, 0f))
    }

    private fun obtainImageView(context: AppCompatActivity): SVGAImageView {
        // The safe cast means that a pooled View that is not an SVGAImageView is dropped and a
        // fresh one is created.
        return ((sPoolView.acquire() as? SVGAImageView) ?: SVGAImageView(context))
    }

    fun obtainTextView(context: AppCompatActivity): TextView {
        // Public entry point used by playGiftNumAnim; a pool miss creates a new, unstyled
        // TextView.
        return ((sPoolTextView.acquire() as? TextView) ?: TextView(context))
    }

    /**
     * 释放ObjectAnimator动画对象们
     */
    internal fun releaseAnimator(vararg animatorSet: AnimatorSet?) {
        // Only direct ObjectAnimator children are pooled; nested AnimatorSets and other animator
        // types are skipped.
        animatorSet.forEach {
            it?.childAnimations?.forEach { animator ->
                if (animator is ObjectAnimator) {
                    try {
                        // SimplePool.release throws if the instance is already pooled. Logging
                        // that error still lets the finally block run.
                        animatorPool.release(animator)
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    } finally {
                        // Cancelling in finally means the animator stops whether or not the pool
                        // accepted it.
                        animator.cancel()
                    }
                }
            }
        }
    }

    /**
     * 移除View
     */
    internal fun removeViews(
        giftAnimationContainer: FrameLayout?,
        imageView: SVGAImageView,
        callback: () -> Unit
    ) {
        // Detaching happens before the try, so the view leaves the screen even if the cleanup that
        // follows throws.
        giftAnimationContainer?.removeView(imageView)
        try {
            imageView.stopAnimation()
            imageView.clear()
            sVGAImageViews.remove(imageView)
            // The view goes back to the pool only after its animation and video are cleared, so
            // the next user starts with an empty view.
            sPoolView.release(imageView)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        // Runs after the try block, so the caller is told the work is finished even when cleanup
        // threw.
        callback()
    }

    fun playGiftNumAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        normalMicRecyclerView: RecyclerView?,
        micList: List<MikeMultipleEntity>?,
        lowGiftAnimationView: FrameLayout?,
    ) {
        // The body runs later on the UI thread, so it reads giftMessage and micList as they are
        // when the runnable executes, not when it was posted.
        val runnable = Runnable {
            val textView = obtainTextView(context).apply {
                setTextColor(
                    ColorUtils.getColor(cn.calravio.chatroom.R.color.colorAccent)
                )
                setVisibility(View.VISIBLE)
            }
            val gift = giftMessage?.gift
            val giftCount = gift?.giftCount

            // For each recipient, finds the mic entry with the same uid and takes the RecyclerView
            // child at that same index. Recipients who are not seated, or whose row has no view,
            // are dropped by mapNotNull.
            val giftEntityList = giftMessage?.tos?.mapNotNull { to ->
                micList?.withIndex()?.find { to.uid == it.value.content?.uid }
                    ?.let {
                        (normalMicRecyclerView?.getChildAt(it.index))
                            ?.findViewById<View>(R.id.lowGiftVV2)
                            ?.let { v ->
                                val position = IntArray(2)
                                v.getLocationOnScreen(position)
                                // Every Triple shares the single TextView obtained above. The
                                // point is 24dp left of the anchor's horizontal centre and 24dp
                                // above its top edge.
                                Triple<Int, Int, TextView?>(
                                    position[0] + v.width / 2 - SizeUtils.dp2px(
                                        24f
                                    ),
                                    position[1] - SizeUtils.dp2px(24f),
                                    textView
                                )
                            }
                    }
            }

            // A missing gift count is passed on as 0.
            AnimationUtils.showAnimation(
                context,
                giftEntityList,
                giftCount ?: 0,
                lowGiftAnimationView
            )
        }
        /**
         * 播放礼物
         */
        textViewRunnables.add(runnable)
        // Recorded before posting, so remove(lowGiftAnimationView) can cancel it during the 800 ms
        // wait; with a null container nothing is posted, but the runnable is still recorded.
        lowGiftAnimationView?.postDelayed(runnable, 800)
    }

    fun clear() {
        try {
            // Both flight phases are cancelled and dropped, so no end listener from an old flight
            // can start a new phase after this.
            mSecondAnimatorSet?.cancel()
            mFirstAnimatorSet?.cancel()
            mFirstAnimatorSet = null
            mSecondAnimatorSet = null
            secondAnimatorList.clear()
            firstAnimatorList.clear()
            // AnimationUtils.clear() runs 6 s later on the main thread; this function returns
            // right away.
            CoroutineScope(Dispatchers.Main).launch {
                delay(6000L)
                AnimationUtils.clear()
            }

            // Draining the pool leaves it empty. Each TextView is hidden and detached from a
            // FrameLayout parent, and none is released back.
            var textView = sPoolTextView.acquire() as? TextView
            while (textView != null) {
                textView.setVisibility(View.GONE)
                textView.parent?.let {
                    (it as? FrameLayout)?.removeView(textView)
                }
                textView = sPoolTextView.acquire() as? TextView
            }
            // Removing the callback first keeps stopAnimation from firing onFinished, which would
            // call removeViews and onEnd for these views.
            sVGAImageViews.forEach {
                it.callback = null
                it.stopAnimation()
                it.clear()
            }


            // Only running animators are cancelled, but the list is emptied in every case.
            textViewAnimators.forEach {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            textViewAnimators.clear()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 播放入场动画
     * @param view 播放动画的View
     * @param onEnd 动画结束回调
     */
    fun entryAnimation(view: View, onEnd: (Animator?) -> Unit) {
        view.setVisibility(View.VISIBLE)
        // The fade-in and the slide share one 4200 ms set, so the view reaches full opacity just
        // as it settles.
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val s = ScreenUtils.getAppScreenWidth()
        val left = view.getLeft().toFloat()
        // Sliding by -left moves the view until its left edge meets its parent's left edge.
        // Example: left=300 animates translationX from 0 to -300.
        val translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -left)
        translationXAnimator.setInterpolator(DecelerateInterpolator())
        AnimatorSet().apply {
            // At the end the view is placed off to the right. With screen width 1080 and left=300,
            // translationX becomes 780, so the visual left edge sits at 1080.
            addListener(onEnd = {
                view.setTranslationX(s - left)
                onEnd(it)
            })
            playTogether(alphaAnimator, translationXAnimator)
            duration = 4200
            start()
        }
    }

    /**
     * 扩大触摸区域
     * @param view 需要扩大触摸区域的视图
     * @param top 顶部扩大的距离
     * @param bottom 底部扩大的距离
     * @param left 左侧扩大的距离
     * @param right 右侧扩大的距离
     */
    fun expandTouchArea(view: View, top: Int, bottom: Int, left: Int, right: Int) {
        val parentView = view.getParent() as View
        // Posted to the parent so getHitRect runs after layout and returns real bounds.
        parentView.post {
            val touchDelegateRect = Rect()
            view.getHitRect(touchDelegateRect)
            touchDelegateRect.top -= top
            touchDelegateRect.bottom += bottom
            touchDelegateRect.left -= left
            touchDelegateRect.right += right
            val touchDelegate = TouchDelegate(touchDelegateRect, view)
            // A parent holds only one TouchDelegate, so calling this for a second child of the
            // same parent replaces the first child's enlarged area.
            parentView.touchDelegate = touchDelegate
        }
    }

    fun recycle(instance: ObjectAnimator) {
        // SimplePool throws if this animator is already pooled, and does nothing if the pool is
        // full.
        animatorPool.release(instance)
    }

    fun remove(view: View?) {
        try {
            // Callbacks are removed only from the view passed in, which must be the container that
            // playGiftNumAnim posted to. The list is cleared either way.
            textViewRunnables.forEach {
                view?.removeCallbacks(it)
            }
            textViewRunnables.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放互动礼物动画
     * @param context 上下文
     * @param giftMessage 礼物消息
     * @param normalMicRecyclerView 普通麦位RecyclerView
     * @param micList 麦位实体列表
     * @param animContainer 动画容器
     * @param onEnd 动画结束回调
     */
    fun playInteractiveGiftsAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        normalMicRecyclerView: RecyclerView?,
        micList: List<MikeMultipleEntity>?,
        animContainer: FrameLayout?,
        onEnd: (String?, Int, Long) -> Unit,
    ) {
        // The default start point is the horizontal centre of the screen, three fifths of the way
        // down, for when the sender has no mic seat.
        var rootX = ScreenUtils.getAppScreenWidth() / 2
        var rootY = ScreenUtils.getAppScreenHeight() * 3 / 5


        // If the sender matches a seat, its anchor's screen position becomes the start point. When
        // several seats match, the last one wins.
        micList?.forEachIndexed { index, entity ->
            if (giftMessage?.from?.uid.equals(entity.content?.uid)) {
                val view = (normalMicRecyclerView?.getChildAt(index))?.findViewById<View>(R.id.lowGiftVV2)
                val position = IntArray(2)
                view?.getLocationOnScreen(position)
                rootX = position[0]
                rootY = position[1]
            }
        }
        // Each mic entry is checked against every recipient, so each matching (seat, recipient)
        // pair gets its own SVGA view and its own onEnd call.
        micList?.forEachIndexed { index, entity ->
            if (giftMessage != null) {
                giftMessage.tos?.forEach { to ->
                    if (to.uid.equals(entity.content?.uid)) {
                        val view = (normalMicRecyclerView?.getChildAt(index))
                            ?.findViewById<View>(R.id.lowGiftVV2)
                        val position = IntArray(2)
                        view?.getLocationOnScreen(position)
                        val svgaImageView = obtainImageView(context).apply {
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setVisibility(View.VISIBLE)
                        }
                        // The slot at index 0 gets a larger 106dp view; every other slot gets
                        // 80dp.
                        val layoutParams = if (index == 0) {
                            FrameLayout.LayoutParams(SizeUtils.dp2px(106f), SizeUtils.dp2px(106f)).apply {
                                setMargins(position[0], position[1], 0, 0)
                            }
                        } else {
                            FrameLayout.LayoutParams(SizeUtils.dp2px(80f), SizeUtils.dp2px(80f)).apply {
                                setMargins(position[0], position[1], 0, 0)
                            }
                        }
                        animContainer?.addView(svgaImageView, layoutParams)

                        val x1 = position[0]
                        val y1 = position[1]
                        // The translation starts at the sender's offset and ends at 0, so the view
                        // travels from the sender's anchor to its own slot. Example: root
                        // (540,1404), slot (100,400) starts at (440,1004).
                        val translationX = rootX - x1
                        val translationY = rootY - y1
                        val animatorSet = AnimatorSet().apply {
                            // Falls back to 708 ms when the gift gives no track duration; the same
                            // value is passed to onEnd.
                            duration = giftMessage.gift?.trackDuration ?: 708L
                            playTogether(
                                createAnimator(
                                    svgaImageView,
                                    "translationX",
                                    translationX.toFloat(),
                                    0f
                                ),
                                createAnimator(
                                    svgaImageView,
                                    "translationY",
                                    translationY.toFloat(),
                                    0f
                                )
                            )
                        }
                        val parser = SVGAParser(context)
                        // Pooled views may still hold an earlier drawable, bitmap or video, so all
                        // three are reset before reuse.
                        svgaImageView.setImageDrawable(null)
                        svgaImageView.setImageBitmap(null)
                        svgaImageView.setVideoItem(null)
                        svgaImageView.loops = 1
                        // A normal finish detaches and pools the view, then reports the seat uid,
                        // index and duration.
                        val svgaCallback = SimpleSVGACallback(onFinished = {
                            removeViews(animContainer, svgaImageView) {
                                onEnd.invoke(entity.content?.uid, index, giftMessage.gift?.trackDuration ?: 708L)
                            }
                        })
                        svgaImageView.callback = svgaCallback
                        try {
                            if (giftMessage.gift?.trackAnimationUrl?.isNotEmpty() == true) {
                                // The URL is rewritten by replaceOssUrl before decoding; an
                                // invalid URL throws, and the catch below handles it.
                                parser.decodeFromURL(URL(ImageLoader.replaceOssUrl(giftMessage.gift?.trackAnimationUrl)),
                                    object : SVGAParser.ParseCompletion {
                                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                            svgaImageView.setVideoItem(videoItem)
                                            // The translation start is staggered by 200 ms per
                                            // seat index, so seat 3 starts its move 600 ms after
                                            // its playback begins.
                                            animatorSet.startDelay = index * 200L
                                            svgaImageView.startAnimationV2(animItem = {
                                                animatorSet.start()
                                            })
                                        }

                                        // A decode failure cleans up and reports in the same way
                                        // as a normal finish, so the caller still gets onEnd for
                                        // this seat.
                                        override fun onError() {
                                            removeViews(animContainer, svgaImageView) {
                                                onEnd.invoke(entity.content?.uid, index, giftMessage.gift?.trackDuration ?: 708L)
                                            }
                                        }
                                    })
                            } else {
                                // With no track URL nothing plays, and the view is removed and
                                // reported at once.
                                removeViews(animContainer, svgaImageView) {
                                    onEnd.invoke(entity.content?.uid, index, giftMessage.gift?.trackDuration ?: 708L)
                                }
                            }
                        } catch (e: Exception) {
                            removeViews(animContainer, svgaImageView) {
                                onEnd.invoke(entity.content?.uid, index, giftMessage.gift?.trackDuration ?: 708L)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 普通礼物飞行动画
     * @param activity 上下文
     * @param giftMessage 礼物消息
     * @param micList 麦位实体列表
     * @param giftAnimViewList 礼物动画View列表
     * @param sevenUid 单独处理的用户ID
     * @param onEnd 动画结束回调
     */
    fun playNormalGiftTrackAnim(
        activity: AppCompatActivity,
        giftMessage: GiftsMessage?,
        micList: List<MikeMultipleEntity>?,
        giftAnimViewList: List<LowGiftBean>,
        sevenUid: String,
        onEnd: (Animator?) -> Unit,
    ) {
        //判断List数量是否已经变化，麦位数changed，赠送到麦位的集合上就要消失
        if (giftAnimViewList.size < micCount) {
            // Fewer prepared views than mic slots means addGiftAnimView has not caught up with a
            // seat change. The flight is skipped and onEnd gets null.
            onEnd.invoke(null)
            return
        }
        // Maps a mic index to a role: true for the sender and false for a recipient. Recipients
        // are written after the sender, so sending to oneself ends up as false.
        val giftDirectionMap = SparseBooleanArray()

        //循环找到要展示的view（本人+被打赏人）
        micList?.withIndex()?.forEach { w ->
            if (giftMessage?.from?.uid.equals(w.value.content?.uid)) {
                giftDirectionMap.put(w.index, true)
            }
            giftMessage?.tos?.forEach { to ->
                if (to.uid.equals(w.value.content?.uid)) {
                    giftDirectionMap.put(w.index, false)
                }
            }
        }
        //7号麦位单独处理
        if (giftMessage?.to?.uid.equals(sevenUid)) {
            // When the single target uid equals sevenUid, slot key 1 is forced into the map as a
            // recipient, whether or not that uid is seated.
            giftDirectionMap.put(1, false)
        }

        //结束上一次的动画
        mFirstAnimatorSet?.cancel()
        // The previous flight is cancelled and both animator lists are cleared before new
        // animators are built, so the animators of two flights never mix.
        mFirstAnimatorSet = null
        mSecondAnimatorSet?.cancel()
        mSecondAnimatorSet = null
        secondAnimatorList.clear()
        firstAnimatorList.clear()

        //第一步制作动画集合
        for (i in 0 until giftDirectionMap.size()) {
            //获取麦位索引
            val index = giftDirectionMap.keyAt(i)
            //获取方向
            val direction = giftDirectionMap.valueAt(i)
            //获取坐标
            val giftAnimViews = giftAnimViewList[index]
            // x and y are the offsets from the slot to the screen centre that addGiftAnimView
            // worked out. giftAnimViewList[index] needs the list to cover every mapped index.
            val x = giftAnimViews.x.toFloat() //坐标
            val y = giftAnimViews.y.toFloat() //坐标
            val view: View = giftAnimViews.view

            if (!activity.isFinishing && !activity.isDestroyed) {
                // The cover is loaded at 72dp times 2.7, the largest scale the view reaches, and
                // the load is skipped once the activity is finishing.
                GlideUtils.loadImage(
                    activity, giftMessage?.gift?.coverUrl, view as ImageView,
                    SizeUtils.dp2px(72f) * 2.7f, -1
                )
            }
            view.setScaleX(1f)
            view.setScaleY(1f)
            // A sender slot flies to the centre while growing to 2.7x over 1 s. If several sender
            // slots exist, each new set replaces the last, which matches findKey picking the last
            // true key below.
            if (direction) {
                //设置飞到屏幕中心
                mFirstAnimatorSet = AnimatorSet().apply {
                    duration = 1000L
                    this.playTogether(
                        createAnimator(view, "translationX", 0f, x),
                        createAnimator(view, "translationY", 0f, y),
                        createAnimator(view, "scaleX", 1f, 2.7f),
                        createAnimator(view, "scaleY", 1f, 2.7f)
                    )
                }
            } else {
                //设置飞到送给的人
                //目标麦位动画
                secondAnimatorList.add(createAnimator(view, "translationX", x, 0f))
                // A recipient view starts at the screen centre: it first grows from 1x to 2.7x
                // there, then flies back to its slot while shrinking to 1x.
                secondAnimatorList.add(createAnimator(view, "translationY", y, 0f))
                secondAnimatorList.add(createAnimator(view, "scaleX", 2.7f, 1f))
                secondAnimatorList.add(createAnimator(view, "scaleY", 2.7f, 1f))
                //先放大的动画
                firstAnimatorList.add(createAnimator(view, "scaleX", 1f, 2.7f))
                firstAnimatorList.add(createAnimator(view, "scaleY", 1f, 2.7f))
                // The recipient view is placed at the centre now but stays hidden until the second
                // phase starts.
                view.setTranslationX(x)
                view.setTranslationY(y)
            }
        }
        //第二步加入动画
        if (mFirstAnimatorSet != null) {
            //第一步走完后传送到送给的麦位
            val firstIndex = giftDirectionMap.findKey { it }
            // Picks the same sender slot whose set survived the loop above, so the listener shows
            // and hides the view that is actually animating.
            val lowGiftBean = giftAnimViewList.getOrNull(firstIndex)
            val view = lowGiftBean?.view
            //添加第一帧动画的动画监听器
            mFirstAnimatorSet?.addListener(
                onStart = {
                    view?.setVisibility(View.VISIBLE)
                },
                onEnd = {
                    view?.setVisibility(View.GONE)
                    view?.setTranslationX(0f)
                    view?.setTranslationY(0f)
                    view?.setScaleX(1f)
                    view?.setScaleY(1f)
                    if (activity.isFinishing || activity.isDestroyed) {
                        // If the activity is gone, the recipient phase is skipped and onEnd is
                        // called right away.
                        onEnd(it)
                    } else {
                        // Copies the lists so that a later clear of firstAnimatorList or
                        // secondAnimatorList does not change these sets.
                        val firstAnimatorSet = AnimatorSet().apply {
                            playTogether(firstAnimatorList.toList())
                        }
                        val secondAnimatorSet = AnimatorSet().apply {
                            playTogether(secondAnimatorList.toList())
                        }
                        mSecondAnimatorSet = AnimatorSet().apply {
                            // The 1500 ms applies to each child animation, so the grow phase and
                            // the fly-back phase each run 1.5 s, in order.
                            duration = 1500L
                            setInterpolator(AccelerateDecelerateInterpolator())
                            // play().before() makes all the scale-ups finish before any recipient
                            // starts to fly back.
                            play(firstAnimatorSet)?.before(secondAnimatorSet)
                            addListener(
                                onStart = {
                                    for (i in 0 until giftDirectionMap.size()) {
                                        if (!giftDirectionMap.valueAt(i)) {
                                            // Only recipient views are shown; the sender view was
                                            // already hidden when its phase ended.
                                            giftAnimViewList.getOrNull(giftDirectionMap.keyAt(i))?.view?.setVisibility(View.VISIBLE)
                                        }
                                    }
                                },
                                onEnd = { animator ->
                                    for (i in 0 until giftDirectionMap.size()) {
                                        // Every mapped slot view is hidden before onEnd runs,
                                        // whatever its role.
                                        giftAnimViewList.getOrNull(giftDirectionMap.keyAt(i))?.view?.setVisibility(View.GONE)
                                    }
                                    onEnd(animator)
                                }
                            )
                        }
                        mSecondAnimatorSet?.start()
                    }
                }
            )
            // Starting the sender set kicks off the chain; its end listener builds and starts the
            // recipient phase.
            mFirstAnimatorSet?.start()
        } else {
            //第一步如果是直接送给下一个，就直接开始下一步
            val firstAnimatorSet = AnimatorSet().apply {
                // With no sender seat, the recipients' grow-then-return sequence starts at once
                // from the screen centre.
                playTogether(firstAnimatorList.toList())
            }
            val secondAnimatorSet = AnimatorSet().apply {
                this.playTogether(secondAnimatorList.toList())
            }
            //小-大-小，都是一次完成
            mSecondAnimatorSet = AnimatorSet().apply {
                // Same timing as the chained path: two sequential 1.5 s phases with
                // accelerate-decelerate easing.
                duration = 1500L
                setInterpolator(AccelerateDecelerateInterpolator())
                play(firstAnimatorSet)?.before(secondAnimatorSet)
                //添加第二帧动画的动画监听器
                addListener(
                    onStart = {
                        for (i in 0 until giftDirectionMap.size()) {
                            if (!giftDirectionMap.valueAt(i)) {
                                giftAnimViewList.getOrNull(giftDirectionMap.keyAt(i))?.view?.setVisibility(View.VISIBLE)
                            }
                        }
                    },
                    onEnd = { animator ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // Views are hidden only while the activity is alive, but onEnd is
                            // called in every case.
                            for (i in 0 until giftDirectionMap.size()) {
                                giftAnimViewList.getOrNull(giftDirectionMap.keyAt(i))?.view?.setVisibility(View.GONE)
                            }
                        }
                        onEnd(animator)
                    }
                )
            }
            mSecondAnimatorSet?.start()
        }
    }
}
