/*
 * Glide target that receives a downloaded avatar File and chooses how to show it. A non-animated
 * file goes to the static loader, and an animated non-APNG file goes to the drawable loader. Only
 * APNG is decoded here, into an APNGDrawable that starts once attached. Each callback first checks
 * that the view's request tag still equals this target's token, so results from an outdated load
 * are dropped. On failure it tries a retry with the next attempt number and otherwise shows the
 * error resource.
 */
package cn.calravio.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.calravio.common.R
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.penfeizhou.animation.apng.APNGDrawable
import java.io.File

internal class AvatarContentTarget(
    private val imageView: ImageView,
    private val requestToken: GlideUtils.AvatarContentRequest,
    private val errorRes: Int,
    private val error: Int,
    private val url: String,
    private val retryAttempt: Int
) : CustomViewTarget<ImageView, File>(imageView) {

    /**
     * Kept so onResourceCleared can stop the animation this target started; it stays null until an
     * APNG decode succeeds.
     */
    private var activeDrawable: APNGDrawable? = null

    private fun isCurrentRequest(): Boolean {
        return imageView.getTag(R.id.tag_avatar_apng_request) == requestToken
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!isCurrentRequest()) return
        // Only the still-current request is retried, and the lambda reloads with retryAttempt + 1.
        // If no retry is scheduled, the request state is cleared and the error image is shown.
        val retried = GlideUtils.scheduleRemoteAvatarRetry(
            view = imageView,
            requestTagId = R.id.tag_avatar_apng_request,
            requestToken = requestToken,
            url = url,
            retryAttempt = retryAttempt
        ) {
            GlideUtils.loadAnimatedAvatarByContent(imageView, url, errorRes, retryAttempt + 1)
        }
        if (!retried) {
            GlideUtils.clearAvatarRequestState(imageView)
            imageView.setImageResource(error)
        }
    }

    override fun onResourceLoading(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        if (!isCurrentRequest()) return
        if (!AnimatedImageDetector.detect(resource).isAnimated) {
            GlideUtils.loadStaticAvatarFromFile(imageView, resource, errorRes, requestToken)
            return
        }
        // Only APNG is decoded here; other animated formats go through Glide's drawable pipeline
        if (!GlideUtils.isApngFile(resource)) {
            GlideUtils.loadDrawableAvatarFromFile(imageView, resource, errorRes, requestToken)
            return
        }

        runCatching {
            APNGDrawable.fromFile(resource.absolutePath)
        }.onSuccess { drawable ->
            activeDrawable = drawable
            GlideUtils.normalizeApngAvatarFrameDuration(drawable)
            imageView.setImageDrawable(drawable)
            // The start runs on a later message, and only if the view still shows this drawable
            // for this request, so a newer load that replaced it is not animated.
            imageView.post {
                if (isCurrentRequest() && imageView.drawable === drawable) {
                    drawable.setLoopLimit(0)
                    drawable.start()
                }
            }
        }.onFailure {
            if (isCurrentRequest()) {
                GlideUtils.clearAvatarRequestState(imageView)
                imageView.setImageResource(error)
            }
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        activeDrawable?.stop()
        activeDrawable = null
    }
}
