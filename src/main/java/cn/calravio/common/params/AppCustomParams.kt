/*
 * Supplies app-specific parameters by starting two third-party SDKs and exposing values taken from
 * them. initSMSdk registers a SmAntiFraud server-id callback on an IO coroutine and sets isInitSM
 * once the SDK reports success. getEventToken checks that flag before asking for a device id.
 * initJuliangSdk configures BDConvert with custom OAID and Android ID suppliers and a lifecycle
 * callback, and two volatile companion flags stop a second start while one is running or done.
 * ByteDanceInitTrace gathers the steps seen during that start and sends one summary log when the
 * first final outcome arrives.
 */
package cn.calravio.common.params

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import cn.calravio.common.base.BaseCustomParams
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DeviceIDUtils
import cn.calravio.common.utils.MmkvHelper
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.bytedance.ads.convert.depend.CustomOaidCallback
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.bytedance.ads.convert.hume.readapk.HumeSDK
import com.ishumei.smantifraud.SmAntiFraud
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCustomParams : BaseCustomParams() {
    /**
     * Set by the SmAntiFraud success callback, either at once or after a 2000 ms delay on first
     * install, and read by getEventToken.
     */
    private var isInitSM = false
    private val TAG = "Convert:"

    /**
     * Collects the steps of the ByteDance SDK initialisation and reports them once when it ends.
     */
    class ByteDanceInitTrace {
        /**
         * Baseline for every offset in the trace; elapsedRealtime is monotonic, so wall-clock
         * changes do not shift the offsets.
         */
        private val startedAt = SystemClock.elapsedRealtime()
        /**
         * Each step appends " > name@Nms", e.g. "init@0ms > oaid:present@12ms >
         * init_success@40ms".
         */
        private val steps = StringBuilder("init@0ms")
        private var finished = false
        private var oaidState = "unknown"
        private var androidIdSource = "unknown"
        private var stepCount = 0

        /**
         * Not synchronized itself; it is called only from record and from finish's synchronized
         * block, and both hold the trace's monitor.
         */
        private fun appendStep(step: String) {
            steps.append(" > ").append(step).append('@')
                .append((SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L))
                .append("ms")
        }

        @Synchronized
        fun record(step: String) {
            // At most 8 steps go through record, and none go through after finish. finish appends
            // its result step directly, so a chain can hold 9 steps after init.
            if (finished || stepCount >= 8) return
            appendStep(step)
            stepCount++
        }

        @Synchronized
        fun setOaid(value: String) {
            // Only whether the OAID is empty is kept, never the value itself.
            oaidState = if (value.isEmpty()) "empty" else "present"
            record("oaid:$oaidState")
        }

        @Synchronized
        fun setAndroidId(source: String) {
            androidIdSource = source
            record("android_id:$source")
        }

        /**
         * Only the first call sends the log and returns true; later calls return false, which
         * tells the lifecycle callbacks whether they should reset the flags.
         */
        fun finish(result: String, reason: Int? = null, error: Throwable? = null): Boolean {
            val payload = hashMapOf<String, String?>()
            // The payload is built under the lock, so its fields come from one consistent
            // snapshot; logging runs after the lock is released.
            synchronized(this) {
                if (finished) return false
                appendStep(result)
                finished = true

                payload["result"] = result
                payload["trace_chain"] = steps.toString()
                payload["duration_ms"] = (SystemClock.elapsedRealtime() - startedAt)
                    .coerceAtLeast(0L)
                    .toString()
                payload["oaid"] = oaidState
                payload["android_id_source"] = androidIdSource
                payload["reason"] = reason?.toString()
                payload["error_type"] = error?.javaClass?.simpleName
                // The message is cut to 120 characters; a null reason or error leaves its key
                // present with a null value.
                payload["error_msg"] = error?.message?.take(120)
            }
            // Logging failures are swallowed, and finish still returns true.
            try {
                AliLogService2.addCustomDataLog(LogCodes.BYTEDANCE, payload)
            } catch (e: Throwable) {
            }
            return true
        }
    }

    override fun getHumeChannel(): String {
        // Returns an empty string when there is no context or HumeSDK returns null, so callers
        // never get null.
        return if (AppUtils.getContext() == null) {
            ""
        } else HumeSDK.getChannel(AppUtils.getContext()) ?: ""
    }

    override fun initSMSdk() {
        // Runs the setup off the caller's thread. The callback is registered before create, so it
        // is in place when create starts the SDK.
        applicationScope.launch {
            withContext(Dispatchers.IO) {
                val option = SmAntiFraud.SmOption()
                option.organization = "YOUR_SHUMEI_ORGANIZATION"
                option.appId = "default"
                option.publicKey =
                    "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjUwNDA5MTEzMDA3WhcNNDUwNDA0MTEzMDA3WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCzXd7SS8hC6o4T/k/vADn4r0aFv8HOpAxUMP7BKvi6zOFzDzqtdM4E8d7HeyRVcH/MzzGnRMNkXri1xyb2ybJ4FjF3BoqS3c/2TiR441b1iymz93zntcQmPxzlAoxQXxc6AtoLLUAuCaTc04WXTETOKI5AOOfm9hRmKD11yc21ukmpqTFPJ2Tn9ajHOyde+ZvNImi9KS1EEEFio/N1JKtCby4tRH2RKlq+Nr+lFrS+wyTCgmDFeG6aDbYVz55tca2pWjuX/+dYY5zAV58T1+Hqb1GXKwUUKfdj8D3gUs7q8cjVrBkMExzv7a6dmRKpoAtCwrMYdFCLaJyDAuGR3h3TAgMBAAGjUDBOMB0GA1UdDgQWBBRQ9xgNs4EjkBo87d/xyAotwsrhbjAfBgNVHSMEGDAWgBRQ9xgNs4EjkBo87d/xyAotwsrhbjAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQAJspKHeqIuKTTdlcHzcPOU86OGPDM96dV0bPFFH7xbbzv5OrF54W+E7TeNsNpZY5MoCS7N38+OMtfHzEm1g/ZZZC/Mgpkv26x7jhjrw8NPqJ8HnnL33SniR/ub4pHtA2NCQj3xkNjJZ7upT3I40QqnI+LZBkANfSezMugcR4VV/8IX4pAMgjLF4dCZkZMiAKpCBENL12DPrtPPdoPWy/SJrvu6L47TsYCeHlZypC4Fhn+kXJCrqnBWAOcwV0tVK/NgChwTAql+4T2Ok/W0eeKiuagI3aOlOh0dZeQhWMiXL6sO0hHcJkh7FXjs95B5/71iSKDaurWxfWKqWGT4bGVy"
                SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
                    override fun onError(code: Int) {
                        // Example: code -2 becomes "onError: ERROR_NO_RESPONSE(-2)". isInitSM is
                        // left unchanged on error.
                        val decodedResult = String.format(
                            Locale.CHINESE,
                            "onError: %s(%d)",
                            decodeErrorCode(code),
                            code
                        )
                        val map = hashMapOf<String, String>()
                        map["error"] = decodedResult

                        AliLogService2.addCustomDataLog(LogCodes.SMINIT, map)
                    }

                    override fun onSuccess(boxId: String) {
                        // The default is true, so an install with no stored value takes the
                        // delayed path once.
                        val params = MmkvHelper.getBool("PARAMS_FIRST_INSTALLATION", true)
                        if (params) {
                            // On first install, wait before marking the SDK as ready
                            applicationScope.launch {
                                // Until this delay ends, getEventToken returns an empty string
                                // even though the SDK has already succeeded.
                                delay(2000)
                                MmkvHelper.put("PARAMS_FIRST_INSTALLATION", false)
                                isInitSM = true
                            }
                        } else {
                            isInitSM = true
                        }
                    }
                })
                SmAntiFraud.create(AppUtils.getContext(), option)
            }

        }
    }

    /**
     * Maps the three known negative codes to names; any other value, positive ones included,
     * becomes ERROR_UNKNOWN.
     */
    private fun decodeErrorCode(code: Int): String {
        return when (code) {
            -1 -> "ERROR_NO_NETWORK"
            -2 -> "ERROR_NO_RESPONSE"
            -3 -> "ERROR_SERVER_RESPONSE"
            else -> "ERROR_UNKNOWN"
        }
    }

    fun getEventToken(): String? {
        // The device id is requested only after success has been seen; before that, callers get an
        // empty string rather than null.
        return if (isInitSM) SmAntiFraud.getDeviceId() else ""
    }

    fun upJuliangEvent(method: String, isSuccess: Boolean) {
        // Names are matched exactly and case-sensitively, and unmatched names report nothing.
        // PURCHASE sends nothing. onAddPaymentChannel reports a purchase with empty strings and
        // zero numbers.
        when (method) {
            "LOGIN" -> {
                //登录成功调用
                ConvertReportHelper.onLoginEvent(method, isSuccess)
            }

            "REGISTER" -> {
                //注册成功调用
                ConvertReportHelper.onEventRegister(method, isSuccess)
            }

            "PURCHASE" -> {
                //购买成功调用
            }

            "onAddPaymentChannel" -> {
                // 充值调用
                //购买调用
                ConvertReportHelper.onEventPurchase(
                    method, "", "", 0,
                    "", "", isSuccess, 0
                )
            }
        }
    }

    override fun getExtraUserInfoMap(): Map<String, String>? {
        return super.getExtraUserInfoMap()
    }

    override fun initJuliangSdk() {
        // Fast path without locking; the volatile flags make a finished or running start visible
        // across threads.
        if (isJuliangSdkInited) return
        if (isJuliangSdkIniting) return

        synchronized(
            AppCustomParams::class.java
        ) {
            // Checked again under the class lock, so two callers that pass the fast path together
            // cannot both start the SDK. The lock is on the class because every instance shares
            // the flags.
            if (isJuliangSdkInited) return
            if (isJuliangSdkIniting) return
            isJuliangSdkIniting = true
        }

        // A new trace for each start attempt; the callbacks below capture it, so each attempt
        // reports its own chain.
        val trace = ByteDanceInitTrace()

        try {
            val convertConfig = BDConvertConfig()
            convertConfig.autoSendLaunchEvent = true
            convertConfig.enableLog = true
            convertConfig.playSessionEnable = true
            // The SDK's own OAID lookup is off; the value comes from customOaidCallback instead.
            convertConfig.enableOAID = false
            convertConfig.customOaidCallback = object : CustomOaidCallback {
                override fun get(): String {
                    val oaId = DeviceIDUtils.getDevicesOAIDId() ?: ""
                    trace.setOaid(oaId)
                    return oaId
                }
            }
            convertConfig.customAndroidIDCallback = object : CustomAndroidIDCallback {
                override fun get(): String {
                    // IMEI is tried first and Android ID is the fallback. Only a non-empty Android
                    // ID is cached in MMKV under params_android_id.
                    val token = AppInfoUtils.getImei(AppUtils.getContext())
                    val androidId = if (TextUtils.isEmpty(token)) {
                        AppInfoUtils.getAndroidId(AppUtils.getContext()).also {
                            if (!TextUtils.isEmpty(it)) {
                                MmkvHelper.put("params_android_id", it)
                            }
                            trace.setAndroidId(if (it.isNullOrEmpty()) "empty" else "android_id")
                        }
                    } else {
                        trace.setAndroidId("imei")
                        token
                    }
                    // If both sources are missing, this returns an empty string.
                    return androidId ?: ""
                }
            }

            convertConfig.lifecycleCallback = object : BDConvertLifecycleCallback {
                override fun onEventSendFailure(
                    eventName: String,
                    reason: Int,
                    requestId: String,
                    throwable: Throwable?
                ) {
                    trace.record("event_failed:${eventName.take(32)}:$reason")
                }

                override fun onEventSendSuccess(eventName: String, requestId: String) {
                    // play_session successes are not recorded, so they do not use up the 8-step
                    // budget.
                    if (eventName != "play_session") trace.record("event_sent:${eventName.take(32)}")
                }

                override fun onInitFailure(reason: Int, throwable: Throwable?) {
                    // Flags are reset only when this call ended the trace, so a failure arriving
                    // after success was recorded cannot undo it.
                    if (trace.finish("init_failed", reason, throwable)) {
                        isJuliangSdkInited = false
                        isJuliangSdkIniting = false
                    }
                }

                override fun onInitSuccess() {
                    if (trace.finish("init_success")) {
                        Log.d(TAG, "onInitSuccess")
                        isJuliangSdkInited = true
                        isJuliangSdkIniting = false
                    }
                }

                override fun onOtherError(reason: Int, throwable: Throwable?) {
                    // Other errors are added as steps; they neither end the trace nor change the
                    // flags.
                    trace.record("other_error:$reason:${throwable?.javaClass?.simpleName.orEmpty()}")
                }
            }

            // If init throws, the catch block ends the trace and clears both flags, so a later
            // call can try again.
            BDConvert.init(AppUtils.getApplication(), convertConfig)
        } catch (t: Throwable) {
            // The result of finish is ignored here; the flags are cleared even if a callback
            // already ended the trace.
            trace.finish("init_exception", error = t)
            isJuliangSdkInited = false
            isJuliangSdkIniting = false
        }
    }

    companion object {
        /**
         * Companion state is shared by all instances, so the start guard covers the whole process,
         * not one object.
         */
        @Volatile
        private var isJuliangSdkInited = false

        @Volatile
        private var isJuliangSdkIniting = false
    }

}
