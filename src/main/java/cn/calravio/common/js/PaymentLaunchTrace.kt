/*
 * Records the steps of one payment launch and reports them once as a custom log entry. step and
 * setCallType build up state until finish freezes it, builds the report map and hands it to
 * report. All three are synchronized, and calls after finish are ignored.
 */
package cn.calravio.common.js

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import java.util.concurrent.TimeUnit

internal class PaymentLaunchTrace(
    private val paymentType: String,
    private val orderId: String,
    private val report: (HashMap<String, String?>) -> Unit = {
        AliLogService2.addCustomDataLog(LogCodes.CHARGERESULT, it)
    }
) {
    private val startedAt = System.nanoTime()
    private val steps = ArrayList<String>()
    private var callType: String? = null
    private var finished = false

    @Synchronized
    fun step(value: String) {
        if (!finished) steps.add(value)
    }

    @Synchronized
    fun setCallType(value: String?) {
        if (!finished) callType = value
    }

    @Synchronized
    fun finish(result: String, detail: String? = null) {
        if (finished) return
        finished = true
        steps.add(result)
        val jumpedSuccessfully = result == "launched" || result == "handoff_attempted"
        // Only "launched" or "handoff_attempted" with a known paymentType gets a label; for
        // example, "alipay" with "launched" gives result "跳到第三方（支付宝）" while launch_result keeps
        // "launched".
        val jumpSuccess = if (!jumpedSuccessfully) null else when (paymentType) {
            "xyf" -> "抖音"
            "yunshanfu" -> "云闪付"
            "alipay" -> "支付宝"
            "weixinpay" -> "微信"
            else -> null
        }
        // Strings are cut to fixed lengths, chain ends with the final result, and duration_ms is
        // clamped at zero.
        val data = hashMapOf(
            "source" to "h5_userPayMent",
            "payment_type" to paymentType.take(32),
            "order_id" to orderId.take(128),
            "call_type" to callType?.take(32),
            "result" to (if (jumpSuccess != null) "跳到第三方（${jumpSuccess}）" else result),
            "launch_result" to result,
            "payment_result" to "unknown",
            "detail" to detail?.take(64),
            "chain" to steps.joinToString(" > "),
            "duration_ms" to TimeUnit.NANOSECONDS.toMillis(
                System.nanoTime() - startedAt
            ).coerceAtLeast(0L).toString()
        )
        // Exceptions from report are caught, so finish does not throw.
        try {
            report(data)
        } catch (e: Exception) {
        }
    }
}
