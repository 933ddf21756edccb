/*
 * A Glide target that waits for a placeholder drawable, then starts a second request that loads
 * url into view as a circle of size dp. The loaded drawable serves as placeholder, error and
 * fallback image. Matching URLs get a downscale query first.
 */
package cn.calravio.chatroom.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadCircleImageV2Target(private val size: Float, private val url: String?, private val context: Context, private val view: ImageView) :
    CustomTarget<Drawable>() {
    /**
     * Nothing is cleared here because the drawable is only passed on to the second request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(placeholder: Drawable, transition: Transition<in Drawable>?) {
        val requestOptions = RequestOptions()
        requestOptions.transform(CircleCrop(), CenterCrop())
        // A single value sets both width and height, so size 40f gives a square of dp2px(40)
        // pixels.
        requestOptions.override(SizeUtils.dp2px(size))
        requestOptions.error(placeholder)
        requestOptions.fallback(placeholder)
        requestOptions.placeholder(placeholder)
        val x = url
        // Ask OSS / CDN hosts for a downscaled copy of the image
        val endUrl = if (x.isNullOrEmpty()) {
            x
        } else if (x.contains("oss")) {
            Uri.parse(x)
                .buildUpon()
                .appendQueryParameter("x-oss-process", "image/resize,p_80")
                .build()
                .toString()

        } else if (x.contains("cdn")) {
            Uri.parse(x)
                .buildUpon()
                .appendQueryParameter("image_process", "resize,p_80").build()
                .toString()
        } else {
            x
        }
        // The request skips the memory cache, so each load reads from disk or the network again.
        Glide
            .with(context)
            .asDrawable()
            .load(endUrl)
            .skipMemoryCache(true)
            .thumbnail()
            .apply(requestOptions)
            .into(view)
    }

}
