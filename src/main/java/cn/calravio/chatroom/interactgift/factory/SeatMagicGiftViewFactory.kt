/*
 * Creates and tears down the image views that show a seat's magic-gift asset. create returns null
 * for a blank URL; otherwise it returns a full-size view that is tagged with the gift message id
 * and loads through Glide. clear undoes what create set up.
 */
package cn.calravio.chatroom.interactgift.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.common.image.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside

/**
 * Builds the view that loops a seat's magic-gift animation (an animated WebP) over the seat until
 * the layer removes it.
 */
object SeatMagicGiftViewFactory {

    fun create(context: Context, item: SeatMagicGiftItem): View? {
        val url = ImageLoader.replaceOssUrl(item.assetUrl)
        if (url.isBlank()) return null
        val view = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            tag = item.giftMsgId
        }
        val centerInside = CenterInside()
        // The request is bound to the application context, so it outlives any activity and ends
        // only through clear. CenterInside is applied to plain bitmaps and, wrapped, to every
        // frame of a WebP animation.
        Glide.with(context.applicationContext)
            .load(url)
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(url))
            .optionalTransform(centerInside)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerInside))
            .into(view)
        return view
    }

    fun clear(view: View) {
        if (view is ImageView) {
            (view.drawable as? WebpDrawable)?.stop()
            // This uses the application context too, matching the one the load was started with.
            Glide.with(view.context.applicationContext).clear(view)
            view.setImageDrawable(null)
        }
    }
}
