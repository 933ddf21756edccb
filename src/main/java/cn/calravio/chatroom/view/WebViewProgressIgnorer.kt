/*
 * Progress callback for a WebView that ignores every progress value.
 */
package cn.calravio.chatroom.view

import android.webkit.WebView

internal object WebViewProgressIgnorer : Function2<WebView?, Int, Unit> {
    override fun invoke(view: WebView?, progress: Int) {}

}
