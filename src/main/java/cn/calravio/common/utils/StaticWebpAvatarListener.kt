/*
 * Glide listener for a static WebP avatar decoded as a Bitmap. If the decode fails, it requests a
 * first-frame extraction on a later message, guarded by the view's context and the request tag. On
 * success it releases the tag and lets only the current request's bitmap reach the target.
 */
package cn.calravio.common.utils

import android.graphics.Bitmap
import android.widget.ImageView
import cn.calravio.common.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class StaticWebpAvatarListener(
    private val view: ImageView,
    private val requestToken: Any,
    private val url: String,
    private val placeholderRes: Int,
    private val errorRes: Int,
    private val fallbackRes: Int,
    private val retryAttempt: Int
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // Fall back to extracting the first frame when the bitmap decode fails
        view.post {
            if (GlideUtils.isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) !== requestToken) return@post
            GlideUtils.loadStaticWebpFirstFrame(
                view = view,
                url = url,
                placeholderRes = placeholderRes,
                errorRes = errorRes,
                fallbackRes = fallbackRes,
                retryAttempt = retryAttempt
            )
        }
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // does not run.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val isCurrent = view.getTag(R.id.tag_avatar_static_animated_request) === requestToken
        if (isCurrent) {
            view.setTag(R.id.tag_avatar_static_animated_request, null)
        }
        // Returning false for the current request lets Glide deliver the bitmap. Returning true
        // for a stale one keeps it from overwriting a newer image.
        return !isCurrent
    }
}
