/*
 * Every public entry point funnels into write, which builds one org.json object per call and logs
 * it. The only shared state is started and uid, both volatile so that values written on one thread
 * are seen by later calls on other threads.
 */
package cn.calravio.common.log

import android.content.Context
import android.os.Build
import android.util.Log
import cn.calravio.common.utils.MmkvHelper
import org.json.JSONObject

/**
 * 埋点日志：每条日志带日志码、描述、时间、系统信息与当前用户 uid。
 * 隐私协议同意后 [initProducer] 才开始记录，此前的日志直接丢弃。
 * 日志写入 Logcat（标签 AliLog），reportToCloud 的日志以 WARN 级别写入。
 */
object AliLogService2 {

    private const val TAG = "AliLog"
    private const val KEY_LAST_LOGIN_UID = "params_sp_last_login_uid"

    /**
     * Stays false until initProducer runs; no member here sets it back to false.
     */
    @Volatile
    private var started = false

    /**
     * Copied into every entry; it is empty before initProducer and after update(true).
     */
    @Volatile
    private var uid = ""

    @JvmStatic
    fun initProducer(context: Context) {
        started = true
        // Loads the uid immediately, so the first entries already carry the last logged-in user.
        update(false)
    }

    /**
     * 登录用户变化后刷新公共字段中的 uid
     */
    @JvmStatic
    fun update(isLogout: Boolean) {
        // A missing stored value becomes an empty string through orEmpty, the same as after
        // logout.
        uid = if (isLogout) "" else MmkvHelper.getString(KEY_LAST_LOGIN_UID).orEmpty()
    }

    @JvmStatic
    @JvmOverloads
    fun addCustomDataLog(logCode: LogCodes, params: Map<String, Any?>? = null) {
        write(logCode, params, false)
    }

    /**
     * params 为任意 JSON 对象（org.json、fastjson、Gson 均可），按其字符串形式记录
     */
    @JvmStatic
    fun addCustomDataLogGson(logCode: LogCodes, params: Any?) {
        // The whole object is flattened to one string under content; a null params gives a null
        // value, and org.json's put then leaves the content key out.
        write(logCode, mapOf("content" to params?.toString()), false)
    }

    @JvmStatic
    fun upChatClickLog(params: Map<String, Any?>) {
        write(LogCodes.CHAT, params, false)
    }

    @JvmStatic
    fun addRtcTraceBatchLog(log: String, uid: String?) {
        // The uid argument goes under traceUid, so the entry's own uid field still holds the
        // logged-in user.
        write(LogCodes.RTC_TRACE_BATCH, mapOf("log" to log, "traceUid" to uid), false)
    }

    @JvmStatic
    @JvmOverloads
    fun reportException(
        logCode: LogCodes,
        throwable: Throwable,
        params: Map<String, Any?> = emptyMap(),
        reportToCloud: Boolean = false
    ) {
        // Map plus map builds a new map in which the three exception keys replace any same-named
        // keys from params.
        write(logCode, params + mapOf(
            "exception" to throwable.javaClass.name,
            "message" to throwable.message,
            "stack" to Log.getStackTraceString(throwable)
        ), reportToCloud)
    }

    /**
     * @return 是否已记录（隐私协议同意前为 false）
     */
    @JvmStatic
    @JvmOverloads
    fun reportDiagnosticEvent(logCode: LogCodes, params: Map<String, Any?>, reportToCloud: Boolean = false): Boolean {
        return write(logCode, params, reportToCloud)
    }

    private fun write(logCode: LogCodes, params: Map<String, Any?>?, reportToCloud: Boolean): Boolean {
        // Before initProducer the entry is dropped and false is returned; nothing is buffered.
        if (!started) return false
        val entry = JSONObject()
        entry.put("code", logCode.code)
        entry.put("des", logCode.des)
        entry.put("ts", System.currentTimeMillis())
        entry.put("uid", uid)
        entry.put("os_version", Build.VERSION.SDK_INT)
        entry.put("device", Build.MODEL)
        // Params are put after the common fields, so a param named ts or uid overwrites them; for
        // example, ts set to 5 is logged as the string "5", and null values drop their key.
        params?.forEach { (key, value) -> entry.put(key, value?.toString()) }
        if (reportToCloud) Log.w(TAG, entry.toString()) else Log.i(TAG, entry.toString())
        // True here is what reportDiagnosticEvent hands back to its caller.
        return true
    }
}
