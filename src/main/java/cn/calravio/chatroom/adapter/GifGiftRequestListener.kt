/*
 * Glide listener for a seat's GIF gift. On failure it hides the view. On success it shows the
 * GifDrawable, plays it once and records it in the adapter as running for that position. It also
 * registers a GifGiftAnimationCallback that clears this state when playback ends.
 */
package cn.calravio.chatroom.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifGiftRequestListener(
    private val giftEmote: ImageView,
    private val game: MikeMultipleItemQuickAdapterGame,
    private val position: Int,
    private val giftEmote1: ImageView
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        giftEmote.visibility = View.GONE
        // Returning false leaves failure handling on the target to Glide.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        try {
            if (resource == null) return true
            giftEmote.setImageDrawable(resource)
            // With one loop the GIF stops by itself, which is what fires the end callback.
            resource.setLoopCount(1)
            resource.start()
            game.giftGifs.add(resource)
                game.giftGifInteracts.put(position, true)
            resource.registerAnimationCallback(
                GifGiftAnimationCallback(
                    resource,
                    game,
                    position,
                    giftEmote,
                    giftEmote1
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true tells Glide this listener handled the drawable, so Glide does not set it
        // on the target again; a null resource is consumed the same way.
        return true
    }
}
