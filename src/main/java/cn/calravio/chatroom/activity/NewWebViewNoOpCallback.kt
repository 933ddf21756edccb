/*
 * Progress callback that ignores both the WebView and the progress value.
 */
package cn.calravio.chatroom.activity

import android.webkit.WebView

internal object NewWebViewNoOpCallback : (WebView?, Int) -> Unit {
    override fun invoke(view: WebView?, progress: Int) = Unit
}
