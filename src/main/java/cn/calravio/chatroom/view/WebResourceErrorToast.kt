/*
 * From Android M on, waits 800 ms and, if isCurrentWebView still accepts these components and
 * generation, toasts the WebResourceError's code and description and hides the web container.
 */
package cn.calravio.chatroom.view

import android.os.Build
import android.webkit.WebResourceError
import cn.calravio.common.utils.ToastUtils
import kotlinx.coroutines.delay

internal suspend fun VoiceActvitiysMenuView.showWebResourceErrorToast(
    components: WebViewComponents,
    generation: Long,
    error: WebResourceError?
) {
    // Below M this returns at once; showLoadErrorToast handles those versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    delay(800)
    if (!isCurrentWebView(components, generation)) return

    ToastUtils.showCenter("加载错误:\nerrorCode=${error?.errorCode}\ndescription=${error?.description}")
    hidWebContainer()
}
