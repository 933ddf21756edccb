/*
 * Plays an animated WebP gift once into giftChest, then shows the chest cover and reports back to
 * the adapter. Glide hands the decoded drawable to onResourceReady, which ignores anything that is
 * not a WebpDrawable. When the WebP finishes, an end callback hides the view and starts an
 * animator set. The set scales giftChest in over 500 ms while Glide loads chestBean's cover, then
 * holds for another 2500 ms. When the set ends, chestBean leaves the shared queue and a message
 * carrying what and holder goes to the adapter's chestHandler.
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

class ChestGiftTarget(
    private val adapter: MikeMultipleItemQuickAdapter2,
    private val giftChest: ImageView,
    private val queue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val what: Int,
    private val holder: BaseViewHolder
) :
    CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is WebpDrawable) {
            val wd: WebpDrawable = resource
            // Stopping the drawable and clearing its old callbacks means only the callback
            // registered below reacts when this single pass ends.
            wd?.stop()
            wd?.setLoopCount(1) // 播放一次
            wd?.clearAnimationCallbacks()

            wd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    // The callback detaches itself on the first end, so the follow-up runs once
                    // per playback.
                    resource?.unregisterAnimationCallback(this)

                    // If the context is not an Activity, or the Activity is finishing, everything
                    // after this is skipped: the chest stays in the queue and no message is
                    // posted.
                    if (adapter.context is Activity && !(adapter.context as Activity).isFinishing) {
                        giftChest.visibility = View.GONE
                        // The view is hidden and emptied so the WebP's last frame does not linger
                        // before the cover appears.
                        giftChest.setImageDrawable(null)
                        val animatorX: ObjectAnimator =
                            ObjectAnimator.ofFloat(giftChest, "scaleX", 0.0f, 1.0f)
                            .apply { this.duration = 500 }
                        val animatorY: ObjectAnimator =
                            ObjectAnimator.ofFloat(giftChest, "scaleY", 0.0f, 1.0f)
                            .apply { this.duration = 500 }
                        // Alpha goes from 1 to 1, so nothing changes on screen; this animator only
                        // keeps the cover visible, making the whole set last 500 + 2500 = 3000 ms.
                        val animator: ObjectAnimator =
                            ObjectAnimator.ofFloat(giftChest, "alpha", 1.0f, 1.0f)
                            .apply { this.duration = 2500 }
                        // 创建动画集
                        val animatorSet: AnimatorSet = AnimatorSet()
                        // scaleX and scaleY run together, and the alpha hold starts only after
                        // both finish.
                        animatorSet.play(animatorX).with(animatorY).before(animator)
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            // This runs while the scale is still 0, so the view is made visible
                            // and the cover is requested before it grows in.
                            override fun onAnimationStart(animation: Animator) {
                                LogUtils.e("animatorSet onStart")
                                if (adapter.context is Activity && !(adapter.context as Activity).isFinishing) {
                                    giftChest.visibility = View.VISIBLE
                                    giftChest.setImageDrawable(null)
                                    GlideUtils.loadImage(
                                        adapter.context,
                                        chestBean?.giftBean?.coverUrl,
                                        giftChest
                                    )
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                LogUtils.e("animatorSet onEnd")
                                // chestBean is removed from the queue only here, after the full
                                // 3000 ms set. No message is sent when chestHandler is null.
                                queue.remove(chestBean)
                                val msg = adapter.chestHandler?.obtainMessage()
                                msg?.what = what
                                msg?.obj = holder
                                msg?.let { adapter.chestHandler?.sendMessage(it) }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        animatorSet.start()
                    }
                }
            })

            wd?.setLoopCount(1)
            // The drawable is attached and started only while the Activity is alive.
            if (adapter.context is Activity && !(adapter.context as Activity).isFinishing) {
                giftChest.setImageDrawable(resource)
                wd?.start()
            }


        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
