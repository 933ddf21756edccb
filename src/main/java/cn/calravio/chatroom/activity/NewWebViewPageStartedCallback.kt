/*
 * When a page starts loading, sends the token to this WebView generation only if sensitive
 * capabilities are allowed and the URL is whitelisted; in every other case it disables the
 * component's JS interface.
 */
package cn.calravio.chatroom.activity

import android.graphics.Bitmap
import android.webkit.WebView
import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.common.H5UrlConfig

internal class NewWebViewPageStartedCallback(
    private val allowSensitiveH5Capabilities: Boolean,
    private val activity: DistributionOrdersRoomActivity,
    private val components: WebViewComponents,
    private val generation: Long
) : (WebView?, String?, Bitmap?) -> Unit {
    override fun invoke(view: WebView?, url: String?, favicon: Bitmap?) {
        // A null URL is checked as an empty string, so no null reaches the whitelist check.
        val normalizedUrl = url.orEmpty()
        if (allowSensitiveH5Capabilities && H5UrlConfig.isWhitelistedUrl(normalizedUrl)) {
            activity.sendToken(components, generation)
        } else {
            components.disableJSInterface()
        }
    }
}
