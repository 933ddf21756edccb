/*
 * Starts payments along three routes: the Alipay SDK's PayTask, an external app opened from a URL,
 * and FUPaySDK for its ALIPAYJL and UNPAY types. The Alipay route first checks that something
 * handles the alipays scheme, runs payV2 on the IO dispatcher, and reports the status on Main. The
 * URL route returns a result string and can build a map of hashed URL traits; each outcome is
 * logged through AliLogService2, and failures are also reported as BrowserPayLaunchException. The
 * FUPaySDK routes copy FuYouRet fields into FUPayParamModel, select the production environment,
 * and pass the callback result to a toast and the listener.
 */
package cn.calravio.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import cn.calravio.common.R
import cn.calravio.common.core.data.FuYouRet
import cn.calravio.common.core.data.PayBean
import cn.calravio.common.core.data.PayResult
import cn.calravio.common.listener.OnAliPayListener
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import com.alipay.sdk.app.PayTask
import com.talvatia.pay.sdk.EnvType
import com.talvatia.pay.sdk.FUPayCallBack
import com.talvatia.pay.sdk.FUPayParamModel
import com.talvatia.pay.sdk.FUPaySDK
import com.talvatia.pay.sdk.FUPayType

import java.security.MessageDigest
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlipayUtils {
    fun toAliPay(context: Activity?, payBean: PayBean, onAliPayListener: OnAliPayListener? = null) {
        toAliPayWithLaunchResult(context, payBean, onAliPayListener)
    }

    /**
     * Returns false only when there is no activity or no app handles the alipays scheme. True
     * means payment was started, not that it succeeded.
     */
    internal fun toAliPayWithLaunchResult(
        context: Activity?,
        payBean: PayBean,
        onAliPayListener: OnAliPayListener? = null
    ): Boolean {
        if (context == null) return false
        // 构造支付订单参数列表
        val data = StringBuilder().append(payBean.sign)
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The alipays URI is used only for this installed-app check; the payment itself goes
        // through PayTask.
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.show(context.getString(R.string.common_text_no_alipay))
            return false
        }
        // GlobalScope is not tied to the activity's lifecycle. payV2 is synchronous, so it must
        // stay off the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // 构造PayTask 对象
                val alipay = PayTask(context)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(data.toString(), true)
                PayResult(result)
            }
            // Status 9000 is treated as success. Status 6001 is treated as a cancel and reported
            // through onFail with that status.
            if (TextUtils.equals(result.resultStatus, "9000")) {
                ToastUtils.show(context.getString(R.string.common_text_pay_successful))
                onAliPayListener?.onSuccess()
            } else if (TextUtils.equals(result.resultStatus, "6001")) {
                ToastUtils.show(context.getString(R.string.common_text_pay_cancel))
                onAliPayListener?.onFail(result.resultStatus)
            }
        }
        return true
    }

    fun toBrowserPay(context: Activity?, url: String) {
        // Always collects diagnostics and discards the result string.
        toBrowserPayWithResult(context, url, reportDiagnostics = true)
    }

    /**
     * Result is one of activity_unavailable, invalid_url, launched, app_not_installed,
     * launch_blocked or launch_failed. Diagnostics are built before any check, so even a missing
     * activity gets reported.
     */
    internal fun toBrowserPayWithResult(
        context: Activity?,
        url: String,
        reportDiagnostics: Boolean
    ): String {
        val diagnostics = if (reportDiagnostics) browserPayDiagnostics(url) else null
        if (context == null) {
            diagnostics?.let { reportBrowserPayFailure("activity_unavailable", it, null) }
            return "activity_unavailable"
        }
        val uri = parseBrowserPayUri(url)
        // A blank URL, or a string with no scheme such as a bare path, stops here before any
        // launch is tried.
        if (url.isBlank() || uri?.scheme.isNullOrBlank()) {
            diagnostics?.let { reportBrowserPayFailure("invalid_url", it, null) }
            return "invalid_url"
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Handler lookup only fills diagnostics. The launch is attempted whether or not a handler
        // was found.
        diagnostics?.let { fields ->
            val handlerPackage = try {
                intent.resolveActivity(context.packageManager)?.packageName
            } catch (_: RuntimeException) {
                null
            }
            fields["handler_resolved"] = (!handlerPackage.isNullOrEmpty()).toString()
            fields["handler_package_hash"] = shortSha256(handlerPackage.orEmpty())
        }
        // ActivityNotFoundException and SecurityException are both RuntimeException subclasses, so
        // they must be caught before the general RuntimeException.
        try {
            context.startActivity(intent)
            diagnostics?.let { reportBrowserPayLog("launched", it) }
            return "launched"
        } catch (exception: ActivityNotFoundException) {
            diagnostics?.let { reportBrowserPayFailure("app_not_installed", it, exception) }
            return "app_not_installed"
        } catch (exception: SecurityException) {
            diagnostics?.let { reportBrowserPayFailure("launch_blocked", it, exception) }
            return "launch_blocked"
        } catch (exception: RuntimeException) {
            diagnostics?.let { reportBrowserPayFailure("launch_failed", it, exception) }
            return "launch_failed"
        }
    }

    /**
     * Only the parsed form is trimmed; the blank check on the raw URL is done separately.
     */
    private fun parseBrowserPayUri(url: String): Uri? = try {
        Uri.parse(url.trim())
    } catch (_: RuntimeException) {
        null
    }

    /**
     * The query and fragment are never logged, only whether they exist. Scheme, authority and path
     * are joined and hashed, e.g. "https|host|/p". A scheme is lowercased and becomes "unknown"
     * unless it is 1 to 32 characters starting with a letter.
     */
    private fun browserPayDiagnostics(url: String): HashMap<String, String> {
        val uri = parseBrowserPayUri(url)
        val scheme = uri?.scheme
            ?.lowercase(Locale.ROOT)
            ?.takeIf { value -> value.matches(Regex("[a-z][a-z0-9+.-]{0,31}")) }
            ?: "unknown"
        val endpoint = listOf(
            scheme,
            uri?.encodedAuthority.orEmpty(),
            uri?.encodedPath.orEmpty(),
        ).joinToString("|")
        return hashMapOf(
            "toBrowserPay" to "startActivity",
            "result" to "attempt",
            "scheme" to scheme,
            "endpoint_hash" to shortSha256(endpoint),
            "has_query" to (!uri?.encodedQuery.isNullOrEmpty()).toString(),
            "has_fragment" to (!uri?.encodedFragment.isNullOrEmpty()).toString()
        )
    }

    /**
     * Logs the outcome, then reports an exception with a copy of the fields, leaving the caller's
     * map unchanged. Precheck failures (no activity, invalid URL) have no throwable and get
     * failure_class "precheck".
     */
    private fun reportBrowserPayFailure(
        result: String,
        diagnostics: Map<String, String>,
        throwable: RuntimeException?
    ) {
        reportBrowserPayLog(result, diagnostics)
        // Copying the caught exception's stack trace makes the report point at the failed launch.
        // Without a throwable, the trace is from this call.
        val exception = BrowserPayLaunchException(result).apply {
            throwable?.let { stackTrace = it.stackTrace }
        }
        val fields = diagnostics.toMutableMap().apply {
            put("result", result)
            put("failure_class", throwable?.javaClass?.name ?: "precheck")
        }
        AliLogService2.reportException(LogCodes.BROWSER_PAY_LAUNCH_EXCEPTION, exception, fields)
    }

    /**
     * Any RuntimeException from logging is swallowed so that reporting never changes the launch
     * result. The map is copied before result is overwritten.
     */
    private fun reportBrowserPayLog(result: String, diagnostics: Map<String, String>) {
        try {
            val fields = HashMap(diagnostics)
            fields["result"] = result
            AliLogService2.addCustomDataLog(LogCodes.CHARGERESULT, fields)
        } catch (_: RuntimeException) {
        }
    }

    /**
     * Keeps the first 8 digest bytes as 16 lowercase hex characters. Empty input and digest errors
     * both give "unknown".
     */
    private fun shortSha256(value: String): String {
        if (value.isEmpty()) return "unknown"
        return try {
            MessageDigest.getInstance("SHA-256")
                .digest(value.toByteArray(Charsets.UTF_8))
                .take(8)
                .joinToString("") { "%02x".format(Locale.ROOT, it.toInt() and 0xff) }
        } catch (_: Exception) {
            "unknown"
        }
    }

    /**
     * The message carries the result code, so reports for different outcomes can be told apart.
     */
    class BrowserPayLaunchException(result: String) :
        RuntimeException("browser pay launch failed: $result")

    //聚友支付宝
    fun toJuYouAliPay(
        context: Activity?,
        payBean: FuYouRet,
        subMchntCd: String?,
        onAliPayListener: OnAliPayListener? = null
    ) {
        /**
         * Returns silently with no activity, so the listener is not called in that case.
         */
        if (context == null) return
        val model = FUPayParamModel()
        model.mchntCd = payBean.mchntCd
        model.orderDate = payBean.orderDate
        /**
         * The order amount is passed as a Long in whatever unit FuYouRet holds.
         */
        model.orderAmt = payBean.orderAmt.toLong()
        model.orderId = payBean.orderId
        model.backNotifyUrl = payBean.backNotifyUrl
        model.goodsName = payBean.goodsName
        model.goodsDetail = payBean.goodsDetail
        model.orderTmStart = payBean.orderTmStart
        model.orderTmEnd = payBean.orderTmEnd
        /**
         * A sub-merchant code is set only when one is given and non-empty.
         */
        if (false == TextUtils.isEmpty(subMchntCd)) {
            model.subMchntCd = subMchntCd
        }
        model.userId = payBean.userId
        model.appScheme = "fuioupay://${payBean.mchntCd.toString().lowercase(Locale.getDefault())}/01"
        model.order_token = payBean.orderToken
        /**
         * The pay type is ignored. Failure details are passed to the listener as their string
         * form.
         */
        val callBack = FUPayCallBack { isSuccess, payType, failureDetails ->
            if (isSuccess) {
                ToastUtils.show("支付成功")
                onAliPayListener?.onSuccess()
            } else {
                ToastUtils.show("支付失败")
                onAliPayListener?.onFail(failureDetails.toString())
            }
        }
        /**
         * The production environment is set on every call, before the payment starts.
         */
        FUPaySDK.setPayEnvType(EnvType.PRO)
        FUPaySDK.startPayType(context, FUPayType.ALIPAYJL, model, callBack)
    }

    /**
     * Same model setup as the ALIPAYJL route but with no sub-merchant code, started as UNPAY.
     */
    fun toJuYouUnpayPay(
        context: Activity?,
        payBean: FuYouRet,
        onAliPayListener: OnAliPayListener? = null
    ) {
        if (context == null) return
        val model = FUPayParamModel()
        model.mchntCd = payBean.mchntCd
        model.orderDate = payBean.orderDate
        model.orderAmt = payBean.orderAmt.toLong()
        model.orderId = payBean.orderId
        model.backNotifyUrl = payBean.backNotifyUrl
        model.goodsName = payBean.goodsName
        model.goodsDetail = payBean.goodsDetail
        model.orderTmStart = payBean.orderTmStart
        model.orderTmEnd = payBean.orderTmEnd
        model.userId = payBean.userId
        model.appScheme = "fuioupay://${payBean.mchntCd.toString().lowercase(Locale.getDefault())}/01"
        model.order_token = payBean.orderToken
        val callBack = FUPayCallBack { isSuccess, payType, failureDetails ->
            if (isSuccess) {
                ToastUtils.show("支付成功")
                onAliPayListener?.onSuccess()
            } else {
                ToastUtils.show("支付失败")
                onAliPayListener?.onFail(failureDetails.toString())
            }
        }
        FUPaySDK.setPayEnvType(EnvType.PRO)
        FUPaySDK.startPayType(context, FUPayType.UNPAY, model, callBack)
    }
}
