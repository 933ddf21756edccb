/*
 * Glide target for the animated WebP chest. On success it plays the image once in giftChest and
 * leaves the end of playback to PlayGiftChestAnimationCallback. On a failed load or a non-WebP
 * result it calls retryOrComplete instead.
 */
package cn.calravio.chatroom.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.calravio.chatroom.entity.ChestBean
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PlayGiftChestTarget(
    private val retryOrComplete: () -> Any?,
    private val context: Context,
    private val giftChest: ImageView,
    private val onEndCallBack: (Boolean) -> Unit,
    private val chestBean: ChestBean,
) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        retryOrComplete()
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        if (resource !is WebpDrawable) {
            retryOrComplete()
            return
        }
        // The drawable is stopped and its old callbacks are cleared before the new one is
        // registered, so only one end callback runs for this play.
        resource.stop()
        resource.setLoopCount(1)
        resource.clearAnimationCallbacks()
        resource.registerAnimationCallback(
            PlayGiftChestAnimationCallback(
                resource,
                context,
                giftChest,
                onEndCallBack,
                chestBean
            )
        )
        resource.setLoopCount(1)
        // This check comes after the callback is registered but before start, so a dead Activity
        // ends the flow without playing anything.
        if (context !is Activity ||
            context.isFinishing ||
            context.isDestroyed
        ) {
            onEndCallBack(true)
            return
        }
        giftChest.setImageDrawable(resource)
        resource.start()
    }
}
