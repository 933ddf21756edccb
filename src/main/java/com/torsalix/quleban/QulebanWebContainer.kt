package com.torsalix.quleban

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * Reusable system-WebView game container.
 */
internal class QulebanWebContainer(
    private val bridge: QulebanNativeBridge,
    private val localAsset: Boolean = false,
) {
    private var webView: WebView? = null
    private var host: ViewGroup? = null

    /**
     * The bridge is detached even when no WebView exists, so repeated calls are harmless.
     */
    private fun destroyWebViewOnly() {
        bridge.detach()
        val v = webView ?: return
        // The field is cleared first, so a re-entrant call returns early.
        webView = null
        (v.parent as? ViewGroup)?.removeView(v)
        v.stopLoading()
        // Replacing the client drops the loadRemoteUrl callbacks, so teardown cannot fire onError
        // or onFinished.
        v.webViewClient = WebViewClient()
        v.webChromeClient = null
        // Blanking the page stops its scripts and media before destroy.
        v.loadUrl("about:blank")
        v.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun ensureWebView(container: ViewGroup) {
        val wv = WebView(container.context)
        wv.setBackgroundColor(Color.TRANSPARENT)
        wv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        applySettings(wv.settings)
        wv.webChromeClient = WebChromeClient()
        wv.webViewClient = WebViewClient()
        // The bridge is attached before the view is added or any page loads.
        bridge.attach(wv)
        container.addView(wv)
        webView = wv
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun applySettings(s: WebSettings) {
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.databaseEnabled = false
        // File access only for local asset pages; content and cross-origin file access stay closed.
        s.allowFileAccess = localAsset
        s.allowContentAccess = false
        s.allowFileAccessFromFileURLs = false
        s.allowUniversalAccessFromFileURLs = false
        s.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        s.mediaPlaybackRequiresUserGesture = false
        s.cacheMode = WebSettings.LOAD_DEFAULT
    }

    /**
     * Attaches a transparent WebView covering [container] exactly. Does nothing if a WebView is
     * already attached to the same container; otherwise the previous WebView is destroyed first.
     */
    fun attachTo(container: ViewGroup) {
        // The same container with a live view keeps the current page and its state.
        if (host === container && webView != null) return
        // The old view is torn down before host changes, even for a different container.
        destroyWebViewOnly()
        host = container
        ensureWebView(container)
    }

    /** Detaches the bridge and destroys the WebView. Compatibility state belongs to [bridge]. */
    fun destroy() {
        destroyWebViewOnly()
        host = null
    }

    /**
     * Navigates to a game URL. Main-frame load failures are reported through [onError] and suppress
     * [onFinished] for that document.
     */
    fun loadRemoteUrl(
        url: String,
        onFinished: ((String) -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
    ) {
        val wv = webView ?: return
        val loaded = Uri.parse(url)
        // These flags belong to this call's client; a later loadRemoteUrl starts fresh ones.
        var firstDocumentStarted = false
        var mainLoadFailed = false
        wv.webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    // The first start is the entry page. Each later start is a new document, so
                    // the bridge is told.
                    if (firstDocumentStarted) bridge.documentChanged()
                    firstDocumentStarted = true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    val target = request.url
                    val allowed = if (localAsset) {
                        // Only file:///android_asset/ paths without ".." segments are admitted.
                        target.scheme == "file" &&
                            target.host.isNullOrEmpty() &&
                            target.path?.startsWith("/android_asset/") == true &&
                            target.path?.split('/')?.contains("..") != true
                    } else {
                        target.scheme == loaded.scheme &&
                            target.host == loaded.host &&
                            target.port == loaded.port
                    }
                    // Blocked subframe navigations are cancelled without reporting.
                    if (!allowed && request.isForMainFrame) {
                        onError?.invoke("game navigation outside entry origin blocked")
                    }
                    // Returning true cancels the navigation.
                    return !allowed
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    // onPageFinished still fires after a main-frame error, so the flag gates it.
                    if (!mainLoadFailed) onFinished?.invoke(url ?: "")
                    // Cleared here, not on page start: an error for a document can arrive before
                    // its onPageStarted. A failure must not suppress onFinished for a later document.
                    mainLoadFailed = false
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    if (request.isForMainFrame) {
                        mainLoadFailed = true
                        onError?.invoke("game page load failed (${error.errorCode})")
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    if (request.isForMainFrame) {
                        mainLoadFailed = true
                        onError?.invoke("game page HTTP ${errorResponse.statusCode}")
                    }
                }
            }
        // The client is installed before loading, so the first onPageStarted is seen.
        wv.loadUrl(url)
    }
}
