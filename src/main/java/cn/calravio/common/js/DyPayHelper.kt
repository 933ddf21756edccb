/*
 * Starts Douyin payments through the DyPay SDK and turns its result map into PayCallback calls. A
 * launch passes three gates in order: a 1500 ms click throttle, an atomic in-progress flag, and an
 * SDK availability check. The SDK result is posted to the UI thread through a weakly held
 * Activity. handleResult then maps resultCode onto success, cancel or failure.
 */
package cn.calravio.common.js

import android.app.Activity
import android.os.SystemClock

import cn.calravio.common.extension.toSafeInt

import com.ss.android.dypay.api.DyPay
import com.ss.android.dypay.api.IDyPayEventCallback
import com.ss.android.dypay.api.IDyPayResultCallback

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * 抖音支付助手
 */
object DyPayHelper {

    interface PayCallback {
        fun onSuccess(result: Map<String, String>)
        fun onFail(code: Int, msg: String)
        fun onCancel(msg: String)
    }

    private const val CLICK_INTERVAL = 1500L

    private var lastPayTime = 0L
    /**
     * True while one payment is outstanding; every exit after a successful compareAndSet clears
     * it, and the SDK result clears it before the Activity check.
     */
    private val isPaying = AtomicBoolean(false)

    fun initDyPay() {
        DyPay.setAppId("YOUR_DYPAY_APP_ID")
            .setDyPayCallback(object : IDyPayEventCallback {
                override fun onEvent(actionName: String, params: JSONObject) {
                }
            })
    }

    fun pay(
        activity: Activity,
        params: Map<String, String>,
        callback: PayCallback? = null
    ) {
        payWithLaunchResult(activity, params, callback)
    }

    internal fun payWithLaunchResult(
        activity: Activity,
        params: Map<String, String>,
        callback: PayCallback? = null
    ): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Taps within 1500 ms of the last attempt return false with no callback; the time is
        // stored before the other gates, so a rejected attempt still restarts the window.
        if (now - lastPayTime < CLICK_INTERVAL) return false
        lastPayTime = now

        if (!isPaying.compareAndSet(false, true)) {
            callback?.onFail(-1, "正在支付中")
            return false
        }

        if (!DyPay.isDypayAppUsable(activity)) {
            isPaying.set(false)
            callback?.onFail(-2, "抖音支付不可用")
            return false
        }

        val weakActivity = WeakReference(activity)

        return try {
            val dyPay = DyPay(activity)
            dyPay.pay(params, object : IDyPayResultCallback {
                override fun onResult(map: Map<String, String>) {
                    isPaying.set(false)

                    val act = weakActivity.get()
                    // If the Activity is gone, finishing or destroyed, the result is dropped and
                    // the callback is never called.
                    if (act == null || act.isFinishing || act.isDestroyed) return

                    act.runOnUiThread {
                        handleResult(map, callback)
                    }
                }
            }, true)
            // True only means the SDK call returned without throwing, not that payment succeeded.
            true
        } catch (e: Exception) {
            isPaying.set(false)
            callback?.onFail(-3, "支付异常:${e.message}")
            false
        }
    }

    private fun handleResult(result: Map<String, String>?, callback: PayCallback?) {
        if (result == null) {
            callback?.onFail(-4, "结果为空")
            return
        }

        val resultCode = result["resultCode"].orEmpty()
        val errorMsg = result["errorMsg"].orEmpty()

        // For example, "1" calls onCancel with errorMsg, while a missing resultCode becomes "" and
        // falls to the else branch with code -5.
        when (resultCode) {
            "0" -> callback?.onSuccess(result)
            "1" -> callback?.onCancel(errorMsg)
            "2" -> callback?.onFail(resultCode.toSafeInt(), errorMsg)
            else -> callback?.onFail(-5, errorMsg.ifEmpty { "支付失败" })
        }
    }
}
