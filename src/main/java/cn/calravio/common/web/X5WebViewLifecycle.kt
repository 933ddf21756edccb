/*
 * Supplies a WebViewClient that logs page start and finish under a scene label and destroys the
 * view when its render process dies. It also offers a teardown that swallows errors, usable as an
 * extension or, from Java, with a nullable view.
 */
package cn.calravio.common.web

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

private const val TAG = "X5WebView"

/**
 * 记录页面加载过程；渲染进程退出时销毁该 WebView 而不让应用崩溃
 */
open class X5WebViewLifecycleClient(private val scene: String) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d(TAG, "[$scene] page started: $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d(TAG, "[$scene] page finished: $url")
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Log.w(TAG, "[$scene] render process gone")
        view?.destroyX5Safely(scene)
        return true
    }
}

/**
 * 停止加载、移出父布局后销毁；销毁中的异常只记录
 */
fun WebView.destroyX5Safely(scene: String) {
    try {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        webChromeClient = null
        clearHistory()
        removeAllViews()
        destroy()
    } catch (e: Throwable) {
        Log.w(TAG, "[$scene] destroy failed", e)
    }
}

/**
 * Without this name the JVM signature would clash with the extension above, which also compiles to
 * destroyX5Safely(WebView, String).
 */
@JvmName("destroyWebViewSafely")
fun destroyX5Safely(webView: WebView?, scene: String) {
    webView?.destroyX5Safely(scene)
}
