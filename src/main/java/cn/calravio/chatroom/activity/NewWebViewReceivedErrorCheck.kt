/*
 * On Android M and above, waits 800 ms and then, if this WebView generation is still current,
 * toasts the resource error's code and description and hides the web container.
 */
package cn.calravio.chatroom.activity

import android.os.Build
import android.webkit.WebResourceError
import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.common.utils.ToastUtils
import kotlinx.coroutines.delay

internal class NewWebViewReceivedErrorCheck(
    private val activity: DistributionOrdersRoomActivity,
    private val components: WebViewComponents,
    private val generation: Long,
    private val error: WebResourceError?
) {
    suspend fun check() {
        // Below M this returns at once, so it reports nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        delay(800)
        if (!activity.isCurrentWebView(components, generation)) return

        // A null error shows "null" for both fields of the message.
        ToastUtils.showCenter("加载游戏错误:\nerrorCode=${error?.errorCode}\ndescription=${error?.description}")
        activity.hidWebContainer()
    }
}
