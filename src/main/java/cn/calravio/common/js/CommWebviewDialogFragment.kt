/*
 * Bottom-anchored dialog fragment that hosts an X5 WebView showing `url`. initWebView runs once
 * the view exists and checks the URL and the network. It then sets up the WebView, binds the JS
 * bridge only for whitelisted pages, and installs a client that re-checks every navigation.
 * Finally it wraps the WebView in a WebViewInsetLayout and loads the URL built by buildFinalUrl.
 * Callers set url, isHomeAd, hasRoomWebView and onDismissCallback before the view is created.
 * onDestroyView releases the bridge and the WebView, and onDismiss fires the callback once.
 */
package cn.calravio.common.js

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.databinding.DialogCommonWebviewBinding
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.common.web.WebViewInsetLayout
import cn.calravio.common.web.X5WebViewLifecycleClient
import cn.calravio.common.web.destroyX5Safely

import com.blankj.utilcode.util.ScreenUtils
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.LazyThreadSafetyMode

class CommWebviewDialogFragment : DataBindingDialogFragment<DialogCommonWebviewBinding>() {

    /**
     * Unsynchronized lazy; it is first read in initWebView when the bridge is bound, so Koin
     * resolves the view model only for whitelisted pages.
     */
    private val globalViewModel: GlobalViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<GlobalViewModel>() }

    /**
     * Must be set before onViewCreated; a blank value makes initWebView dismiss at once.
     */
    var url = ""
    var onDismissCallback: (() -> Unit)? = null
    /**
     * When true, both the window height and webViewBaseHeight become the full app screen height.
     */
    var isHomeAd = false
    /**
     * Only takes effect when the bridge is bound; it lets the bridge's room callback dismiss this
     * dialog.
     */
    var hasRoomWebView = false

    /**
     * Stays 0 until initWebView sets it, and onStart falls back to WRAP_CONTENT while it is 0 or
     * less.
     */
    private var webViewBaseHeight = 0

    /**
     * Decided once from the initial url; later navigations can only remove the bridge, never grant
     * it.
     */
    private var allowSensitiveH5Capabilities = false
    private var mWebView: WebView? = null
    private var jsInterface: JSInterface? = null

    init {
        setDialogNavBarColor(0)
    }

    override val drawContentUnderNavigationBar: Boolean = true

    override val mlayoutId: Int
        get() = R.layout.dialog_common_webview

    override fun isDialogShowing(): Boolean = dialog?.isShowing == true && isAdded && !isRemoving

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attrs = attributes
            attrs.dimAmount = 0.6f
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ScreenUtils.getAppScreenWidth()
            if (isHomeAd){
                attrs.height = ScreenUtils.getAppScreenHeight()
            }else{
                // A normal dialog whose initWebView completed uses 560.hwOffset; if initWebView
                // returned early, the height is still 0 and the window wraps its content.
                attrs.height = if (webViewBaseHeight <= 0) WindowManager.LayoutParams.WRAP_CONTENT else webViewBaseHeight
            }
            attributes = attrs
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDetached) return
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // A missing binding returns without dismissing, unlike the checks below.
        val binding = binding ?: return
        // Each failed check uses dismissAllowingStateLoss, so dismissal does not throw if state
        // was already saved.
        if (url.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        if (!NetworkStateManager.isNetworkConnected()) {
            ToastUtils.show(AppResourcesUtil.getString(R.string.no_network_tips))
            dismissAllowingStateLoss()
            return
        }
        if (!H5UrlConfig.isHttpsUrl(url)) {
            dismissAllowingStateLoss()
            return
        }

        if (mWebView == null) {
            mWebView = WebView(requireContext())
        }

        allowSensitiveH5Capabilities = H5UrlConfig.isWhitelistedUrl(url)
        val finalUrl = buildFinalUrl(url)
        mWebView?.settings?.let { setupWebSettings(it) }

        // The native bridge is only exposed to whitelisted pages.
        if (allowSensitiveH5Capabilities) {
            // A host that is not a BaseActivity gets no bridge even for a whitelisted URL.
            if (activity is BaseActivity<*>) {
                jsInterface = JSInterface().apply { bind((activity as BaseActivity<*>), globalViewModel) }
                mWebView?.addJavascriptInterface(jsInterface, "android")
                if (hasRoomWebView) {
                    jsInterface?.setRoomHidWebViewCllBack {
                        dismissAllowingStateLoss()
                    }
                }
            }
        } else {
            mWebView?.removeJavascriptInterface("android")
        }
        mWebView?.setBackgroundColor(Color.TRANSPARENT)
        mWebView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // The same https and whitelist checks run at three points, so a page can lose the bridge
        // by navigating, by starting a load or by finishing one.
        mWebView?.webViewClient = object : X5WebViewLifecycleClient("common_web_dialog") {

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, targetUrl: String?): Boolean {
                // Returning false lets the WebView handle blank targets itself.
                if (targetUrl.isNullOrBlank()) return false
                // Non-https targets lose the bridge and are blocked; returning true consumes the
                // navigation.
                if (!H5UrlConfig.isHttpsUrl(targetUrl)) {
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return true
                }
                // A non-whitelisted https page still loads, but jsInterface is nulled, so the
                // bridge stays gone for the rest of this dialog.
                if (!H5UrlConfig.isWhitelistedUrl(targetUrl)) {
                    removeNativeBridge(view)
                }
                view?.loadUrl(targetUrl)
                return true
            }

            // Also covers loads that bypass shouldOverrideUrlLoading, such as the first load of
            // finalUrl.
            override fun onPageStarted(view: WebView?, targetUrl: String?, favicon: Bitmap?) {
                if (!H5UrlConfig.isHttpsUrl(targetUrl.orEmpty())) {
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return
                }
                if (!H5UrlConfig.isWhitelistedUrl(targetUrl.orEmpty())) {
                    removeNativeBridge(view)
                }
                super.onPageStarted(view, targetUrl, favicon)
            }

            override fun onPageFinished(view: WebView?, targetUrl: String?) {
                if (!H5UrlConfig.isHttpsUrl(targetUrl.orEmpty())) {
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return
                }
                if (!H5UrlConfig.isWhitelistedUrl(targetUrl.orEmpty())) {
                    removeNativeBridge(view)
                }
            }
        }
        mWebView?.webChromeClient = WebChromeClient()

        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        // Sets the height that onStart applies to the window.
        webViewBaseHeight = if(isHomeAd) ScreenUtils.getAppScreenHeight() else 560.hwOffset
        val insetLayout = WebViewInsetLayout(requireContext()).apply {
            addView(mWebView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
        binding.webViewContainer.addView(insetLayout, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        mWebView?.loadUrl(finalUrl)
    }

    /**
     * File and content access are off, zoom gestures work without on-screen controls, and the
     * cache mode bypasses the HTTP cache.
     */
    private fun setupWebSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
        settings.textZoom = 100
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Any Throwable from the deprecated app-cache calls is ignored, so the rest of the setup
        // still applies.
        try {
            @Suppress("DEPRECATION")
            settings.setAppCacheEnabled(true)
            @Suppress("DEPRECATION")
            settings.setAppCacheMaxSize(Long.MAX_VALUE)
        } catch (_: Throwable) {
        }
    }

    /**
     * For a whitelisted page in Dev and day mode, "p?a=1" becomes
     * "p?a=1&isDev=1&themeType=0&token=…&uid=…"; other pages pass through unchanged.
     */
    private fun buildFinalUrl(rawUrl: String): String {
        if (!allowSensitiveH5Capabilities) return rawUrl
        var result = rawUrl

        val mindHost = H5UrlConfig.DOMIN_NAME_TEST
        val domainName = H5UrlConfig.DOMAIN_NAME

        // In Stage only, the production domain is swapped for the test host.
        if (result.contains(domainName) && ServerEnvManager.currentServerEnv == ServerEnv.Stage) {
            result = result.replace(domainName, mindHost)
        }

        val dev = if (ServerEnvManager.currentServerEnv == ServerEnv.Dev) "1" else "0"
        result = appendQueryParam(result, "isDev", dev )
        result = appendQueryParam(result, "themeType", getThemeType())
        // A null token or uid is still appended, with an empty value.
        result = appendQueryParam(result, "token", UserUtils.getToken() ?: "")
        result = appendQueryParam(result, "uid", UserUtils.getUserInfo().uid ?: "")
        return result
    }

    /**
     * Inserts the parameter before any fragment. For example, "p#x" becomes "p?k=v#x", "p?"
     * becomes "p?k=v" and "p?a=1" becomes "p?a=1&k=v". The key and value are Uri-encoded, and a
     * blank URL or any exception returns the input unchanged.
     */
    private fun appendQueryParam(rawUrl: String, key: String, value: String): String {
        if (rawUrl.isBlank()) return rawUrl
        return try {
            val hashIndex = rawUrl.indexOf('#')
            val withoutHash = if (hashIndex >= 0) rawUrl.substring(0, hashIndex) else rawUrl
            val hashPart = if (hashIndex >= 0) rawUrl.substring(hashIndex) else ""
            val separator = when {
                withoutHash.endsWith('?') || withoutHash.endsWith('&') -> ""
                withoutHash.contains('?') -> "&"
                else -> "?"
            }
            "$withoutHash$separator${Uri.encode(key)}=${Uri.encode(value)}$hashPart"
        } catch (_: Throwable) {
            rawUrl
        }
    }

    /**
     * "1" in night mode and "0" otherwise; sent as themeType.
     */
    private fun getThemeType(): String {
        return if (SKinManager.isNightMode()) "1" else "0"
    }

    /**
     * Safe to call repeatedly: later calls find jsInterface already null, and nothing re-adds the
     * bridge afterwards.
     */
    private fun removeNativeBridge(view: WebView?) {
        try {
            @Suppress("DEPRECATION")
            view?.removeJavascriptInterface("android")
        } catch (_: Throwable) {
        }
        jsInterface?.release()
        jsInterface = null
    }

    /**
     * The WebView is torn down before super, while the fragment's view is still around.
     */
    override fun onDestroyView() {
        destroyWebViewSafely()
        super.onDestroyView()
    }

    /**
     * A no-op if no WebView was created; the finally block clears mWebView even when destruction
     * throws.
     */
    private fun destroyWebViewSafely() {
        val webView = mWebView ?: return
        try {
            jsInterface?.release()
            jsInterface = null
            webView.destroyX5Safely("common_web_dialog")
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            mWebView = null
        }
    }

    /**
     * The callback runs at most once, because it is cleared after it is invoked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        onDismissCallback = null
    }
}
