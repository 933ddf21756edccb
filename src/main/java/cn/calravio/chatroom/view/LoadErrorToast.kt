/*
 * Below Android M, waits 800 ms, then toasts the load error code and description and hides the web
 * container.
 */
package cn.calravio.chatroom.view

import android.os.Build
import cn.calravio.common.utils.ToastUtils
import kotlinx.coroutines.delay

internal suspend fun VoiceActvitiysMenuView.showLoadErrorToast(
    components: WebViewComponents,
    generation: Long,
    errorCode: Int,
    description: String?
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return

    delay(800)
    // Stops if isCurrentWebView no longer accepts these components and generation after the delay.
    if (!isCurrentWebView(components, generation)) return

    ToastUtils.showCenter("加载错误:\nerrorCode=${errorCode}\ndescription=${description}")
    hidWebContainer()
}
