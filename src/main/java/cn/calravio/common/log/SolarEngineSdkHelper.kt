/*
 * Wraps the SolarEngine SDK in two phases: a one-time preInit, then a full initialize that runs
 * only once the user-agreement flag is set, first waiting for an OAID from DeviceIDUtils if none
 * is cached. Register and login conversions that arrive before initialization succeeds are held in
 * a bounded queue. The init callback flushes that queue and applies the latest account id. The
 * object's monitor guards the shared flags, pending uid, queue and last OAID. Each init attempt
 * and each conversion outcome is written as a custom log to AliLogService2 under
 * LogCodes.SOLAR_ENGINE.
 */
package cn.calravio.common.log

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.DeviceIDUtils
import cn.calravio.common.utils.MmkvHelper

import com.reyun.solar.engine.OnInitializationCallback
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.identifier.oaid.OaidManager
import com.reyun.solar.engine.infos.SELoginEventModel
import com.reyun.solar.engine.infos.SERegisterEventModel

import java.util.ArrayDeque
import java.util.UUID

import org.json.JSONObject

object SolarEngineSdkHelper {
    /**
     * Queue cap: when 32 events are already waiting, the oldest is removed and traced as dropped
     * before the new one is added.
     */
    private const val MAX_PENDING_EVENTS = 32
    private const val EVENT_TYPE = "app"

    /**
     * Set only after preInit returns without throwing, so a failed preInit is retried on the next
     * call.
     */
    private var preInitialized = false
    /**
     * Blocks a second concurrent init. It is cleared on every failure path, so
     * initAfterPrivacyConsent can try again.
     */
    private var initializing = false
    /**
     * True only when the SDK callback reports code 0. Until then, successful conversions are
     * queued rather than reported.
     */
    private var initialized = false
    /**
     * The last uid from setUserUniqueId, where empty means logged out. It is applied when init
     * completes and re-applied after each report.
     */
    private var pendingUid: String = ""
    private val pendingEvents = ArrayDeque<PendingEvent>()
    /**
     * Remembers the last OAID handed to OaidManager, so the same value is not set twice.
     */
    private var lastDeveloperOaid = ""

    enum class Conversion { REGISTER, LOGIN }

    /**
     * Captures the uid current at creation, so a queued event is reported under the account that
     * was active then. createdAt is used to compute wait_ms.
     */
    data class PendingEvent(
        val type: Conversion,
        val uid: String,
        val traceId: String = UUID.randomUUID().toString(),
        val createdAt: Long = SystemClock.elapsedRealtime()
    )

    /**
     * Builds a step chain such as "start@0ms > preinit_ok@3ms > oaid_cached@5ms" and logs it once,
     * when finish is called.
     */
    class InitTrace {
        private val startedAt = SystemClock.elapsedRealtime()
        private val steps = StringBuilder("start@0ms")
        private var finished = false

        @Synchronized
        fun record(step: String) {
            // Once finished, further steps are ignored.
            if (finished) return
            steps.append(" > ").append(step).append('@')
                .append((SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)).append("ms")
        }

        fun finish(
            result: String,
            code: Int? = null,
            pendingCount: Int? = null,
            error: Exception? = null
        ) {
            // The result is recorded before finished is set, because record returns early once
            // finished is true. Only the first finish produces a log, and the logging call itself
            // runs outside the lock.
            val data = synchronized(this) {
                if (finished) return
                record(result)
                finished = true
                hashMapOf(
                    "result" to result,
                    "Distinct-ID" to AppInfoUtils.getDistinctId(),
                    "trace_chain" to steps.toString(),
                    "duration_ms" to (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L).toString(),
                    "code" to code?.toString(),
                    "pending_events" to pendingCount?.toString(),
                    "error_type" to error?.javaClass?.simpleName,
                    "error_msg" to error?.message?.take(120)
                )
            }
            // Logging failures are swallowed so they cannot affect init or tracking.
            runCatching { AliLogService2.addCustomDataLog(LogCodes.SOLAR_ENGINE, data) }
        }
    }

    fun hasPrivacyConsent(): Boolean =
        MmkvHelper.getBool("params_sp_is_show_user_agreement", false)

    /**
     * 预初始化 SDK，只执行一次
     */
    @Synchronized
    fun preInit(context: Context) {
        // Exceptions are swallowed and preInitialized stays false. Callers check the flag
        // afterwards instead of relying on an exception.
        if (preInitialized) return
        try {
            SolarEngineManager.getInstance().preInit(context.applicationContext, "YOUR_SOLAR_ENGINE_APP_KEY")
            preInitialized = true
        } catch (e: Exception) {}
    }

    /**
     * 隐私协议同意后执行完整 SDK init
     */
    fun initAfterPrivacyConsent(context: Context) {
        if (!hasPrivacyConsent()) return
        preInit(context)
        if (!preInitialized) {
            InitTrace().finish("preinit_failed")
            return
        }

        // Check-and-set under the lock, so only one caller moves on to prepare the init.
        synchronized(this) {
            if (initializing || initialized) return
            initializing = true
        }

        val initTrace = InitTrace().apply { record("preinit_ok") }
        try {
            // A failed cast throws here. It is caught below, which clears initializing and logs
            // prepare_failed.
            val app = context.applicationContext as Application
            val oaid = DeviceIDUtils.getDevicesOAIDId()
            if (oaid.isNotBlank()) {
                initTrace.record("oaid_cached")
                initialize(app, oaid, initTrace)
            } else {
                initTrace.record("oaid_requested")
                // The callback is posted to the main thread, and initialize re-reads the OAID
                // there. If it is still blank, init proceeds anyway and records oaid_empty.
                DeviceIDUtils.requestDeviceId(app) {
                    Handler(Looper.getMainLooper()).post {
                        initialize(app, DeviceIDUtils.getDevicesOAIDId(), initTrace)
                    }
                }
            }
        } catch (e: Exception) {
            synchronized(this) { initializing = false }
            initTrace.finish("prepare_failed", error = e)
        }
    }

    fun refreshOaidFromDeviceId() {
        if (!hasPrivacyConsent()) return
        setOaidIfPresent(DeviceIDUtils.getDevicesOAIDId())
    }

    /**
     * Returns false for a blank OAID or when setOaid throws. Returns true without calling the SDK
     * when the value matches the last one set.
     */
    @Synchronized
    private fun setOaidIfPresent(oaid: String): Boolean {
        if (oaid.isBlank()) return false
        if (oaid == lastDeveloperOaid) return true
        return try {
            OaidManager.getInstance().setOaid(oaid)
            lastDeveloperOaid = oaid
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 记录待绑定的账号（超过 128 个字符时视为空）；
     * SDK 已初始化且已获隐私同意时立即绑定。
     */
    @Synchronized
    fun setUserUniqueId(uid: String?) {
        // A null uid becomes "", and so does any uid longer than 128 characters. When applied, an
        // empty uid means logout.
        val safeUid = uid.orEmpty().let { if (it.length > 128) "" else it }
        pendingUid = safeUid
        // Before init completes, the uid is only stored. The init callback applies it later.
        if (!initialized || !hasPrivacyConsent()) return
        applyAccountId(safeUid)
    }

    /**
     * Calls the SDK only when its current accountID differs, using logout for an empty uid and
     * login otherwise. Returns false only when the SDK throws.
     */
    private fun applyAccountId(uid: String): Boolean = try {
        val sdk = SolarEngineManager.getInstance()
        if (sdk.accountID != uid) {
            if (uid.isEmpty()) sdk.logout() else sdk.login(uid)
        }
        true
    } catch (e: Exception) {
        false
    }

    private fun initialize(application: Application, oaid: String, initTrace: InitTrace) {
        // Consent is checked again because this can run later, after the asynchronous OAID
        // request.
        if (!hasPrivacyConsent()) {
            synchronized(this) { initializing = false }
            initTrace.finish("privacy_revoked")
            return
        }
        try {
            initTrace.record(if (oaid.isBlank()) "oaid_empty" else "oaid_present")
            // A failure to set the OAID is recorded but does not stop initialization.
            if (oaid.isNotBlank() && !setOaidIfPresent(oaid)) initTrace.record("oaid_set_failed")

            val sdk = SolarEngineManager.getInstance()
            sdk.setChannel(AppInfoUtils.getChannel())
            sdk.initialize(
                application,
                "YOUR_SOLAR_ENGINE_APP_KEY",
                SolarEngineConfig.Builder()
                    .isOAIDEnabled(true)
                    .isAndroidIDEnabled(true)
                    .isImeiEnabled(false)
                    .build(),
                object : OnInitializationCallback {
                    override fun onInitializationCompleted(code: Int) {
                        // Locks on the same monitor as the synchronized methods, so no conversion
                        // can be enqueued while the queue is being flushed.
                        val remaining = synchronized(SolarEngineSdkHelper) {
                            initializing = false
                            initialized = code == 0
                            // Taken before flushing, so the init log reports how many events were
                            // waiting when the callback fired.
                            val pending = pendingEvents.size
                            // On a failed code or revoked consent, the queue is kept and
                            // initialized stays false. Later conversions keep queuing until a
                            // retried init succeeds.
                            if (initialized && hasPrivacyConsent()) {
                                applyAccountId(pendingUid)
                                while (pendingEvents.isNotEmpty()) {
                                    report(pendingEvents.removeFirst(), "queued")
                                }
                            }
                            pending
                        }
                        initTrace.finish(
                            if (code == 0) "init_success" else "init_failed",
                            code,
                            remaining
                        )
                    }
                }
            )
        } catch (e: Exception) {
            synchronized(this) { initializing = false }
            initTrace.finish("init_exception", error = e)
        }
    }

    @Synchronized
    fun trackSuccessfulConversion(method: String, success: Boolean) {
        if (!hasPrivacyConsent()) {
            Log.i("SolarEngineTrace", "conversion skipped: privacy_not_consented method=${method.take(32)}")
            return
        }

        // The match is exact and case-sensitive. Any other method is logged as unsupported and
        // dropped.
        val type = when (method) {
            "REGISTER" -> Conversion.REGISTER
            "LOGIN" -> Conversion.LOGIN
            else -> { traceSkippedConversion(method, "unsupported_method"); return }
        }
        val event = PendingEvent(type, pendingUid)
        // Failed business results are traced but are never queued or sent to the SDK.
        if (!success) {
            traceConversion(event, "business_failed", "entry")
            return
        }

        if (!initialized) {
            // Example: with 32 events queued, the oldest is removed and traced, the new one is
            // appended, and the size stays at 32.
            val dropOldest = pendingEvents.size == MAX_PENDING_EVENTS
            if (dropOldest) traceConversion(pendingEvents.removeFirst(), "dropped_queue_full", "queue")
            pendingEvents.addLast(event)
            traceConversion(event, "queued", "entry", dropOldest, if (initializing) "initializing" else "not_initialized")
            return
        }

        report(event, "direct")
    }

    /**
     * Switches the SDK account to the event's uid, tracks the event, then restores pendingUid. The
     * finally block runs even on the early return after a bind failure, logging the status and
     * whether pendingUid was re-applied.
     */
    private fun report(event: PendingEvent, source: String) {
        var status = "sdk_called"
        var failure: Exception? = null
        var accountRestored = false
        try {
            val sdk = SolarEngineManager.getInstance()
            accountRestored = applyAccountId(event.uid)
            if (!accountRestored) {
                status = "account_bind_failed"
                return
            }
            when (event.type) {
                Conversion.REGISTER -> sdk.trackAppRegister(
                    SERegisterEventModel(EVENT_TYPE, "success", JSONObject())
                )
                Conversion.LOGIN -> sdk.trackAppLogin(
                    SELoginEventModel(EVENT_TYPE, "success", JSONObject())
                )
            }
        } catch (e: Exception) {
            status = "sdk_call_failed"; failure = e
        } finally { traceConversion(event, status, source, error = failure, accountRestored = applyAccountId(pendingUid)) }
    }

    /**
     * Adds nothing without consent. Keys with a null value are still present in the map, and
     * account_restored and dropped_oldest are set only in their unusual case. pending_events is
     * the queue size at trace time.
     */
    private fun traceConversion(
        event: PendingEvent,
        result: String,
        source: String,
        droppedOldest: Boolean = false,
        initState: String? = null,
        error: Exception? = null,
        accountRestored: Boolean = true
    ) {
        if (!hasPrivacyConsent()) return
        val data = hashMapOf(
            "kind" to "conversion",
            "trace_id" to event.traceId,
            "type" to event.type.name.lowercase(),
            "result" to result,
            "source" to source,
            "wait_ms" to (SystemClock.elapsedRealtime() - event.createdAt).coerceAtLeast(0L).toString(),
            "pending_events" to pendingEvents.size.toString(),
            "init_state" to initState,
            "dropped_oldest" to if (droppedOldest) "true" else null,
            "account_restored" to if (accountRestored) null else "false",
            "error_type" to error?.javaClass?.simpleName
        )
        runCatching { AliLogService2.addCustomDataLog(LogCodes.SOLAR_ENGINE, data) }
    }

    /**
     * Has no consent check of its own; its only caller has already checked consent.
     */
    private fun traceSkippedConversion(method: String, result: String) {
        val data = hashMapOf(
            "kind" to "conversion",
            "source" to "entry",
            "method" to method.take(32),
            "result" to result
        )
        runCatching { AliLogService2.addCustomDataLog(LogCodes.SOLAR_ENGINE, data) }
    }

    /**
     * Logs a login business failure with the caller's stage as the source, using the current
     * pendingUid. The event is never queued or reported to the SDK.
     */
    @Synchronized
    fun traceLoginFailure(stage: String) {
        if (!hasPrivacyConsent()) {
            Log.i("SolarEngineTrace", "conversion skipped: privacy_not_consented method=LOGIN")
            return
        }
        val event = PendingEvent(Conversion.LOGIN, pendingUid)
        traceConversion(
            event,
            result = "business_failed",
            source = stage,
            droppedOldest = false,
            initState = null,
            error = null
        )
    }
}
