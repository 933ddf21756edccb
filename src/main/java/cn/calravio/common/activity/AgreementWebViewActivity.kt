/*
 * Shows an agreement page in an X5 WebView and reports whether the user accepted it. onCreated
 * first injects the route extras, then adjusts and checks the URL, and finally calls initWebView
 * to load it. The confirm and cancel buttons close the screen and post AgreementWebViewEvent(true)
 * or AgreementWebViewEvent(false) over EventBus. The native bridge named android is attached only
 * when the launch URL is whitelisted. The page callbacks keep currentPageWhitelisted matched to
 * the page being shown, and they drop the bridge once a non-whitelisted or non-HTTPS page loads.
 */
package cn.calravio.common.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.JavascriptInterface
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.event.AgreementWebViewEvent
import cn.calravio.common.databinding.ActivityAgreementWebvewBinding
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.web.X5WebViewLifecycleClient
import cn.calravio.common.web.destroyX5Safely
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import org.greenrobot.eventbus.EventBus

/**
 * 协议 webview
 */
@Route(path = "/common/common_agreement_webview_activity")
class AgreementWebViewActivity(
    override var mLayoutId: Int = R.layout.activity_agreement_webvew
) : BaseActivity<ActivityAgreementWebvewBinding>() {
    /**
     * Set from the params_webview_url extra by the ARouter inject call in onCreated, and empty
     * until that call runs.
     */
    @JvmField
    @Autowired(name = "params_webview_url")
    var url: String = ""

    @JvmField
    @Autowired(name = "params_web_title")
    var title: String = ""

    /**
     * True while the page now shown is whitelisted. Each page callback recomputes it,
     * removeNativeBridge clears it, and getKKToken reads it.
     */
    private var currentPageWhitelisted = false
    /**
     * Fixed once from the launch URL and decides whether the bridge is attached at all. Nothing
     * re-attaches the bridge after removeNativeBridge drops it.
     */
    private var allowSensitiveH5Capabilities = false

    /**
     * Detaches the bridge and ignores any exception the WebView throws, then marks the page as not
     * whitelisted so getKKToken returns empty.
     */
    private fun removeNativeBridge(webView: WebView?) {
        runCatching { webView?.removeJavascriptInterface("android") }
        currentPageWhitelisted = false
    }


    override fun onCreated() {
        statusBarDarkModeSkin()

        // Must run before the URL checks below, because url and title keep their empty defaults
        // until injected.
        ARouter.getInstance().inject(this)
        // On the Stage server the production domain is replaced by the test domain before the
        // HTTPS and whitelist checks, so those checks see the replaced URL.
        if (url.contains(H5UrlConfig.DOMAIN_NAME) && ServerEnvManager.getCurrentServerEnv() == ServerEnv.Stage) {
            url = url.replace(H5UrlConfig.DOMAIN_NAME, H5UrlConfig.DOMIN_NAME_TEST)
        }
        // A non-HTTPS launch URL closes the screen before any view is wired or any page is loaded.
        if (!H5UrlConfig.isHttpsUrl(url)) {
            finish()
            return
        }
        allowSensitiveH5Capabilities = H5UrlConfig.isWhitelistedUrl(url)
        currentPageWhitelisted = allowSensitiveH5Capabilities


        binding?.apply {
            // The back button closes the screen without posting any event, so subscribers hear
            // nothing in that case.
            llBack.setOnClickListener {
                finish()
            }
            if (title.isEmpty()) {
                rlTitle.visibility = View.GONE
                val stringBuilder = StringBuilder()
                stringBuilder.append(url)
                if (url.last() == '?') {
                    stringBuilder.append("safeArea=1")
                } else if (url.contains('?')) {
                    stringBuilder.append("&safeArea=1")
                } else {
                    stringBuilder.append("?safeArea=1")
                }
                url = stringBuilder.toString()
            } else {
                rlTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }

        }

        initWebView()

        // Cancel and confirm both finish the screen and then post the result, false or true, for
        // an EventBus subscriber to act on.
        binding?.btnCancel?.setOnClickListener {
            finish()
            EventBus.getDefault().post(AgreementWebViewEvent(false))
        }

        binding?.btnComfirm?.setOnClickListener {
            finish()
            EventBus.getDefault().post(AgreementWebViewEvent(true))
        }
    }

    fun initWebView() {
        binding?.webView?.let { webView ->
            webView.settings.apply {
                javaScriptEnabled = true // webview支持js
                javaScriptCanOpenWindowsAutomatically = true // 允许js弹出窗口
                allowFileAccess = true
                setSupportZoom(true) // 支持缩放
                builtInZoomControls = false
                useWideViewPort = true// 值为true时自适应网页大小
                setSupportMultipleWindows(true) // 开启多窗口允许js打开新窗口
                defaultTextEncodingName = "utf-8"
                setAppCacheEnabled(true)
                domStorageEnabled = true
                setAppCacheMaxSize(java.lang.Long.MAX_VALUE)

                // X5内核修改字体大小
                textZoom = 100
                // Every load goes to the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // The bridge is attached only for a whitelisted launch URL, and later pages can only
            // remove it.
            if (allowSensitiveH5Capabilities) {
                webView.addJavascriptInterface(JSInterface(), "android")
            }
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY


            // Every navigation passes through these checks. shouldOverrideUrlLoading filters the
            // target, while onPageStarted and onPageFinished re-check the page that is actually
            // loading.
            webView.webViewClient = object : X5WebViewLifecycleClient("agreement_web_activity") {
                override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                    // The flag is set before the HTTPS check, but the non-HTTPS branch clears it
                    // again through removeNativeBridge.
                    currentPageWhitelisted = H5UrlConfig.isWhitelistedUrl(url.orEmpty())
                    if (!H5UrlConfig.isHttpsUrl(url.orEmpty())) {
                        removeNativeBridge(webView)
                        webView?.stopLoading()
                        return
                    }
                    if (!currentPageWhitelisted) {
                        removeNativeBridge(webView)
                    }
                    super.onPageStarted(webView, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, targetUrl: String?): Boolean {
                    // Returning false hands a blank target back to the WebView's own handling.
                    if (targetUrl.isNullOrBlank()) {
                        return false
                    }
                    if (!H5UrlConfig.isHttpsUrl(targetUrl)) {
                        currentPageWhitelisted = false
                        removeNativeBridge(view)
                        view?.stopLoading()
                        return true
                    }
                    // Cleared until a page callback confirms the new page, so getKKToken returns
                    // empty during the switch.
                    currentPageWhitelisted = false
                    if (!H5UrlConfig.isWhitelistedUrl(targetUrl)) {
                        removeNativeBridge(view)
                    }
                    // The target loads in this same view, and returning true tells the WebView the
                    // navigation is already handled.
                    view?.loadUrl(targetUrl)
                    return true
                }

                // Repeats the onPageStarted checks against the URL reported when loading ends.
                override fun onPageFinished(webView: WebView?, url: String?) {
                    currentPageWhitelisted = H5UrlConfig.isWhitelistedUrl(url.orEmpty())
                    if (!H5UrlConfig.isHttpsUrl(url.orEmpty())) {
                        removeNativeBridge(webView)
                        webView?.stopLoading()
                        return
                    }
                    if (!currentPageWhitelisted) {
                        removeNativeBridge(webView)
                    }
                }
            }

            webView.webChromeClient = WebChromeClient()
            webView.loadUrl(url)
        }
    }

    inner class JSInterface {
        @JavascriptInterface
        fun closeWebview() {
            finish()
        }

        @JavascriptInterface
        fun getKKToken(): String {
            // A page that is not whitelisted gets an empty string instead of the user token.
            if (!currentPageWhitelisted) {
                return ""
            }
            return UserUtils.getToken()
        }
    }

    override fun onDestroy() {
        // Uses the same tag that was given to X5WebViewLifecycleClient.
        binding?.webView?.destroyX5Safely("agreement_web_activity")
        super.onDestroy()
    }
}
