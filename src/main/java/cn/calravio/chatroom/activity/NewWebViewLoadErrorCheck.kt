/*
 * On Android versions below M, waits 800 ms and then, if this WebView generation is still current,
 * toasts the load error code and description and hides the web container.
 */
package cn.calravio.chatroom.activity

import android.os.Build
import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.common.utils.ToastUtils
import kotlinx.coroutines.delay

internal class NewWebViewLoadErrorCheck(
    private val activity: DistributionOrdersRoomActivity,
    private val components: WebViewComponents,
    private val generation: Long,
    private val errorCode: Int,
    private val description: String?
) {
    suspend fun check() {
        // On M and above this returns at once, so it reports nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return
        delay(800)
        // Drops the report if the WebView was replaced during the wait.
        if (!activity.isCurrentWebView(components, generation)) return

        ToastUtils.showCenter("加载游戏错误:\nerrorCode=$errorCode\ndescription=$description")
        activity.hidWebContainer()
    }
}
