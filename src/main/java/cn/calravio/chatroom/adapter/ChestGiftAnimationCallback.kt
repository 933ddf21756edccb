/*
 * Runs when the chest's animated WebP drawable finishes playing. It unregisters itself, then hides
 * and clears the chest ImageView. It then builds an AnimatorSet that scales the view in and holds
 * it on screen. The queue, chest bean, what code and view holder go to a ChestAnimatorEndListener,
 * which shows the gift cover when the set starts and signals the adapter's handler when the set
 * ends.
 */
package cn.calravio.chatroom.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.chatroom.entity.ChestBean
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentLinkedQueue

class ChestGiftAnimationCallback(
    private val resource: Drawable,
    private val game: MikeMultipleItemQuickAdapterGame,
    private val giftChest: ImageView,
    private val concurrentLinkedQueue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val what: Int,
    private val obj: BaseViewHolder
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        (resource as WebpDrawable).unregisterAnimationCallback(this)
        // When the Activity is finishing, no AnimatorSet or end listener is created, so the chest
        // is never removed from the queue.
        if (game.context is Activity) {
            if (!(game.context as Activity).isFinishing) {
                // The view is hidden here and made visible again by the end listener's
                // onAnimationStart.
                giftChest.visibility = View.GONE
                giftChest.setImageDrawable(null)
                val animatorScaleIn1 = ObjectAnimator.ofFloat(giftChest, "scaleX", 0f, 1f)
                animatorScaleIn1.duration = 500
                val animatorScaleIn2 = ObjectAnimator.ofFloat(giftChest, "scaleY", 0f, 1f)
                animatorScaleIn2.duration = 500
                // Alpha from 1 to 1 changes nothing visible; it only holds the cover for 2500 ms
                // after the 500 ms scale-in, about 3000 ms in all.
                val animatorDisplayed = ObjectAnimator.ofFloat(giftChest, "alpha", 1f, 1f)
                animatorDisplayed.duration = 2500
                val animatorSet = AnimatorSet()
                animatorSet.play(animatorScaleIn1).with(animatorScaleIn2).before(animatorDisplayed)
                animatorSet.addListener(
                    ChestAnimatorEndListener(
                        concurrentLinkedQueue,
                        chestBean,
                        game,
                        what,
                        obj,
                        game,
                        giftChest,
                        chestBean
                    )
                )
                animatorSet.start()
            }
        }
    }
}
