package cn.calravio.common.utils

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class DrawableAvatarListener(private val view: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // GIF and WebP drawables get LOOP_FOREVER before they are shown.
        when (resource) {
            is com.bumptech.glide.load.resource.gif.GifDrawable -> resource.q(GifDrawable.LOOP_FOREVER)
            is com.bumptech.glide.integration.webp.decoder.WebpDrawable -> resource.s(WebpDrawable.LOOP_FOREVER)
        }
        // Starting is posted so it runs after the drawable is set, and is skipped if the view has
        // since taken another drawable.
        view.post {
            if (view.drawable === resource) {
                (resource as? Animatable)?.start()
            }
        }
        // Returning false lets the target set the resource as usual.
        return false
    }
}
