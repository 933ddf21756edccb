/*
 * Runs after a single-loop WebP chest animation finishes. It detaches itself, then replaces the
 * animated image with a scale-in of the gift cover followed by a hold, and reports completion
 * through onEndCallBack when that sequence ends. If the context is no longer a live Activity, it
 * skips the animators and reports completion at once, so the caller's flow still moves on.
 */
package cn.calravio.chatroom.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.extension.clearImage
import cn.calravio.common.extension.setGone
import com.bumptech.glide.integration.webp.decoder.WebpDrawable

class PlayGiftChestAnimationCallback(
    private val resource: Drawable,
    private val context: Context,
    private val giftChest: ImageView,
    private val onEndCallBack: (Boolean) -> Unit,
    private val chestBean: ChestBean,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        (resource as WebpDrawable).unregisterAnimationCallback(this)
        if (context !is Activity ||
            context.isFinishing ||
            context.isDestroyed
        ) {
            onEndCallBack(true)
            return
        }
        setGone(giftChest)
        clearImage(giftChest)
        val scaleX = ObjectAnimator.ofFloat(
            giftChest,
            "scaleX",
            0f,
            1f
        )
        scaleX.duration = 500
        val scaleY = ObjectAnimator.ofFloat(
            giftChest,
            "scaleY",
            0f,
            1f
        )
        scaleY.duration = 500
        val alpha = ObjectAnimator.ofFloat(
            giftChest,
            "alpha",
            1f,
            1f
        )
        // The alpha animator runs from 1 to 1, so it changes nothing on screen; it only holds the
        // cover in view for 2500 ms.
        alpha.duration = 2500
        val animatorSet = AnimatorSet()
        // Scale X and Y grow together over 500 ms and then the hold runs, so the listener's end
        // callback fires about 3000 ms after start.
        animatorSet.play(scaleX).with(scaleY).before(alpha)
        val listener = PlayGiftChestAnimatorListener(
            onEndCallBack,
            context,
            giftChest,
            chestBean,
        )
        animatorSet.addListener(listener)
        animatorSet.start()
    }
}
