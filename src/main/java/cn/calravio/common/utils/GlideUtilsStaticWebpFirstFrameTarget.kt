/*
 * Loads an animated WebP into an ImageView as a still image, showing only a center-cropped copy of
 * its first frame. Every callback first checks that the view's request tag still holds this
 * target's token, so a load that the view no longer belongs to changes nothing. On failure it
 * hands a StaticWebpFirstFrameRetry to GlideUtils.scheduleRemoteAvatarRetry, and when that returns
 * false it clears the tag and shows the error image. On success it shows the frame and then clears
 * this target through the request manager.
 */
package cn.calravio.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.calravio.common.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * holder and error are the resources this target shows itself, while placeholderRes, errorRes and
 * fallbackRes are only passed on to the retry.
 */
class GlideUtilsStaticWebpFirstFrameTarget(
    view: ImageView,
    private val requestToken: Any,
    private val requestManager: RequestManager,
    private val holder: Int,
    private val error: Int,
    private val url: String,
    private val retryAttempt: Int,
    private val placeholderRes: Int,
    private val errorRes: Int,
    private val fallbackRes: Int
) : CustomViewTarget<ImageView, WebpDrawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (!isCurrentRequest()) return
        if (!GlideUtils.scheduleRemoteAvatarRetry(
                view = view,
                requestTagId = R.id.tag_avatar_static_animated_request,
                requestToken = requestToken,
                url = url,
                retryAttempt = retryAttempt,
                retry = StaticWebpFirstFrameRetry(view, url, placeholderRes, errorRes, fallbackRes, retryAttempt)
            )
        ) {
            // Dropping the tag makes every later callback of this target treat the request as
            // stale.
            view.setTag(R.id.tag_avatar_static_animated_request, null)
            view.setImageResource(error)
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        if (isCurrentRequest()) {
            view.setTag(R.id.tag_avatar_static_animated_request, null)
        }
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        if (isCurrentRequest()) {
            view.setImageResource(holder)
        }
    }

    override fun onResourceReady(resource: WebpDrawable, transition: Transition<in WebpDrawable>?) {
        if (!isCurrentRequest()) {
            return
        }
        // Any exception while cropping is turned into null, which shows the error image instead of
        // a frame.
        val sourceBitmap = runCatching { GlideUtils.copyCenterCroppedAvatar(resource.firstFrame) }.getOrNull()
        if (sourceBitmap == null) {
            view.setImageResource(error)
        } else {
            view.setImageBitmap(sourceBitmap)
        }
        releaseAfterCallback()
    }

    private fun isCurrentRequest(): Boolean = view.getTag(R.id.tag_avatar_static_animated_request) === requestToken

    // Clear the target after the callback has returned, and only if the view still belongs to this request
    private fun releaseAfterCallback() {
        val completedTarget = this
        view.post {
            if (view.getTag(R.id.tag_avatar_static_animated_request) === requestToken) {
                requestManager.clear(completedTarget)
            }
        }
    }
}
