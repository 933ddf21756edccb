/*
 * Callable retry step that reloads a static WebP avatar with the same view, URL and resources.
 */
package cn.calravio.common.utils

import android.widget.ImageView

internal class StaticWebpFirstFrameRetry(
    private val view: ImageView,
    private val url: String,
    private val placeholderRes: Int,
    private val errorRes: Int,
    private val fallbackRes: Int,
    private val retryAttempt: Int
) : () -> Unit {
    override fun invoke() {
        // It passes retryAttempt + 1, so a step built for attempt 0 loads as attempt 1.
        GlideUtils.loadStaticWebpAvatar(
            view = view,
            url = url,
            placeholderRes = placeholderRes,
            errorRes = errorRes,
            fallbackRes = fallbackRes,
            retryAttempt = retryAttempt + 1
        )
    }
}
