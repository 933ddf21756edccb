/*
 * For each reported URL, sends the token to this WebView generation or disables its JS interface,
 * depending on the capability flag and the URL whitelist.
 */
package cn.calravio.chatroom.activity

import android.webkit.WebView
import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.common.H5UrlConfig

internal class NewWebViewUrlCallback(
    private val allowSensitiveH5Capabilities: Boolean,
    private val activity: DistributionOrdersRoomActivity,
    private val components: WebViewComponents,
    private val generation: Long
) : (WebView?, String?) -> Unit {
    override fun invoke(view: WebView?, url: String?) {
        val normalizedUrl = url.orEmpty()
        // Both conditions must hold; an allowed but non-whitelisted URL still disables the JS
        // interface.
        if (allowSensitiveH5Capabilities && H5UrlConfig.isWhitelistedUrl(normalizedUrl)) {
            activity.sendToken(components, generation)
        } else {
            components.disableJSInterface()
        }
    }
}
