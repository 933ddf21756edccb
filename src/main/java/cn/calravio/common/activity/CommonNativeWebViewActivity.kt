/*
 * Shows an H5 page in the platform WebView and exposes native actions to it through a bridge named
 * android. These actions are closing the page, opening a room or a user page, reading the stored
 * room info, opening recharge, and reading the token. onCreated injects the route extras, adjusts
 * and checks the URL, and then calls initWebView. initWebView attaches the bridge only for a
 * whitelisted launch URL, appends themeType for such URLs, and installs a client that drops the
 * bridge on any non-whitelisted or non-HTTPS page. destroyWebViewSafely runs at most once, whether
 * a render-process crash or onDestroy triggers it first.
 */
package cn.calravio.common.activity

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.databinding.ActivityCommonNativeWebvewBinding
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/common/common_native_webview_activity")
class CommonNativeWebViewActivity(
    override var mLayoutId: Int = R.layout.activity_common_native_webvew
) : BaseActivity<ActivityCommonNativeWebvewBinding>() {
    @JvmField
    @Autowired(name = "params_webview_url")
    var url: String = ""

    @JvmField
    @Autowired(name = "params_web_title")
    var title: String = ""

    /**
     * Fixed when the activity is constructed: "1" in night mode and "0" otherwise. It is sent to
     * whitelisted pages as the themeType query parameter.
     */
    val themeType = if (SKinManager.isNightMode()) "1" else "0"

    /**
     * Guards destroyWebViewSafely so the WebView is torn down only once. Without it, a
     * render-process crash followed by onDestroy would destroy it twice.
     */
    private var webViewDestroyed = false
    /**
     * True while the page now shown is whitelisted. Each page callback recomputes it,
     * removeNativeBridge clears it, and getKKToken reads it.
     */
    private var currentPageWhitelisted = false
    /**
     * Taken once from the launch URL. It controls both whether the bridge is attached and whether
     * themeType is appended.
     */
    private var allowSensitiveH5Capabilities = false

    /**
     * Stops loading, unhooks the bridge and both clients, pauses the view, detaches it from its
     * parent, and then destroys it. Any exception along the way is swallowed.
     */
    private fun destroyWebViewSafely(webView: WebView?) {
        if (webView == null || webViewDestroyed) {
            return
        }
        webViewDestroyed = true
        runCatching {
            webView.stopLoading()
            webView.removeJavascriptInterface("android")
            webView.webChromeClient = null
            // A plain WebViewClient replaces this activity's client, so later callbacks no longer
            // run the whitelist checks or touch the bridge.
            webView.webViewClient = WebViewClient()
            webView.onPause()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
    }

    private fun removeNativeBridge(webView: WebView?) {
        runCatching { webView?.removeJavascriptInterface("android") }
        currentPageWhitelisted = false
    }


    override fun onCreated() {
        statusBarDarkModeSkin()

        ARouter.getInstance().inject(this)
        // On the Stage server the production domain is swapped for the test domain before the
        // HTTPS and whitelist checks, so those checks judge the swapped URL.
        if (url.contains(H5UrlConfig.DOMAIN_NAME) && ServerEnvManager.getCurrentServerEnv() == ServerEnv.Stage) {
            url = url.replace(H5UrlConfig.DOMAIN_NAME, H5UrlConfig.DOMIN_NAME_TEST)
        }
        // A non-HTTPS launch URL closes the screen before the WebView is set up.
        if (!H5UrlConfig.isHttpsUrl(url)) {
            finish()
            return
        }
        allowSensitiveH5Capabilities = H5UrlConfig.isWhitelistedUrl(url)
        currentPageWhitelisted = allowSensitiveH5Capabilities

        binding?.apply {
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

                textZoom = 100
            }
            // Only a whitelisted launch URL gets the bridge, and later pages can only remove it.
            if (allowSensitiveH5Capabilities) {
                webView.addJavascriptInterface(JSInterface(), "android")
            }
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY


            // Each navigation is filtered in shouldOverrideUrlLoading, and onPageStarted and
            // onPageFinished re-check the page actually loading.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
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

                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    // 渲染进程终止时释放 WebView
                    destroyWebViewSafely(view)
                    // Returning true reports the crash as handled, so the app process keeps
                    // running after the WebView is released.
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, targetUrl: String?): Boolean {
                    if (targetUrl.isNullOrBlank()) {
                        return false
                    }
                    // A non-HTTPS target is stopped and consumed. removeNativeBridge also clears
                    // the whitelist flag.
                    if (!H5UrlConfig.isHttpsUrl(targetUrl)) {
                        removeNativeBridge(view)
                        view?.stopLoading()
                        return true
                    }
                    // Cleared until a page callback confirms the new page, so getKKToken returns
                    // empty in between.
                    currentPageWhitelisted = false
                    if (!H5UrlConfig.isWhitelistedUrl(targetUrl)) {
                        removeNativeBridge(view)
                    }
                    view?.loadUrl(targetUrl)
                    return true
                }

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
            if (allowSensitiveH5Capabilities) {
                url += if (url.contains('?')) "&themeType=$themeType" else "?themeType=$themeType"
            }
            webView.loadUrl(url)
        }
    }

    /**
     * Methods exposed to page JavaScript under the name android. Of these, only getKKToken
     * re-checks currentPageWhitelisted.
     */
    inner class JSInterface {

        /**
         * 关闭H5页面
         */
        @JavascriptInterface
        fun closeWebview() {
            finish()
        }

        /**
         *加入随机房间
         */
        @JavascriptInterface
        fun getRandomRoom() {
            joinRandomRoom()
        }

        /**
         *获取房间ID加入房间
         */
        @JavascriptInterface
        fun getAppRoom(roomId: String) {
            // For an empty room id the user sees a toast and the page stays open. Otherwise the
            // chat room opens and this screen closes.
            if (TextUtils.isEmpty(roomId)) {
                ToastUtils.show("暂无房间")
                return
            }
            ARouter
                .getInstance()
                .build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomId)
                .navigation()

            finish()
        }

        /**
         * 通过uid打开个人主页
         */
        @JavascriptInterface
        fun getAppUser(uid: String) {
            ARouter
                .getInstance()
                .build("/usercenter/userpage_activity")
                .withString("params_uid", uid)
                .withString("params_page_source", "H5")
                .navigation()
        }

        /**
         * 获取自己当前所处房间
         */
        @JavascriptInterface
        fun getMyLocationRoom(): String {
            // Returns an empty string when nothing is stored under params_room_info.
            return MmkvHelper.getString("params_room_info") ?: ""
        }

        /**
         * 支付指定金额
         */
        @JavascriptInterface
        fun userRecharge(price: Int) {
            // Passes the amount chosen by the page through to the recharge screen unchanged.
            PageJumpUtils.goRechargePay(price = price)
        }

        /**
         * 跳转u币充值
         */
        @JavascriptInterface
        fun AppRecharge() {
            PageJumpUtils.goRechargePay()
        }

        /**
         * 获取token
         */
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
        // Runs before super.onDestroy and does nothing if a render-process crash already released
        // the WebView.
        destroyWebViewSafely(binding?.webView)
        super.onDestroy()
    }
}
