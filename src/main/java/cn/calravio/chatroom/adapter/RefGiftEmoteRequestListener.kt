/*
 * Glide listener for a seat's emote GIF that handles both outcomes itself. A failed load retries
 * through adapter.refGiftEmote after 500 ms with one fewer attempt, and hides the emote once
 * retries run out. A successful load is shown, played once, tracked in the adapter's giftGifs and
 * giftGifInteracts, and linked to RefGiftEmoteAnimationCallback for cleanup.
 */
package cn.calravio.chatroom.adapter

import android.widget.ImageView
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.common.extension.setGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RefGiftEmoteRequestListener(
    private val retryRemain: Int,
    private val giftEmote: ImageView,
    private val adapter: BaseMultipleItemQuickAdapter,
    private val position: Int,
    private val holder: BaseViewHolder,
    private val item: MikeMultipleEntity,
    private val giftEmote1: ImageView,
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean,
    ): Boolean {
        if (retryRemain > 0) {
            giftEmote.postDelayed({
                adapter.refGiftEmote(
                    position,
                    holder,
                    item,
                    retryRemain - 1
                )
            }, 500)
        } else {
            setGone(giftEmote)
        }
        // Returning true tells Glide the failure is handled here, so the target's own failure
        // handling does not run.
        return true
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        try {
            // The drawable is set and started by hand; returning true below stops Glide from also
            // applying it to the target.
            giftEmote.setImageDrawable(resource)
            resource.setLoopCount(1)
            resource.start()
            adapter.giftGifs.add(resource)
            adapter.giftGifInteracts.put(position, true)
            // The callback is registered after start, and when the animation ends it undoes the
            // giftGifs and giftGifInteracts entries made above.
            resource.registerAnimationCallback(
                RefGiftEmoteAnimationCallback(
                    resource,
                    adapter,
                    position,
                    giftEmote,
                    giftEmote1
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
