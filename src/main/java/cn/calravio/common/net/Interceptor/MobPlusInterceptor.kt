/*
 * Rewrites each outgoing request: it first moves v1/v2-prefixed hosts onto the current server
 * environment, then signs the request and adds common headers, then adds identity headers chosen
 * by AppInfoUtils.isAlreadyShow(). One timestamp is taken per request and used for both the
 * timestamp header and the signature. Device headers, the channel header and sm_token are sent
 * only in the isAlreadyShow() branch; otherwise only reg_from and token follow the common headers.
 */
package cn.calravio.common.net.Interceptor

import android.util.Log
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DeviceIDUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.pr.SUtils
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MobPlusInterceptor : Interceptor {

    companion object {
        private const val TAG = "RetrofitInit"
        private const val VERSION_V1 = "v1"
        private const val VERSION_V2 = "v2"

        /**
         * 需要额外添加 sm_token 的目标接口路径列表
         */
        private val TARGET_INTERFACES = listOf(
            "/user/oneKeyLoginAliYun",
            "/sms/sendVerificationCode",
            "/sms/isVerificationCode",
            "/user/loginByUid",
            "/user/oneKeyLoginWx",
            "/user/oneKeyLoginApple",
            "/user/initUserInfo",
            "/user/bindPhone",
            "/user/verifyVCode"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val ts = System.currentTimeMillis().toString()
        val request = chain.request()
        // The URL before host replacement; isTargetInterface matches against this string, not the
        // rewritten one.
        val newUrl = request.url.toString()
        val host = request.url.host

        Log.d(TAG, "intercept] -> host=$host")

        // 替换 host（如果需要）
        val replacedRequest = replaceHostIfNeeded(request, newUrl, host)

        // addCommonHeaders runs first, so the signature is computed before any identity header is
        // added.
        val requestBuilder = replacedRequest.newBuilder().apply {
            // ===== 公共请求头 =====
            addCommonHeaders(ts)

            // ===== 根据 isAlreadyShow 状态添加不同的请求头 =====
            if (AppInfoUtils.isAlreadyShow()) {
                addAuthenticatedHeaders(newUrl)
            } else {
                header("reg_from", "1")
                header("token", UserUtils.getToken())
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * 如果 host 发生变化，替换 base URL
     */
    private fun replaceHostIfNeeded(
        originalRequest: Request,
        originalUrl: String,
        currentHost: String
    ): Request {
        // URLs ending in .ini keep their original host.
        if (originalUrl.endsWith(".ini")) return originalRequest

        var newRequest = originalRequest
        val env = ServerEnvManager.currentServerEnv
        val configs = listOf(
            Triple(VERSION_V1, env.urlHost) { env.mobPlusUrl },
            Triple(VERSION_V2, env.urlHostV2) { env.mobPlusUrlV2 }
        )
        // V1 is checked before V2 and the loop stops at the first rewrite; a host is rewritten
        // only when the environment host is set, differs from the current host and the current
        // host starts with that version prefix. For example, a host starting with v2 whose
        // urlHostV2 differs gets the scheme and host parsed from mobPlusUrlV2, keeping path and
        // query.
        for ((versionPrefix, newHost, getUrl) in configs) {
            if (newHost.isNullOrEmpty()) continue
            if (currentHost != newHost && currentHost.startsWith(versionPrefix)) {
                val baseUrl = getUrl()
                // An unparseable base URL skips this version instead of failing the request.
                val newBaseUrl = baseUrl.toHttpUrlOrNull() ?: continue
                val newUrlBuilder = newRequest.url.newBuilder()
                    .scheme(newBaseUrl.scheme ?: "https")
                    .host(newBaseUrl.host ?: newHost)
                val newRealUrl = newUrlBuilder.build()
                Log.d(TAG, "intercept] -> baseUrl=${newRealUrl.host}")
                newRequest = newRequest.newBuilder().url(newRealUrl).build()
                break
            }
        }
        return newRequest
    }

    /**
     * 清理请求头值中的异常字符
     */
    private fun sanitizeHeaderValue(value: String?): String {
        if (value == null) return ""
        return try {
            // Strips zero-width spaces, zero-width non-joiners and byte-order marks, which OkHttp
            // rejects in header values.
            value.replace(Regex("[\\u200C\\u200B\\uFEFF]"), "")
        } catch (e: Exception) {
            e.printStackTrace()
            value
        }
    }

    /**
     * 添加公共请求头
     */
    private fun Request.Builder.addCommonHeaders(ts: String) {
        try {
            // build() signs a snapshot of the request as it stands before these headers exist; if
            // signing or any header lookup throws, the remaining common headers are skipped and
            // the request goes out without them.
            val sign = SUtils.generateSign(build(), ts)
            header("Content-Type", "application/json")
            header("timestamp", ts)
            header("sign", sign.first)
            header("sign1", sign.second)
            header("platform", "android")
            header("version", AppInfoUtils.getVersionName())
            header("channel", AppInfoUtils.getChannel())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加设备与身份相关的请求头
     */
    private fun Request.Builder.addAuthenticatedHeaders(requestUrl: String) {
        header("reg_from", "1")
        // An exception from any lookup below drops that header and all after it, but the channel
        // and sm_token headers are still attempted.
        try {
            val token = UserUtils.getToken()
            header("token", token)
            val context = AppUtils.getContext()
            header("imei", AppInfoUtils.getImei(context))
            header("oaid", DeviceIDUtils.getDevicesOAIDId())
            header("device", sanitizeHeaderValue(DeviceUtils.getModel()))
            header("vendor", sanitizeHeaderValue(DeviceUtils.getManufacturer()))
            header("os_version", DeviceUtils.getSDKVersionName())
            header("androidId", AppInfoUtils.getAndroidId())
            header("Distinct-ID", AppInfoUtils.getDistinctId())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 渠道标识
        val humeChannel = AppInfoUtils.getHumeChannel()?.takeIf { it.isNotEmpty() }
        if (humeChannel != null) {
            header("humeChanne", humeChannel)
        }

        // sm_token 只在特定接口添加
        if (isTargetInterface(requestUrl)) {
            header("sm_token", AppInfoUtils.getSmToken())
        }
    }

    /**
     * 判断是否为需要添加 sm_token 的目标接口
     */
    private fun isTargetInterface(url: String): Boolean {
        return TARGET_INTERFACES.any { url.contains(it) }
    }
}
