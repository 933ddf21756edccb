/*
 * Plays an animated WebP gift once on a chest ImageView, then hands control back to the adapter's
 * chestHandler. When Glide delivers the drawable, it is set to loop once and given a single end
 * callback. When the animation ends, the view is hidden, then shown again and scaled up from zero
 * while the chest's cover image loads, and held for a further 2.5 seconds. After that, chestBean
 * is removed from the shared queue and a message carrying what and the holder goes to
 * chestHandler. Before touching views or the handler, the steps check that the adapter is
 * attached, that its Activity is not finishing, or both.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentLinkedQueue

class MikeMultipleItemQuickAdapter3ChestGiftTarget(
    private val adapter: MikeMultipleItemQuickAdapter3,
    private val giftChest: ImageView,
    private val queue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val what: Int,
    private val holder: BaseViewHolder,
): CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

        // Only animated WebP drawables are handled; any other resource leaves the view and the
        // queue untouched.
        if (resource !is WebpDrawable) return

        resource.stop()
        resource.setLoopCount(1)
        // Drops any callbacks already registered on this drawable, so only the end handler below
        // reacts to this playback.
        resource.clearAnimationCallbacks()

        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {

            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                // Unregistering inside the callback makes this handler run at most once for the
                // drawable.
                resource.unregisterAnimationCallback(this)

                if (!adapter.isAttachedToRecyclerView) return

                if (adapter.context !is Activity || (adapter.context as Activity).isFinishing)
                    return

                //隐藏礼物图
                giftChest.visibility = View.GONE
                // Clearing the drawable detaches the finished WebP from the view before the cover
                // image is loaded.
                giftChest.setImageDrawable(null)

                val scaleXAnimator = ObjectAnimator.ofFloat(giftChest, "scaleX", 0f, 1f).apply {
                    duration = 500
                }
                val scaleYAnimator = ObjectAnimator.ofFloat(giftChest, "scaleY", 0f, 1f).apply {
                    duration = 500
                }
                // Alpha stays at 1 throughout, so this 2500 ms animator only holds the cover image
                // on screen before the set ends.
                val alphaAnimator = ObjectAnimator.ofFloat(giftChest, "alpha", 1f, 1f).apply {
                    duration = 2500
                }

                val animatorSet = AnimatorSet().apply {
                    // Scale X and scale Y run together for 500 ms, then the hold runs, so the
                    // whole set lasts 3000 ms.
                    play(scaleXAnimator).with(scaleYAnimator).before(alphaAnimator)
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            LogUtils.e("animatorSet onStart")

                            if (!adapter.isAttachedToRecyclerView) return

                            if (adapter.context !is Activity || (adapter.context as Activity).isFinishing)
                                return

                            // The view becomes visible when the set starts, then grows from scale
                            // 0 to full size while Glide loads the cover image into it.
                            giftChest.visibility = View.VISIBLE
                            giftChest.setImageDrawable(null)
                            GlideUtils.loadImage(adapter.context, chestBean.giftBean?.coverUrl, giftChest)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            LogUtils.e("animatorSet onEnd")
                            // The chest is removed from the queue before the attachment check, so
                            // it leaves the queue even when no follow-up message is sent.
                            queue.remove(chestBean)

                            if (!adapter.isAttachedToRecyclerView) return

                            // The message is built and sent only if chestHandler is non-null. It
                            // carries what and the holder, so the handler knows which holder
                            // finished.
                            val message = adapter.chestHandler?.obtainMessage()
                            message?.what = what
                            message?.obj = holder
                            message?.let { adapter.chestHandler?.sendMessage(it) }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }

                animatorSet.start()
            }
        })

        //资源循环次数
        resource.setLoopCount(1)

        // The WebP is set and started only under a non-finishing Activity. Otherwise it never
        // plays and its end callback never fires.
        if (adapter.context is Activity) {
            if (!(adapter.context as Activity).isFinishing) {
                giftChest.setImageDrawable(resource)
                resource.start()
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
