/*
 * WebView page-start callback that ignores the icon. It sends the token for these components and
 * generation only when sensitive H5 capabilities are allowed and the URL is whitelisted. Otherwise
 * it disables the JS interface.
 */
package cn.calravio.chatroom.view

import android.graphics.Bitmap
import android.webkit.WebView
import cn.calravio.common.H5UrlConfig

internal class PageStartedTokenSender(
    private val allowSensitiveH5Capabilities: Boolean,
    private val view: VoiceActvitiysMenuView,
    private val components: WebViewComponents,
    private val generation: Long
) : Function3<WebView?, String?, Bitmap?, Unit> {
    override fun invoke(webView: WebView?, url: String?, icon: Bitmap?) {
        // A null URL is checked as an empty string.
        if (allowSensitiveH5Capabilities && H5UrlConfig.isWhitelistedUrl(url ?: "")) {
            view.sendToken(components, generation)
        } else {
            components.disableJSInterface()
        }
    }

}
