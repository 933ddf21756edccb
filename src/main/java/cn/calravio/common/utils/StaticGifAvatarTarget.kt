/*
 * Glide target that loads an animated GIF avatar but shows only its first frame, copied into a
 * center-cropped bitmap. The view's tag under tag_avatar_static_animated_request holds the active
 * request's token, and every callback compares it by identity so that stale loads do nothing.
 * While loading it shows the holder resource. On failure it schedules a retry with the next
 * attempt number or shows the error resource. After a frame is shown, this target is cleared on a
 * later message.
 */
package cn.calravio.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.calravio.common.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class StaticGifAvatarTarget(
    private val imageView: ImageView,
    private val requestToken: Any,
    private val requestManager: RequestManager,
    private val holder: Int,
    private val error: Int,
    private val url: String,
    private val retryAttempt: Int,
    private val placeholderRes: Int,
    private val errorRes: Int,
    private val fallbackRes: Int
) : CustomViewTarget<ImageView, GifDrawable>(imageView) {

    private fun isCurrentRequest(): Boolean {
        return imageView.getTag(R.id.tag_avatar_static_animated_request) === requestToken
    }

    // Clearing inside the callback is not allowed, so release the target on the next frame
    private fun releaseAfterCallback() {
        imageView.post {
            if (imageView.getTag(R.id.tag_avatar_static_animated_request) === requestToken) {
                // Clearing triggers onResourceCleared, which drops the tag while it still matches
                // the token.
                requestManager.clear(this)
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!isCurrentRequest()) return
        // If no retry is scheduled, the tag is cleared and the error image is shown.
        val retried = GlideUtils.scheduleRemoteAvatarRetry(
            view = imageView,
            requestTagId = R.id.tag_avatar_static_animated_request,
            requestToken = requestToken,
            url = url,
            retryAttempt = retryAttempt
        ) {
            GlideUtils.loadStaticGifAvatar(imageView, url, placeholderRes, errorRes, fallbackRes, retryAttempt + 1)
        }
        if (!retried) {
            imageView.setTag(R.id.tag_avatar_static_animated_request, null)
            imageView.setImageResource(error)
        }
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        if (isCurrentRequest()) {
            imageView.setImageResource(holder)
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        if (isCurrentRequest()) {
            imageView.setTag(R.id.tag_avatar_static_animated_request, null)
        }
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        if (!isCurrentRequest()) return
        runCatching {
            // A null result and a thrown exception both end with the error resource.
            GlideUtils.copyCenterCroppedAvatar(resource.firstFrame)
        }.onSuccess { bitmap ->
            if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(error)
        }.onFailure {
            imageView.setImageResource(error)
        }
        releaseAfterCallback()
    }
}
