/*
 * Uploads availability statistics to a log service on a background coroutine scope. Each record is
 * a JSON object of device, app and user fields merged with caller-supplied extras. The log
 * client's project, endpoint and log store are chosen from the UMonitorConfig scope and debug
 * flag.
 */
package com.solvimex.im.framework.umonitor.stat

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.imbase.autotime.AutoTime
import com.solvimex.im.framework.imbase.buried.AliLogClient
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.framework.umonitor.UMonitorConfig
import com.solvimex.im.framework.umonitor.UMonitorLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 可用性数据统计上报
 */
@SuppressLint("StaticFieldLeak")
object MonitorStat {

    private const val SLS_LOG_STORE_PROD = "availability_statistics-prod"

    private const val SLS_LOG_STORE_TEST = "availability_statistics-test"

    private const val SLS_LOG_PERSISTENT_FILE = "availability_buried"

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope and later uploads; the
     * handler only logs the exception.
     */
    private var coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            Log.e("", throwable.message, throwable)
        })

    /**
     * Built once when the object is first used, so the scope and debug flag must be configured
     * before the first upload; later changes are not picked up.
     */
    internal val mSlsHelper = AliLogClient(
        AppContext.getContext(),
        when (UMonitorConfig.scope()) {
            UMonitorConfig.SCOPE.LOCAL -> SLS_LOG_PROJECT_LOCAL

            UMonitorConfig.SCOPE.OVERSEAS -> SLS_LOG_PROJECT_OVERSEAS
        },

        // 保证正式只走正式，测试只走测试分区
        getLogStoreName(),
        when (UMonitorConfig.scope()) {
            UMonitorConfig.SCOPE.LOCAL -> SLS_END_POINT_LOCAL

            UMonitorConfig.SCOPE.OVERSEAS -> SLS_END_POINT_OVERSEAS
        },
        SLS_LOG_PERSISTENT_FILE
    )

    private const val PLAT_ANDROID = 1

    /**
     * @param extras 区分数据字段
     */
    internal fun generatePointJson(extras: Map<String, Any?>?): JSONObject {
        return JSONObject().apply {
            put("plat", PLAT_ANDROID)
            // Seconds, not milliseconds: 12_345_678 ms becomes 12345.
            put("ts", AutoTime.currentTimeMillis() / 1000L)
            put("network", NetworkManager.getNetworkType().typeName)
            put("app_ver", AppContext.getAppVersionName())
            put("sys_ver", Build.VERSION.SDK_INT.toString())
            put("uid", PassportManager.getService(PassportInfoService::class).getUid())

            // Extras are put last and overwrite common fields with the same key; with org.json a
            // null value removes the key.
            extras?.forEach { entry ->
                put(entry.key, entry.value)
            }
        }
    }

    /**
     * Debug builds write to the test store.
     */
    private fun getLogStoreName(): String {
        return if (UMonitorConfig.isDebug) {
            SLS_LOG_STORE_TEST
        } else {
            SLS_LOG_STORE_PROD
        }
    }

    /**
     * 阿里SLS 采集
     * @param immediately 是否立即上传
     */
    fun writeToSls(module: String, extras: Map<String, Any?>?, immediately: Boolean = true) {
        // Builds and uploads on the Default dispatcher, so the caller returns before the record is
        // sent.
        coroutineScope.launch {
            val data = generatePointJson(extras)
            UMonitorLog.i("UMonitor_Stat", "module : $module data : $data")
            mSlsHelper.uploadAsync(module, data.toString(), immediately)
        }
    }

}
