/*
 * Cleans up after a one-shot GIF gift on a seat finishes playing. It detaches itself from the
 * GifDrawable, drops the drawable from the adapter's running gifs, and marks the position as not
 * playing. It then hides the GIF view and decides whether the second view shows.
 */
package cn.calravio.chatroom.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * gif礼物动画回调
 */
class GifGiftAnimationCallback(
    private val resource: GifDrawable,
    private val game: MikeMultipleItemQuickAdapterGame,
    private val position: Int,
    private val giftEmote: ImageView,
    private val giftEmote1: ImageView
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        resource.unregisterAnimationCallback(this)
        game.giftGifs.remove(resource)
        game.giftGifInteracts.put(position, false)
        if (game.context is Activity) {
            if (!(game.context as Activity).isFinishing) {
                giftEmote.visibility = View.GONE
                val isGif = game.giftGifMap.get(position)
                val isWebp = game.giftWebpsMap.get(position)
                // giftEmote1 shows only when the gif flag is true and the webp flag is false;
                // every other pair hides it.
                if (isGif) {
                    if (isWebp) {
                        giftEmote1.visibility = View.GONE
                    } else {
                        giftEmote1.visibility = View.VISIBLE
                    }
                } else {
                    giftEmote1.visibility = View.GONE
                }
            }
        }
    }
}
