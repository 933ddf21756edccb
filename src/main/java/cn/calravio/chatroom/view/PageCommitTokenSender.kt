/*
 * WebView page callback that sends the token for these components and generation only when
 * sensitive H5 capabilities are allowed and the URL passes H5UrlConfig's whitelist. Otherwise it
 * disables the JS interface.
 */
package cn.calravio.chatroom.view

import android.webkit.WebView
import cn.calravio.common.H5UrlConfig

internal class PageCommitTokenSender(
    private val allowSensitiveH5Capabilities: Boolean,
    private val view: VoiceActvitiysMenuView,
    private val components: WebViewComponents,
    private val generation: Long
) : Function2<WebView?, String?, Unit> {
    override fun invoke(webView: WebView?, url: String?) {
        // A null URL is passed to the whitelist check as an empty string.
        if (allowSensitiveH5Capabilities && H5UrlConfig.isWhitelistedUrl(url ?: "")) {
            view.sendToken(components, generation)
        } else {
            components.disableJSInterface()
        }
    }

}
