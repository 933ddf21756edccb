/*
 * A WebView subclass that applies fixed settings, gates URL loads and a JavaScript bridge named
 * "android" on H5UrlConfig checks, forwards page events to optional owner callbacks, and records
 * lifecycle state as crash-report user data. Each constructor configures the settings, installs a
 * chrome client and a web view client, then reports "create". Within this class the bridge is only
 * added by setJSInterface, for a whitelisted page whose context is a BaseActivity. It is dropped
 * whenever a non-https or non-whitelisted URL shows up in a load or navigation event.
 * destroySafely is the single teardown path, and the renderer-gone handler ends by calling it.
 */
package cn.calravio.chatroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.js.JSInterface

import com.blankj.utilcode.util.LogUtils
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebViewComponents: WebView {
    companion object {
        private const val TAG = "WebViewComponents"
        /**
         * Shared by all instances; destroySafely uses it to re-post itself onto the main thread
         * when it is called from another thread.
         */
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
        /**
         * Upper bound on the length of a page value written to crash reports, applied by
         * sanitizeUrl through take().
         */
        private const val MAX_DIAGNOSTIC_VALUE_LENGTH = 200
    }

    /**
     * Set once by destroySafely and never reset, so teardown runs at most once per instance.
     */
    @Volatile
    private var destroyed = false

    /**
     * Bridge object registered under "android", or null when there is none. setJSInterface returns
     * early while this is non-null, so every removal path also nulls it to allow a later rebind.
     */
    var mJSInterface: JSInterface? = null

    /**
     * The owner callbacks are invoked from the clients installed in the constructors.
     * releaseReferences clears all of them during destroySafely, so no callback fires after
     * teardown has started.
     */
    var onProgressChangedCallback: ((view: WebView?, newProgress: Int) -> Unit)? = null

    var onPageStartedCallback: ((view: WebView?, url: String?, favicon: Bitmap?) -> Unit)? = null

    var onPageFinishedCallback: ((view: WebView?, url: String?) -> Unit)? = null

    /**
     * The last argument tells the two error overloads apart: "hasDesc" comes with errorCode,
     * description and failingUrl, while "" comes with errorCode -1 plus request and error.
     */
    var onReceivedErrorCallback: ((view: WebView?, errorCode: Int, description: String?, failingUrl: String?, request: WebResourceRequest?, error: WebResourceError?, type: String) -> Unit)? = null

    /**
     * Receives this instance and is invoked before destroySafely runs, so the handler still sees
     * the view attached.
     */
    var onRenderProcessGoneCallback: ((view: WebViewComponents, didCrash: Boolean, rendererPriority: Int) -> Unit)? = null

    /**
     * Prefix for the "webview_last_action" value and for the destroy failure log, so reports can
     * be traced to the owner that set it.
     */
    var diagnosticSource: String = "unknown"

    /**
     * Drops the owner lambdas and releases the bridge object, so the destroyed view holds no
     * references to them.
     */
    private fun releaseReferences() {
        onProgressChangedCallback = null
        onPageStartedCallback = null
        onPageFinishedCallback = null
        onReceivedErrorCallback = null
        onRenderProcessGoneCallback = null
        mJSInterface?.release()
        mJSInterface = null
    }

    /**
     * Writes up to three Bugly user-data keys; each call overwrites them, so only the latest state
     * survives. For example, diagnosticSource "chat" with action "load" stores "chat:load". Any
     * failure is swallowed, so callers in destroy and crash paths continue.
     */
    private fun reportWebViewState(action: String, url: String? = null) {
        try {
            val appContext = context.applicationContext
            CrashReport.putUserData(appContext, "webview_last_action", "$diagnosticSource:$action")
            // The page key changes only when a non-blank URL is given, so actions such as
            // "destroy" keep the last loaded page.
            if (!url.isNullOrBlank()) {
                CrashReport.putUserData(appContext, "webview_last_page", sanitizeUrl(url))
            }
            // getCurrentWebViewPackage exists only from API 26, so the provider key is written
            // only on O and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val info = WebView.getCurrentWebViewPackage()
                val providerInfo = if (info != null) "${info.packageName}@${info.versionName}" else "unknown"
                CrashReport.putUserData(appContext, "webview_provider", providerInfo)
            }
        } catch (t: Throwable) {
            // Diagnostic reporting must never affect WebView lifecycle handling.
        }
    }

    private fun sanitizeUrl(url: String): String {
        return try {
            val uri = Uri.parse(url)
            val host = uri.host.orEmpty()
            val path = uri.path.orEmpty()
            val safePart = when {
                host.isNotEmpty() -> host + path
                path.isNotEmpty() -> path
                else -> "unknown"
            }
            safePart.take(MAX_DIAGNOSTIC_VALUE_LENGTH)
        } catch (t: Throwable) {
            "unknown"
        }
    }

    /**
     * Can be called from any thread. Off the main thread it posts itself and returns immediately,
     * so teardown then happens later and asynchronously. Each step has its own try, so one failing
     * step does not skip the rest.
     */
    fun destroySafely(reason: String = "unknown") {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post { destroySafely(reason) }
            return
        }
        // Checked only on the main thread after the hop, so repeated or racing calls collapse into
        // one teardown.
        if (destroyed) return
        destroyed = true
        // Recorded before any teardown step, so the report exists even if a later step fails.
        reportWebViewState("destroy:$reason")
        try { stopLoading() } catch (_: Throwable) {}
        // The bridge is unregistered before the bridge object is released in releaseReferences.
        try { removeJavascriptInterface("android") } catch (_: Throwable) {}
        releaseReferences()
        try {
            setWebChromeClient(null)
            // Swapping in a plain WebViewClient stops the overrides below from running for late
            // events, so they can no longer invoke callbacks or call destroySafely again.
            setWebViewClient(WebViewClient())
        } catch (_: Throwable) {}
        // The order is pause, detach from the parent, then destroy() last, once the view is no
        // longer in a hierarchy.
        try { onPause() } catch (_: Throwable) {}
        try {
            (parent as? ViewGroup)?.removeView(this)
            removeAllViews()
        } catch (_: Throwable) {}
        try {
            destroy()
        } catch (t: Throwable) {
            Log.e(TAG, "destroySafely failed, source=$diagnosticSource", t)
        }
    }

    /**
     * Can be called repeatedly: with no bridge present it only attempts the removal and leaves
     * mJSInterface null.
     */
    fun disableJSInterface() {
        try {
            removeJavascriptInterface("android")
        } catch (_: Throwable) {}
        mJSInterface?.release()
        mJSInterface = null
    }

    /**
     * Returns false and drops the bridge for a non-https URL. Otherwise it delegates to the
     * loadUrl override below, which repeats the https check and records a "load" diagnostic.
     */
    fun loadUrlIfAllowed(url: String): Boolean {
        if (!H5UrlConfig.isHttpsUrl(url)) {
            disableJSInterface()
            return false
        }

        loadUrl(url)
        return true
    }

    /**
     * There are four outcomes. A non-whitelisted page drops the bridge and returns false. An
     * existing bridge returns true without rebinding, even for a different context. A BaseActivity
     * context creates, binds and registers a new bridge and returns true. Any other context
     * returns false and leaves no bridge.
     */
    fun setJSInterface(context: Context, pageUrl: String): Boolean {
        if (!H5UrlConfig.isWhitelistedUrl(pageUrl)) {
            disableJSInterface()
            return false
        }

        if (mJSInterface != null) {
            return true
        }
        if (context is BaseActivity<*>) {
            mJSInterface = JSInterface().also { jsi ->
                jsi.bind(context, context.getGlobalViewModels())
            }
            // Per the WebView API, an object added this way becomes visible to page script only
            // after the next page load.
            addJavascriptInterface(mJSInterface!!, "android")
            return true
        }
        return false
    }

    /**
     * Builds the view in code with null attributes. The other two constructors repeat this same
     * setup body line for line.
     */
    constructor(context: Context) : super(context, null) {
        this.setBackgroundColor(Color.TRANSPARENT)
        // Both background calls make the view transparent, so content behind it shows through
        // until the page draws.
        this.setBackgroundResource(android.R.color.transparent)
        val webSetting = this.settings
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.setAppCacheEnabled(true)
        // The application cache lives in a "webviewCache" folder under the app's cache directory.
        webSetting.setAppCachePath(this.context.cacheDir.path + "/webviewCache")
        webSetting.setGeolocationEnabled(true)
        // A fixed text zoom of 100 stops the system font-size setting from scaling page text.
        webSetting.textZoom = 100
        try {
            // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default
            // mixed-content mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSetting.safeBrowsingEnabled = true
            }
        } catch (e1: AbstractMethodError) {
            e1.printStackTrace()
        } catch (other: Exception) {
            other.printStackTrace()
        }
        webSetting.blockNetworkImage = false
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        // The chrome client only forwards progress values to the owner callback.
        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onProgressChangedCallback?.invoke(view, newProgress)
            }
        }
        this.webViewClient = object : WebViewClient() {
            // A null URL is checked as "", and the bridge is dropped before the owner callback
            // runs.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageFinishedCallback?.invoke(view, url)
                super.onPageFinished(view, url)
            }

            // The whitelist check runs before the callback, so the owner already sees the updated
            // bridge state.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageStartedCallback?.invoke(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request or URL becomes "", which then goes through the https check like
                // any other value.
                val url = request?.url?.toString().orEmpty()
                if (!H5UrlConfig.isHttpsUrl(url)) {
                    disableJSInterface()
                    return true
                }

                if (!H5UrlConfig.isWhitelistedUrl(url)) {
                    disableJSInterface()
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Legacy overload: it forwards errorCode, description and failingUrl, with null
            // request and error and the "hasDesc" tag.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                onReceivedErrorCallback?.invoke(view, errorCode, description, failingUrl, null, null, "hasDesc")
            }

            // The newer overload has no errorCode or description, so it passes -1 and nulls with
            // an empty tag.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallback?.invoke(view, -1, null, null, request, error, "")
            }

            // HTTP error responses are only logged and never reach onReceivedErrorCallback.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtils.e("webView onReceivedHttpError\nstatusCode:${errorResponse?.statusCode}\nmimeType:${errorResponse?.mimeType}\nresponseHeaders:${errorResponse?.responseHeaders}")
            }

            // Returning true tells the system the app handled the renderer loss; returning false
            // would let the app process be killed. A null detail gives didCrash false and priority
            // -1.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                val didCrash = detail?.didCrash() == true
                val rendererPriority = detail?.rendererPriorityAtExit() ?: -1
                reportWebViewState("renderer_gone:crash=$didCrash,priority=$rendererPriority")
                try {
                    // Exceptions from the owner callback are logged and not rethrown, so
                    // destroySafely below still runs.
                    onRenderProcessGoneCallback?.invoke(this@WebViewComponents, didCrash, rendererPriority)
                } catch (t: Throwable) {
                    Log.e(TAG, "onRenderProcessGone callback failed", t)
                }
                // The view cannot be reused once its renderer is gone, so it is torn down here
                // with the "renderer_gone" reason.
                destroySafely("renderer_gone")
                return true
            }
        }
        // Recorded last, after the settings and both clients are in place.
        reportWebViewState("create")
    }

    /**
     * Constructor used for layout inflation with XML attributes; its setup body matches the first
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setBackgroundColor(Color.TRANSPARENT)
        this.setBackgroundResource(android.R.color.transparent)
        val webSetting = this.settings
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.setAppCachePath(this.context.cacheDir.path + "/webviewCache")
        webSetting.setGeolocationEnabled(true)
        webSetting.textZoom = 100
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSetting.safeBrowsingEnabled = true
            }
        } catch (e1: AbstractMethodError) {
            e1.printStackTrace()
        } catch (other: Exception) {
            other.printStackTrace()
        }
        webSetting.blockNetworkImage = false
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onProgressChangedCallback?.invoke(view, newProgress)
            }
        }
        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageFinishedCallback?.invoke(view, url)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageStartedCallback?.invoke(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString().orEmpty()
                if (!H5UrlConfig.isHttpsUrl(url)) {
                    disableJSInterface()
                    return true
                }

                if (!H5UrlConfig.isWhitelistedUrl(url)) {
                    disableJSInterface()
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                onReceivedErrorCallback?.invoke(view, errorCode, description, failingUrl, null, null, "hasDesc")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallback?.invoke(view, -1, null, null, request, error, "")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtils.e("webView onReceivedHttpError\nstatusCode:${errorResponse?.statusCode}\nmimeType:${errorResponse?.mimeType}\nresponseHeaders:${errorResponse?.responseHeaders}")
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                val didCrash = detail?.didCrash() == true
                val rendererPriority = detail?.rendererPriorityAtExit() ?: -1
                reportWebViewState("renderer_gone:crash=$didCrash,priority=$rendererPriority")
                try {
                    onRenderProcessGoneCallback?.invoke(this@WebViewComponents, didCrash, rendererPriority)
                } catch (t: Throwable) {
                    Log.e(TAG, "onRenderProcessGone callback failed", t)
                }
                destroySafely("renderer_gone")
                return true
            }
        }
        reportWebViewState("create")
    }

    /**
     * Constructor with a default style attribute; its setup body matches the first constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setBackgroundColor(Color.TRANSPARENT)
        this.setBackgroundResource(android.R.color.transparent)
        val webSetting = this.settings
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.setAppCachePath(this.context.cacheDir.path + "/webviewCache")
        webSetting.setGeolocationEnabled(true)
        webSetting.textZoom = 100
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSetting.safeBrowsingEnabled = true
            }
        } catch (e1: AbstractMethodError) {
            e1.printStackTrace()
        } catch (other: Exception) {
            other.printStackTrace()
        }
        webSetting.blockNetworkImage = false
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onProgressChangedCallback?.invoke(view, newProgress)
            }
        }
        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageFinishedCallback?.invoke(view, url)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!H5UrlConfig.isWhitelistedUrl(url.orEmpty())) {
                    disableJSInterface()
                }
                onPageStartedCallback?.invoke(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString().orEmpty()
                if (!H5UrlConfig.isHttpsUrl(url)) {
                    disableJSInterface()
                    return true
                }

                if (!H5UrlConfig.isWhitelistedUrl(url)) {
                    disableJSInterface()
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                onReceivedErrorCallback?.invoke(view, errorCode, description, failingUrl, null, null, "hasDesc")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallback?.invoke(view, -1, null, null, request, error, "")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtils.e("webView onReceivedHttpError\nstatusCode:${errorResponse?.statusCode}\nmimeType:${errorResponse?.mimeType}\nresponseHeaders:${errorResponse?.responseHeaders}")
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                val didCrash = detail?.didCrash() == true
                val rendererPriority = detail?.rendererPriorityAtExit() ?: -1
                reportWebViewState("renderer_gone:crash=$didCrash,priority=$rendererPriority")
                try {
                    onRenderProcessGoneCallback?.invoke(this@WebViewComponents, didCrash, rendererPriority)
                } catch (t: Throwable) {
                    Log.e(TAG, "onRenderProcessGone callback failed", t)
                }
                destroySafely("renderer_gone")
                return true
            }
        }
        reportWebViewState("create")
    }

    /**
     * Every loadUrl call on this view goes through here. A non-https URL is dropped silently,
     * removes the bridge and records nothing; otherwise a "load" action with the sanitized page is
     * recorded before loading.
     */
    override fun loadUrl(url: String) {
        if (!H5UrlConfig.isHttpsUrl(url)) {
            disableJSInterface()
            return
        }

        reportWebViewState("load", url)
        super.loadUrl(url)
    }

    /**
     * The View constructor calls this method, so it can run while the superclass is still being
     * built. Only an exception whose message names a missing WebView provider is swallowed;
     * anything else is rethrown.
     */
    override fun setOverScrollMode(overScrollMode: Int) {
        try {
            super.setOverScrollMode(overScrollMode)
        } catch (e: Exception) {
            if (e.message?.contains("Failed to load WebView provider: No WebView installed") == true) {
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }
}
