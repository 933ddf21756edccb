/*
 * Hosts an X5 web page whose URL, title, scene and protocol status arrive through ARouter
 * injection, and optionally runs a protocol-signing flow around it. onCreated checks the network
 * and the https rule, derives the whitelist and camera flags, rewrites the URL with login and
 * theme query parameters, sets up the title and sign bars, and then calls initWebView. initWebView
 * configures settings, the JS bridges, a navigation client and a chrome client, and loads the
 * page. The clients strip the native bridge from non-whitelisted pages and feed a bounded
 * diagnostic trace. onDestroy denies any pending camera request, reports that trace once, and
 * destroys the web view.
 */
package cn.calravio.common.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.databinding.ActivityCommonWebvewBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.js.JSInterface
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.permission.PermissionUtil
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.common.web.X5WebViewLifecycleClient
import cn.calravio.common.web.destroyX5Safely
import cn.calravio.protocol.ProtocolManager
import cn.calravio.protocol.ProtocolModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description：通用的webview容器
 */
@Route(path = "/common/common_webview_activity")
class CommonWebViewActivity(override var mLayoutId: Int = R.layout.activity_common_webvew) :
    BaseActivity<ActivityCommonWebvewBinding>() {
    /**
     * HANDLE_LIVE_BRIDGE is the JS name under which the activity itself is exposed, and both the
     * add and remove calls use it, so they stay in sync. MAX_WEB_TRACE_STEPS caps how many steps
     * recordWebTrace keeps.
     */
    private companion object {
        const val MAX_WEB_TRACE_STEPS = 32
        const val HANDLE_LIVE_BRIDGE = "handleLive"
    }

    private val protocolModel: ProtocolModel by viewModel()
    private val globalViewModel: GlobalViewModel by viewModel()
    /**
     * Read by the action button's click handler set in setProtocolView: when true, tapping closes
     * the page instead of querying the sign status again.
     */
    var isSignedProtocol = false
    /**
     * Holds the countdown coroutine, so startProtocolCountdown can refuse to start a second one
     * and onDestroy can cancel it.
     */
    private var job: Job? = null
    private var needNotifyPaySuccess = false
    /**
     * Set only after onPageFinished has passed the https check.
     */
    private var pageFinished = false
    /**
     * Counts throttled touches on the web view while the title equals the fixed string; once it
     * passes 9, which is the 10th counted touch, llEnter is shown.
     */
    var i = 0
    /**
     * Empty until ARouter.inject runs in onCreated. onCreated then overwrites it with the
     * buildFinalUrl result, so later reads see the URL with the added query parameters.
     */
    @Autowired(name = "params_webview_url")
    @JvmField
    var url = ""

    /**
     * An empty title hides the title bar. For a whitelisted URL it also causes safeArea=1 to be
     * appended.
     */
    @Autowired(name = "params_web_title")
    @JvmField
    var title = ""

    /**
     * Only checked for emptiness in getProtocolStatus; the shown sign-status call does not pass
     * it.
     */
    @Autowired(name = "params_webview_signprotocol_scene")
    @JvmField
    var scene = ""

    /**
     * 协议签署状态
     */
    @Autowired(name = "params_webview_signprotocol")
    @JvmField
    var protocolStatus = 0
    private var countMs = 10

    // 只有白名单页面才注入原生桥并拼接登录参数
    private var allowSensitiveH5Capabilities = false

    // 未签署协议时允许 H5 使用相机
    private var allowJunziqianSignCamera = false
    /**
     * At most one WebView camera request waits for the OS permission result. A newer request
     * denies the older one, and the OS callbacks compare by identity so that results for a
     * replaced or cancelled request are ignored.
     */
    private var pendingCameraRequest: PermissionRequest? = null
    /**
     * Kept so the bridge object can be released when the bridge is stripped or the web view is
     * destroyed.
     */
    private var jsInterface: JSInterface? = null

    /**
     * Evaluated once when the activity is constructed: "1" in night mode, "0" otherwise. It is
     * sent as the themeType query parameter.
     */
    val themeType = if (SKinManager.isNightMode) "1" else "0"
    /**
     * Random per activity instance, so all steps of one page session share a single trace_id.
     */
    private val webTraceId = UUID.randomUUID().toString()
    /**
     * Uses elapsedRealtime, so step offsets and duration_ms are not affected by wall-clock
     * changes.
     */
    private val webTraceStartedAt = SystemClock.elapsedRealtime()
    private val webTraceSteps = ArrayList<String>(16)
    /**
     * Once true, recordWebTrace drops every step and finishWebTrace returns immediately, so the
     * trace is reported at most once.
     */
    private var webTraceFinished = false
    /**
     * webTraceHadError is set by any error, including camera console errors. webTraceHadLoadError
     * is set only by load failures, blocked pages, a missing network or an invalid URL. The
     * load-error flag forces a report and stops permission or console outcomes from overwriting
     * webTraceResult.
     */
    private var webTraceHadError = false
    private var webTraceHadLoadError = false
    /**
     * Holds the latest outcome label. It starts as "opened" and becomes "loaded" in onPageFinished
     * only if no other label has replaced it by then.
     */
    private var webTraceResult = "opened"
    private var webTraceInitialHost = ""
    private var webTraceLastHost = ""
    private var webTracePermissionRequests = 0
    private var webTraceLastError = ""
    /**
     * Together with webTraceLastError, this is the last recorded error signature and its time,
     * which recordWebError uses to drop a repeat within one second.
     */
    private var webTraceLastErrorAt = 0L
    private var webTraceCameraConsoleError = ""
    /**
     * Counts the steps recordWebTrace discarded after reaching MAX_WEB_TRACE_STEPS, and is
     * reported as dropped_steps.
     */
    private var webTraceDroppedSteps = 0

    private fun appendQueryParamSafely(rawUrl: String, key: String, value: String): String {
        if (rawUrl.isBlank()) return rawUrl
        return runCatching {
            Uri.parse(rawUrl).buildUpon().appendQueryParameter(key, value).build().toString()
        }.getOrElse {
            val separator = if (rawUrl.contains("?")) "&" else "?"
            "$rawUrl$separator${Uri.encode(key)}=${Uri.encode(value)}"
        }
    }

    private fun buildFinalUrl(rawUrl: String): String {
        if (!allowSensitiveH5Capabilities) return rawUrl
        val finalRawUrl = if (rawUrl.contains(H5UrlConfig.DOMAIN_NAME) &&
            (ServerEnvManager.getCurrentServerEnv() == ServerEnv.Stage)) {
            rawUrl.replace(H5UrlConfig.DOMAIN_NAME, H5UrlConfig.DOMIN_NAME_TEST)
        } else {
            rawUrl
        }
        val withDev = appendQueryParamSafely(
            finalRawUrl,
            "isDev",
            if (ServerEnvManager.getCurrentServerEnv() == ServerEnv.Dev) "1" else "0"
        )
        val withTheme = appendQueryParamSafely(withDev, "themeType", themeType)
        val withToken = appendQueryParamSafely(withTheme, "token", UserUtils.getToken())
        // A null uid is sent as an empty value, so the uid key is always present.
        val withUid = appendQueryParamSafely(withToken, "uid", UserUtils.userInfo.uid?:"")
        return if (title.isEmpty()) {
            appendQueryParamSafely(withUid, "safeArea", "1")
        } else {
            withUid
        }
    }

    /**
     * Returns silently when the binding or web view is already gone. The bridge object is released
     * before the view is destroyed, and a failure is only printed, so onDestroy still reaches
     * super.onDestroy.
     */
    private fun destroyWebViewSafely() {
        val binding = binding ?: return
        val webView = binding.webView ?: return
        runCatching {
            jsInterface?.release()
            jsInterface = null
            destroyX5Safely(webView, "common_web_activity")
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Reports only when the page was opened in the unsigned state or a load error occurred; every
     * other path just marks the trace finished. "close" is recorded before webTraceFinished is
     * set, because recordWebTrace ignores steps once it is true.
     */
    private fun finishWebTrace() {
        if (webTraceFinished) return
        // 只有未签署协议或加载出错时才上报诊断事件
        if (protocolStatus == ProtocolManager.UNSIGN_PROTOCOL || webTraceHadLoadError) {
            recordWebTrace("close")
            webTraceFinished = true
        } else {
            webTraceFinished = true
            return
        }
        runCatching {
            // camera_handler repeats the signCamera and allowJunziqianSignCamera conditions from
            // initWebView, so the report matches the chrome client that was actually installed. A
            // load error wins over the unsigned reason in report_reason.
            val payload = mapOf(
                "trace_id" to webTraceId,
                "mode" to if (protocolStatus > 0) "sign_protocol" else "normal",
                "protocol_status" to protocolStatus.toString(),
                "report_reason" to if (webTraceHadLoadError) "h5_load_error" else "unsigned_sign",
                "camera_handler" to when {
                    allowJunziqianSignCamera -> "junziqian"
                    allowSensitiveH5Capabilities && protocolStatus > 0 &&
                        protocolStatus != ProtocolManager.SIGNED_PROTOCOL -> "sign"
                    else -> "none"
                },
                "initial_host" to webTraceInitialHost,
                "final_host" to webTraceLastHost,
                "result" to webTraceResult,
                "permission_requests" to webTracePermissionRequests.toString(),
                "camera_console_error" to webTraceCameraConsoleError,
                "os_camera_final" to PermissionUtil.hasCameraPermission().toString(),
                "os_audio_final" to PermissionUtil.hasAudioPermission().toString(),
                "webview_core" to runCatching {
                    // Wrapped so that a web view whose core query throws reports "unknown" instead
                    // of aborting the payload. A missing binding reports "system".
                    val binding = binding
                    val webView = binding?.webView
                    if (binding != null && webView != null && webView.getIsX5Core()) "x5" else "system"
                }.getOrDefault("unknown"),
                "tbs_version" to runCatching {
                    QbSdk.getTbsVersion(this).toString()
                }.getOrDefault("unknown"),
                "trace_chain" to webTraceSteps.joinToString(" > "),
                "dropped_steps" to webTraceDroppedSteps.toString(),
                "duration_ms" to (SystemClock.elapsedRealtime() - webTraceStartedAt).toString()
            )
            // The last argument is true when a load error happened, any permission request
            // arrived, or any error was traced. A clean page with no permission requests passes
            // false.
            val withoutProblem = !webTraceHadLoadError &&
                webTracePermissionRequests <= 0 && !webTraceHadError
            AliLogService2.reportDiagnosticEvent(
                LogCodes.COMMON_WEBVIEW_CHAIN,
                payload,
                !withoutProblem
            )
        }
    }

    /**
     * With an empty scene only a toast is shown. Otherwise the result arrives later through the
     * agreementSignStatus observer registered in onCreated.
     */
    private fun getProtocolStatus() {
        if (TextUtils.isEmpty(scene)) {
            ToastUtils.show("协议数据异常，请重新打开")
            return
        } else {
            protocolModel.getSignStatus()
        }
    }

    /**
     * Checks run in this order: a closed activity denies the request; if the OS camera permission
     * is already held, every resource the page requested is granted; otherwise the request becomes
     * pending and the OS is asked. Each branch records an outcome before answering.
     */
    private fun handleSignPermissionRequest(request: PermissionRequest) {
        if (isFinishing || isDestroyed) {
            recordPermissionOutcome(request, "activity_closed")
            request.deny()
            return
        }
        if (PermissionUtil.hasCameraPermission()) {
            recordPermissionOutcome(request, "webview_granted")
            request.grant(request.resources)
            return
        }
        // Denies the earlier waiting request so that page is not left without an answer once the
        // pending slot is reused.
        pendingCameraRequest?.let { previous ->
            recordWebTrace("permission:superseded")
            previous.deny()
        }
        pendingCameraRequest = request
        recordWebTrace("camera_os:request")
        // The callbacks are moved to the UI thread. The identity check drops a result whose
        // request was superseded, cancelled by the page, or denied in onDestroy.
        PermissionManager.getInstance().requestOnlyCameraPermission(this, object : PermissionResultCallback {
            override fun onGranted() {
                runOnUiThread {
                    if (pendingCameraRequest !== request) return@runOnUiThread
                    pendingCameraRequest = null
                    // The activity state and the permission are checked again, because either may
                    // change while the OS dialog is open.
                    if (!isFinishing && !isDestroyed && PermissionUtil.hasCameraPermission()) {
                        recordPermissionOutcome(request, "webview_granted")
                        request.grant(request.resources)
                    } else {
                        recordPermissionOutcome(request, "os_unavailable")
                        request.deny()
                    }
                }
            }

            override fun onDenied() {
                runOnUiThread {
                    if (pendingCameraRequest !== request) return@runOnUiThread
                    pendingCameraRequest = null
                    recordPermissionOutcome(request, "os_denied")
                    request.deny()
                    // The request is denied first. The settings dialog is shown only while the
                    // activity is still alive.
                    if (!isFinishing && !isDestroyed) {
                        PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
                            this@CommonWebViewActivity,
                            "相机权限"
                        )
                    }
                }
            }
        })
    }

    /**
     * Lowercases the console text and maps the first matching pattern to a category; text that
     * matches nothing returns with no change. Example: "NotAllowedError: Permission denied"
     * becomes "permission_denied". A getUserMedia mention only counts at ERROR level. A match
     * marks an error and sets the result, unless a load error already owns the result.
     */
    private fun recordCameraConsoleError(message: ConsoleMessage?) {
        val text = message?.message()?.lowercase().orEmpty()
        val category = when {
            text.contains("notallowederror") || text.contains("permissiondeniederror") ->
                "permission_denied"
            text.contains("notfounderror") -> "camera_not_found"
            text.contains("notreadableerror") -> "camera_unavailable"
            text.contains("securityerror") -> "insecure_context"
            // Both fixed keywords must appear in the same message.
            text.contains("摄像头") && text.contains("权限") -> "camera_permission"
            text.contains("getusermedia") &&
                    message?.messageLevel() == ConsoleMessage.MessageLevel.ERROR ->
                "get_user_media"
            else -> return
        }
        webTraceCameraConsoleError = category
        webTraceHadError = true
        if (!webTraceHadLoadError) webTraceResult = "h5_camera_error"
        recordWebTrace("camera_console:$category:${traceHost(message?.sourceId())}")
    }

    /**
     * A load error keeps its result label; otherwise this outcome becomes the trace result.
     */
    private fun recordPermissionOutcome(
        request: PermissionRequest,
        outcome: String
    ) {
        if (!webTraceHadLoadError) webTraceResult = outcome
        recordWebTrace("permission_$outcome:${traceHost(request.origin?.toString())}")
    }

    /**
     * Increments the count that makes finishWebTrace report a problem. Resources map to video,
     * audio or other. Example: a camera+mic request from host h records
     * "permission_request:h:video,audio". A snapshot of the OS permissions follows it.
     */
    private fun recordPermissionRequest(request: PermissionRequest) {
        webTracePermissionRequests += 1
        val resources = request.resources.joinToString(",") {
            when (it) {
                android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE -> "video"
                android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE -> "audio"
                else -> "other"
            }
        }
        recordWebTrace("permission_request:${traceHost(request.origin?.toString())}:$resources")
        recordWebTrace(
            "os_permissions:camera=${PermissionUtil.hasCameraPermission()}," +
                    "audio=${PermissionUtil.hasAudioPermission()}"
        )
    }

    /**
     * Drops a repeat of the same host and code within 1000 ms. Example: "h:-2" at 0 ms is
     * recorded, at 400 ms it is skipped, and at 1200 ms it is recorded again. A different code is
     * never deduplicated against the last one.
     */
    private fun recordWebError(host: String, errorCode: Int) {
        val signature = "$host:$errorCode"
        val now = SystemClock.elapsedRealtime()
        // 新旧两个 onReceivedError 回调可能连续触发，1 秒内同一错误只记录一次。
        if (webTraceLastError == signature && now - webTraceLastErrorAt < 1000L) {
            return
        }
        webTraceLastError = signature
        webTraceLastErrorAt = now
        webTraceHadError = true
        webTraceHadLoadError = true
        webTraceResult = "web_error"
        recordWebTrace("page_error:$signature")
    }

    /**
     * Each kept step is cut to 120 characters and suffixed with its offset from webTraceStartedAt,
     * for example "open:h@3ms". After 32 steps only the drop counter grows.
     */
    private fun recordWebTrace(step: String) {
        if (webTraceFinished) return
        if (webTraceSteps.size < MAX_WEB_TRACE_STEPS) {
            webTraceSteps.add("${step.take(120)}@${SystemClock.elapsedRealtime() - webTraceStartedAt}ms")
        } else {
            // 超过上限后只统计丢弃的步骤数
            webTraceDroppedSteps++
        }
    }

    /**
     * Removal errors are swallowed, but release always runs. Only initWebView adds the bridges, so
     * once a page loses them, later whitelisted pages in this activity load without them.
     */
    private fun removeNativeBridge(view: WebView?) {
        // 拆掉已注入的原生桥
        runCatching {
            view?.removeJavascriptInterface("android")
            view?.removeJavascriptInterface(HANDLE_LIVE_BRIDGE)
        }
        jsInterface?.release()
        jsInterface = null
    }

    /**
     * Called only when the countdown ends; it enables the action button. In the read state, or
     * once isSignedProtocol is true, a tap closes the page; otherwise it queries the sign status.
     * The SECOND_RED_PROTOCOL status also writes false under PARAMS_GAME_READ_PROTOCOL.
     */
    private fun setProtocolView() {
        binding?.tvAcation?.setTextColor(AppResourcesUtil.getColor(R.color.color_222222))
        binding?.tvAcation?.background =
            getDrawableResource(R.drawable.common_skin_btn_radius_10)

        binding?.tvAcation?.clickWithTrigger {
            if (protocolStatus == ProtocolManager.READ_PROTOCOL || isSignedProtocol) {
                finish()
            } else {
                getProtocolStatus()
            }
        }

        if (protocolStatus == ProtocolManager.SECOND_RED_PROTOCOL) {
            MmkvHelper.put(Constants.PARAMS_GAME_READ_PROTOCOL, false)
        }
    }

    /**
     * inject must run before traceHost(url), since url is empty until then. The network and https
     * checks call finish() and return before initWebView. onDestroy still runs finishWebTrace,
     * which reports these cases because they set the load-error flag.
     */
    override fun onCreated() {
        statusBarDarkModeSkin(this)
        ARouter.getInstance().inject(this)
        webTraceInitialHost = traceHost(url)
        webTraceLastHost = webTraceInitialHost
        recordWebTrace("open:$webTraceInitialHost")
        recordWebTrace(
            "os_permissions:camera=${PermissionUtil.hasCameraPermission()}," +
                    "audio=${PermissionUtil.hasAudioPermission()}"
        )
        val isNetConnected = NetworkStateManager.isNetworkConnected()
        if (!isNetConnected) {
            webTraceHadLoadError = true
            webTraceResult = "no_network"
            recordWebTrace("blocked:no_network")
            ToastUtils.show(AppResourcesUtil.getString(R.string.no_network_tips))
            finish()
            return
        }
        // 只允许加载 https 链接
        if (!H5UrlConfig.isHttpsUrl(url)) {
            webTraceHadLoadError = true
            webTraceResult = "invalid_url"
            recordWebTrace("blocked:invalid_url")
            finish()
            return
        }
        // Both flags must be set before buildFinalUrl and initWebView, which read them.
        // allowJunziqianSignCamera depends only on the unsigned status, not on the whitelist.
        allowSensitiveH5Capabilities = H5UrlConfig.isWhitelistedUrl(url)
        allowJunziqianSignCamera = protocolStatus == ProtocolManager.UNSIGN_PROTOCOL
        if (allowJunziqianSignCamera) recordWebTrace("sign_camera:junziqian")
        url = buildFinalUrl(url)
        webTraceLastHost = traceHost(url)

        binding?.llBack?.setOnClickListener {
            finish()
        }
        // 签署协议时隐藏返回按钮
        if (protocolStatus > 0) {
            binding?.llBack?.visibility = View.GONE
        }

        if (title.isEmpty() && allowSensitiveH5Capabilities) {
            binding?.rlTitle?.visibility = View.GONE
            // buildFinalUrl already adds safeArea under this same condition, so this check
            // normally finds it and avoids a second copy.
            if (Uri.parse(url).getQueryParameter("safeArea") == null) {
                url = appendQueryParamSafely(url, "safeArea", "1")
            }
        } else {
            if (title.isEmpty()) {
                binding?.rlTitle?.visibility = View.GONE
            } else {
                binding?.rlTitle?.visibility = View.VISIBLE
                binding?.tvTitle?.setText(title)
            }
        }

        val sdkWebView = binding?.webView
        // Returns false, so touches still reach the page for scrolling and clicks. ClickUtils
        // throttles how fast the counter can rise.
        sdkWebView?.setOnTouchListener { _, _ ->
            if (title == "隐私协议") {
                if (ClickUtils.isClickAvalible()) {
                    i++
                }
                if (i > 9) {
                    if (binding?.llEnter?.visibility != View.VISIBLE) {
                        binding?.llEnter?.visibility = View.VISIBLE
                    }
                }
            }
            false
        }

        // Opens a new instance of this activity with the typed URL, and that instance repeats the
        // https and whitelist checks in its own onCreated. The local url here shadows the field.
        binding?.tvEnter?.setOnClickListener {
            val url = binding?.txtUrl?.text.toString()
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", url)
                .navigation()
        }

        binding?.llSignProtocol?.visibility =
            if (protocolStatus > 0) View.VISIBLE else View.GONE
        if (protocolStatus > 0) {
            binding?.tvBack?.clickWithTrigger {
                onBackPressed()
            }
            // When already signed, the button only shows the signed text. No countdown runs, so
            // setProtocolView never attaches a click handler to it.
            if (protocolStatus == ProtocolManager.SIGNED_PROTOCOL) {
                binding?.tvAcation?.text = AppResourcesUtil.getString(R.string.protocol_signed)
            } else {
                startProtocolCountdown()
            }
            // Registered only in the sign flow and removed in onDestroy. The status from
            // gameAgreement is stored through UserUtils. Anything other than "unsigned" closes the
            // page through onBackPressed.
            protocolModel.agreementSignStatus.observe(this) {
                val gameAgreement = it?.get("gameAgreement") as? JSONObject
                val status = gameAgreement?.getString("status")
                val unsigned = AppStringUtils.equals("unsigned", status)
                UserUtils.setSignProtocol(status)
                if (unsigned) {
                    ToastUtils.show("请完成签约内容")
                } else {
                    onBackPressed()
                }
            }
        }
        initWebView()
    }

    /**
     * Returns if a countdown is already running. It shows the back text with 10s down to 1s, one
     * per second, then the plain text, and then enables the button through setProtocolView.
     * Example: "(10s)" at 0 s, "(1s)" at 9 s, and the plain text at about 10 s. A cancelled job
     * never enables the button.
     */
    private fun startProtocolCountdown() {
        if (job?.isActive == true) return
        val backText = if (protocolStatus == ProtocolManager.SECOND_RED_PROTOCOL ||
            protocolStatus == ProtocolManager.READ_PROTOCOL
        ) {
            AppResourcesUtil.getString(R.string.protocol_read_back)
        } else {
            AppResourcesUtil.getString(R.string.protocol_signed_back)
        }
        job = lifecycleScope.launch {
            var countMs = 10
            while (countMs > 0 && isActive) {
                binding?.tvAcation?.text = "$backText(${countMs--}s)"
                delay(1000)
            }
            if (!isActive) return@launch
            binding?.tvAcation?.text = backText
            setProtocolView()
        }
    }

    /**
     * A null or hostless URL gives "", and any parse failure also gives "". Hosts are cut to 80
     * characters.
     */
    private fun traceHost(rawUrl: String?): String {
        return runCatching { Uri.parse(rawUrl.orEmpty()).host.orEmpty().take(80) }.getOrDefault("")
    }

    /**
     * signCamera requires a whitelisted page with an unsigned, non-signed positive status.
     * needCamera adds the allowJunziqianSignCamera case and decides which chrome client is
     * installed. The "android" bridge goes only to whitelisted pages, and the activity itself is
     * exposed only for signCamera; in every other case the names are removed explicitly.
     */
    fun initWebView() {
        val webView = binding?.webView ?: return
        val signCamera = allowSensitiveH5Capabilities && protocolStatus > 0 &&
                protocolStatus != ProtocolManager.SIGNED_PROTOCOL
        val needCamera = signCamera || allowJunziqianSignCamera
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            setSupportMultipleWindows(true)
            defaultTextEncodingName = "utf-8"
            setAppCacheEnabled(true)
            domStorageEnabled = true
            setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            textZoom = 100
            // LOAD_NO_CACHE makes every load go to the network rather than use cached responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 需要相机时允许 H5 无需手势即可播放媒体
            if (needCamera) mediaPlaybackRequiresUserGesture = false
        }
        if (allowSensitiveH5Capabilities) {
            // 只有白名单页面注入 JSInterface
            jsInterface = JSInterface().also {
                it.bind(this, globalViewModel)
                webView.addJavascriptInterface(it, "android")
            }
        } else {
            webView.removeJavascriptInterface("android")
        }
        if (signCamera) {
            webView.addJavascriptInterface(this, HANDLE_LIVE_BRIDGE)
        } else {
            webView.removeJavascriptInterface(HANDLE_LIVE_BRIDGE)
        }

        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // A blank URL returns false and the web view handles it. A non-https URL is blocked, but
        // only an http or https scheme counts as a load error, so other schemes are blocked
        // without that flag. Every allowed navigation is loaded manually and returns true, after
        // stripping the bridge for a non-whitelisted target.
        webView.setWebViewClient(object : X5WebViewLifecycleClient("common_web_activity") {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrBlank()) return false
                val host = traceHost(url)
                recordWebTrace("navigate:$host")
                if (!H5UrlConfig.isHttpsUrl(url)) {
                    if (Uri.parse(url).scheme.equals("http", true) ||
                        Uri.parse(url).scheme.equals("https", true)
                    ) {
                        webTraceHadLoadError = true
                    }
                    webTraceResult = "blocked_navigation"
                    recordWebTrace("blocked_navigation:non_https")
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return true
                }
                // 不管是主动跳转还是重定向跳转都管控
                if (!H5UrlConfig.isWhitelistedUrl(url)) {
                    removeNativeBridge(view)
                }
                view?.loadUrl(url)
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Delegates to the string overload, so both callback versions follow the same
                // rules.
                return shouldOverrideUrlLoading(view, request?.url?.toString())
            }

            // The blocked_page step is recorded only on the first block, so the start and finish
            // callbacks for the same page do not add it twice. Blocked pages return before super
            // runs.
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                if (!H5UrlConfig.isHttpsUrl(url ?: "")) {
                    if (webTraceResult != "blocked_page") {
                        recordWebTrace("blocked_page:non_https")
                    }
                    webTraceHadLoadError = true
                    webTraceResult = "blocked_page"
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return
                }
                webTraceLastHost = traceHost(url)
                recordWebTrace("page_start:$webTraceLastHost")
                // 非白名单页面拆掉原生桥
                if (!H5UrlConfig.isWhitelistedUrl(url ?: "")) {
                    removeNativeBridge(view)
                }
                super.onPageStarted(view, url, favicon)
            }
            // Repeats the https and whitelist checks, because a redirect can change the URL
            // between start and finish. Only a result that is still "opened" becomes "loaded".
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!H5UrlConfig.isHttpsUrl(url ?: "")) {
                    if (webTraceResult != "blocked_page") {
                        recordWebTrace("blocked_page:non_https")
                    }
                    webTraceHadLoadError = true
                    webTraceResult = "blocked_page"
                    removeNativeBridge(view)
                    view?.stopLoading()
                    return
                }
                // 把原生桥暴露面限制到白名单域名，避免普通 H5 页面获得多余能力
                if (!H5UrlConfig.isWhitelistedUrl(url ?: "")) {
                    removeNativeBridge(view)
                }
                webTraceLastHost = traceHost(url)
                recordWebTrace("page_ready:$webTraceLastHost")
                if (webTraceResult == "opened") webTraceResult = "loaded"
                pageFinished = true
            }

            // The legacy callback has no main-frame flag, so every error it reports is traced.
            // recordWebError merges it with the newer callback's copy.
            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                recordWebError(traceHost(failingUrl), errorCode)
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors for subresources are ignored. A missing error code is traced as -1.
                if (request?.isForMainFrame == true) {
                    recordWebError(
                        traceHost(request.url?.toString()),
                        error?.errorCode ?: -1
                    )
                }
                super.onReceivedError(view, request, error)
            }

            // Any SSL error counts as a load error, so finishWebTrace will report this session.
            // How the error is handled is left to super.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 这里保持原生默认行为，只记录 SSL 失败，避免诊断能力本身影响页面安全模型。
                webTraceHadError = true
                webTraceHadLoadError = true
                webTraceResult = "ssl_error"
                recordWebTrace("ssl_error:${traceHost(error?.url)}:${error?.primaryError ?: -1}")
                super.onReceivedSslError(view, handler, error)
            }
        })
        // Permission requests go to handleSignPermissionRequest on the UI thread. A cancellation
        // clears the pending slot only if it is the same object; otherwise it is just traced.
        if (needCamera) {
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    recordCameraConsoleError(consoleMessage)
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    val handled = super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    recordWebTrace("new_window:handled=$handled")
                    return handled
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // 切回主线程处理权限请求
                    runOnUiThread {
                        recordPermissionRequest(request)
                        handleSignPermissionRequest(request)
                    }
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    runOnUiThread {
                        if (pendingCameraRequest === request) {
                            pendingCameraRequest = null
                            recordPermissionOutcome(request, "cancelled")
                        } else {
                            recordWebTrace("permission_cancelled_by_page:${traceHost(request.origin?.toString())}")
                        }
                    }
                }
            }
        } else {
            // Every permission request is traced and then denied on the UI thread, so pages
            // outside the camera case never reach the OS dialog.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    recordCameraConsoleError(consoleMessage)
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    val handled = super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    recordWebTrace("new_window:handled=$handled")
                    return handled
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // 切回主线程后直接拒绝
                    runOnUiThread {
                        recordPermissionRequest(request)
                        recordPermissionOutcome(request, "policy_denied")
                        request.deny()
                    }
                }
            }
        }
        webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // 页面加载完成后通知 H5 支付成功
        if (needNotifyPaySuccess && pageFinished) {
            binding?.webView?.evaluateJavascript("javascript:payMentSuccess()") {
                needNotifyPaySuccess = false
            }
        }
    }

    /**
     * The pending request is denied before finishWebTrace, so its step still lands in the trace.
     * finishWebTrace runs before destroyWebViewSafely because its payload queries the web view
     * core.
     */
    override fun onDestroy() {
        job?.cancel()
        job = null
        pendingCameraRequest?.let {
            recordWebTrace("permission:cancelled_on_destroy")
            it.deny()
        }
        pendingCameraRequest = null
        finishWebTrace()
        destroyWebViewSafely()
        protocolModel.agreementStatus.removeObservers(this)
        protocolModel.agreementSignStatus.removeObservers(this)
        super.onDestroy()
    }
}
