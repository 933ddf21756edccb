/*
 * Plays queued chest gift animations on each mike seat, one item at a time per seat, driven by
 * messages on a main-thread Handler whose what value is the seat index. A message looks up the
 * seat's views and the head of its ChestBean queue, loads that item's animated WebP with Glide,
 * plays it once, then runs a 2.5 s scale-in post animation that shows the gift cover. When the
 * post animation ends the item is removed and a message for the same seat is posted 300 ms later,
 * so the chain repeats until the queue is empty; the chest view is then hidden and an emote view
 * restored. All per-seat state lives in maps keyed by seat position, and release() stops pending
 * messages, animators, loads and drawables.
 */
package cn.calravio.chatroom.pk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.GlideUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Queue

/**
 * Needs the owning activity for Glide requests and lifecycle checks, and the seat container for
 * looking up each seat's views.
 */
class GiftAnimationManager(
    private val activity: FragmentActivity,
    private val mikeContainer: ChatVoiceMemberView
) {
    /**
     * Per-seat phase: Loading while Glide fetches, Playing while the WebP runs, PostProcessing
     * during the cover animation, Idle between items or after a reset.
     */
    sealed class AnimationState {
        object Idle : AnimationState()
        object Loading : AnimationState()
        object Playing : AnimationState()
        object PostProcessing : AnimationState()
    }

    /**
     * Main-looper handler, so every step of the chain, including delayed restarts, runs on the UI
     * thread; release() empties its queue.
     */
    private val chestHandler = Handler(Looper.getMainLooper(), HandlerCallback())

    /**
     * WebP drawable currently playing on each seat, kept so it can be stopped when replaced, reset
     * or released.
     */
    private val activeAnimations = mutableMapOf<Int, WebpDrawable>()
    /**
     * Pending chest items per seat; the head stays in the queue while it loads and plays and is
     * removed only by completeAnimation.
     */
    private val giftWebps = mutableMapOf<Int, Queue<ChestBean>>()
    /**
     * Set to false when a seat is reset.
     */
    private val giftWebpsMap = mutableMapOf<Int, Boolean>()
    /**
     * Read on reset: true makes giftEmote reappear and hides giftEmote1.
     */
    private val giftGifInteracts = mutableMapOf<Int, Boolean>()
    /**
     * Read on reset when giftGifInteracts is not true: true makes giftEmote1 reappear.
     */
    private val giftGifMap = mutableMapOf<Int, Boolean>()
    private val animationStates = mutableMapOf<Int, AnimationState>()
    /**
     * Latest post animation per seat, overwritten each cycle and cancelled on release.
     */
    private val postAnimators = mutableMapOf<Int, AnimatorSet>()
    /**
     * Latest Glide target per seat, overwritten on each load and cleared on release.
     */
    private val chestTargets = mutableMapOf<Int, CustomTarget<Drawable>>()

    inner class HandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Message "what" carries the mike seat position
            if (msg.what in 0..8) this@GiftAnimationManager.handleMessage(msg.what)
            // Ignored positions outside 0..8 still return true, which stops the Handler's own
            // handleMessage from running.
            return true
        }
    }

    /**
     * Does nothing if the activity is going away or the seat list is null or not longer than
     * position; e.g. position 8 needs at least 9 views.
     */
    fun handleMessage(position: Int) {
        if (shouldSkip()) return
        val mikeView = mikeContainer.listVoiceMikeView?.takeIf { it.size > position } ?: return
        handleChestAnimation(position, mikeView[position])
    }

    private fun handleChestAnimation(position: Int, view: VoiceMikeView) {
        // Marked Loading before the queue is checked; a missing or empty queue resets it to Idle
        // at once.
        animationStates[position] = AnimationState.Loading
        log("handleChestAnimation: $position")

        val (giftEmote, giftEmote1, chestView) = getGiftViews(view)
        // No queue for this seat, or an empty one, ends the chain: the chest view is hidden and
        // the emote views restored.
        val queue = giftWebps[position] ?: return resetChestView(position, chestView, giftEmote, giftEmote1)

        if (queue.isEmpty()) return resetChestView(position, chestView, giftEmote, giftEmote1)
        // Peek rather than poll, so the item stays queued until its post animation completes and
        // completeAnimation removes it.
        queue.peek()?.let { chestBean ->
            loadChestAnimation(position, chestView, giftEmote, giftEmote1, chestBean, queue)
        }
    }

    private fun getGiftViews(view: VoiceMikeView) = Triple(
        view.giftEmote(),
        view.giftEmote1(),
        view.giftChest()
    )

    private fun loadChestAnimation(
        position: Int,
        chestView: ImageView,
        giftEmote: ImageView,
        giftEmote1: ImageView,
        chestBean: ChestBean,
        queue: Queue<ChestBean>
    ) {
        if (shouldSkip()) return
        log("loadChestAnimation")
        // Both emote views are hidden before the chest shows, so only the chest occupies the seat
        // during playback.
        prepareViewsForAnimation(chestView, giftEmote, giftEmote1)

        val url = ImageLoader.replaceOssUrl(chestBean.mikeAnimationUrl)
        // Storing the target lets release() clear an in-flight load; skipMemoryCache makes each
        // play decode a new drawable instead of reusing a memory-cached instance, and CenterInside
        // is applied to both static and WebP results.
        chestTargets[position] = Glide.with(activity).load(url)
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(url))
            .skipMemoryCache(true)
            .optionalTransform(CenterInside())
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
            .into(createGlideTarget(position, chestView, queue, chestBean))
    }

    private fun prepareViewsForAnimation(
        chestView: ImageView,
        giftEmote: ImageView,
        giftEmote1: ImageView
    ) {
        giftEmote.gone()
        giftEmote1.gone()
        chestView.visible()
    }

    /**
     * Both success and failure lead to completion, so a failed load still gets the post animation
     * and advances the queue.
     */
    private fun createGlideTarget(
        position: Int,
        chestView: ImageView,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (shouldSkip()) return
            handleWebpDrawable(position, chestView, resource, queue, chestBean)
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (shouldSkip()) return
            handleAnimationCompletion(position, chestView, queue, chestBean)
        }
        // Drops the drawable when Glide clears the target, so the view no longer shows a resource
        // Glide has released.
        override fun onLoadCleared(placeholder: Drawable?) {
            chestView.setImageDrawable(null)
        }
    }

    private fun handleWebpDrawable(
        position: Int,
        chestView: ImageView,
        resource: Drawable,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) {
        if (shouldSkip()) return
        // A non-WebP image is not played; it goes straight to the post animation.
        if (resource !is WebpDrawable) return handleAnimationCompletion(position, chestView, queue, chestBean)
        log("handleWebpDrawable chestView isVisible: ${chestView.isVisible}")
        animationStates[position] = AnimationState.Playing

        // Stops whatever drawable this seat was still playing before tracking the new one.
        cleanupPreviousAnimation(position)
        activeAnimations[position] = resource

        // Stopped and limited to one loop before display, so playback begins at start() below and
        // ends after a single pass, firing onAnimationEnd to continue the chain.
        resource.stop()
        resource.setLoopCount(1)
        chestView.visibility = View.VISIBLE

        // Registered before start() so the end event cannot be missed.
        resource.registerAnimationCallback(
            createAnimationCallback(position, chestView, queue, chestBean)
        )

        chestView.setImageDrawable(resource)
        log("handleWebpDrawable resource.start() isVisible: ${chestView.isVisible}")
        try {
            resource.start()
        } catch (e: Exception) {
            log("Animation start failed: ${e.message}")
            handleAnimationCompletion(position, chestView, queue, chestBean)
        }
    }

    /**
     * Stops and forgets this seat's tracked drawable; does nothing when none is tracked.
     */
    private fun cleanupPreviousAnimation(position: Int) {
        activeAnimations[position]?.stop()
        activeAnimations.remove(position)
    }

    private fun createAnimationCallback(
        position: Int,
        chestView: ImageView,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // Unregisters itself before completing, so this drawable reports the end to this item
            // only once.
            if (shouldSkip()) return
            (drawable as? WebpDrawable)?.unregisterAnimationCallback(this)
            handleAnimationCompletion(position, chestView, queue, chestBean)
        }
    }

    private fun handleAnimationCompletion(
        position: Int,
        chestView: ImageView,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) {
        // The drawable has finished or never played, so it is no longer tracked as active.
        activeAnimations.remove(position)

        playPostAnimation(position, chestView, queue, chestBean)
    }

    private fun playPostAnimation(
        position: Int,
        chestView: ImageView,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) {
        if (shouldSkip()) return
        log("playPostAnimation chestView isVisible: ${chestView.isVisible}")

        animationStates[position] = AnimationState.PostProcessing
        // Clears the WebP frame; the cover image is loaded once the post animation starts.
        chestView.setImageDrawable(null)

        // playTogether lasts until the longest child ends: scale 0 to 1 finishes at 500 ms, while
        // the alpha animator runs to 2500 ms, so the cover stays 2.5 s before onAnimationEnd.
        postAnimators[position] = AnimatorSet().apply {
            playTogether(
                createScaleAnimator(chestView, "scaleX", 500),
                createScaleAnimator(chestView, "scaleY", 500),
                createAlphaAnimator(chestView, 2500)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (shouldSkip()) return
                    chestView.visible()
                    loadCoverImage(chestBean, chestView)
                    log("playPostAnimation onAnimationStart chestView isVisible: ${chestView.isVisible}")
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Also runs when the set is cancelled, which is why release() removes
                    // listeners first.
                    completeAnimation(position, queue, chestBean)
                }
            })
            start()
        }
    }

    private fun createScaleAnimator(view: android.view.View, property: String, duration: Long) =
        ObjectAnimator.ofFloat(view, property, 0f, 1f).apply { this.duration = duration }

    /**
     * From 1 to 1, opacity never changes; it only sets how long the set lasts.
     */
    private fun createAlphaAnimator(view: android.view.View, duration: Long) =
        ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).apply { this.duration = duration }

    private fun loadCoverImage(chestBean: ChestBean, chestView: ImageView) {
        chestBean.giftBean?.coverUrl?.let {
            GlideUtils.loadImage(activity, it, chestView)
        }
    }

    /**
     * Removes this exact item, then schedules the seat's next item; e.g. a WebP ending at t=0
     * leads to the next load at about 2.8 s (2.5 s post animation plus 300 ms).
     */
    private fun completeAnimation(
        position: Int,
        queue: Queue<ChestBean>,
        chestBean: ChestBean
    ) {
        queue.remove(chestBean)
        // The runnable sends a message rather than calling directly, so the 0..8 filter and
        // activity check apply; removeCallbacksAndMessages(null) removes both the runnable and the
        // message.
        chestHandler.postDelayed({ chestHandler.sendEmptyMessage(position) }, 300L)
        animationStates[position] = AnimationState.Idle
    }

    /**
     * Ends a seat's chain: hides and clears the chest and stops its drawable; giftGifInteracts
     * takes precedence over giftGifMap in choosing which emote view to show, and if neither is
     * true the emote views are left as they are.
     */
    private fun resetChestView(
        position: Int,
        chestView: ImageView,
        giftEmote: ImageView,
        giftEmote1: ImageView
    ) {
        giftWebpsMap[position] = false
        animationStates[position] = AnimationState.Idle
        chestView.gone()
        chestView.setImageDrawable(null)
        cleanupPreviousAnimation(position)
        when {
            giftGifInteracts[position] == true -> {
                giftEmote.visible()
                giftEmote1.gone()
            }
            giftGifMap[position] == true -> giftEmote1.visible()
        }
    }

    private fun View.gone() {
        visibility = View.GONE
    }

    private fun View.visible() {
        visibility = View.VISIBLE
    }

    private fun log(message: String) {
        Log.w("GiftAnimation", message)
    }

    /**
     * Checked at each async step so callbacks arriving after the activity finishes do nothing.
     */
    private fun shouldSkip() = activity.isFinishing || activity.isDestroyed

    /**
     * Listeners are removed before cancel so cancelled post animations cannot queue another
     * message; Glide targets are cleared only while the activity is not destroyed, since
     * Glide.with rejects a destroyed activity.
     */
    fun release() {
        chestHandler.removeCallbacksAndMessages(null)
        postAnimators.values.forEach { it.removeAllListeners(); it.cancel() }
        postAnimators.clear()
        if (!activity.isDestroyed) chestTargets.values.forEach { Glide.with(activity).clear(it) }
        chestTargets.clear()
        activeAnimations.values.forEach { it.stop() }
        activeAnimations.clear()
    }
}
