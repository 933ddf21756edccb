/*
 * Assembles availability data points as JSON and uploads them through AliLogClient to an SLS log
 * store. writeToSls launches a coroutine that calls generatePointJson to merge common device and
 * user fields with the caller's extras, logs the result and passes it to mSlsHelper.uploadAsync.
 * Project and endpoint follow UMonitorConfig.scope(), and the log store follows
 * UMonitorConfig.isDebug, all read once when mSlsHelper is created.
 */
package cn.ixtelix.uki.framework.umonitor.stat

import android.os.Build
import android.util.Log
import cn.ixtelix.uki.framework.passport.PassportInfoService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.framework.ukibase.app.AppContext
import cn.ixtelix.uki.framework.ukibase.autotime.AutoTime
import cn.ixtelix.uki.framework.ukibase.buried.AliLogClient
import cn.ixtelix.uki.framework.ukibase.net.NetworkManager
import cn.ixtelix.uki.framework.umonitor.UMonitorConfig
import cn.ixtelix.uki.framework.umonitor.UMonitorLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 *  可用性数据采集工具
 */
object MonitorStat {

    private const val PLAT_ANDROID = 1

    private const val SLS_LOG_PERSISTENT_FILE = "availability_buried"
    private const val SLS_LOG_STORE_TEST = "availability_statistics-test"
    private const val SLS_LOG_STORE_PROD = "availability_statistics-prod"

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later ones, and the
     * handler only logs the exception.
     */
    private var coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
        Log.e("", throwable.message, throwable)
    })

    private val logStoreName: String
        get() = if (UMonitorConfig.isDebug) SLS_LOG_STORE_TEST else SLS_LOG_STORE_PROD

    /**
     * Created once when the object initializes, so later changes to scope or isDebug do not affect
     * where points go.
     */
    internal val mSlsHelper = AliLogClient(AppContext.d(), when (UMonitorConfig.scope()) {
        UMonitorConfig.SCOPE.OVERSEAS -> SLS_LOG_PROJECT_OVERSEAS
        UMonitorConfig.SCOPE.LOCAL -> SLS_LOG_PROJECT_LOCAL
    }, logStoreName, when (UMonitorConfig.scope()) {
        UMonitorConfig.SCOPE.OVERSEAS -> SLS_END_POINT_OVERSEAS
        UMonitorConfig.SCOPE.LOCAL -> SLS_END_POINT_LOCAL
    }, SLS_LOG_PERSISTENT_FILE)

    /**
     * 拼装点位数据
     */
    private fun generatePointJson(dataMap: Map<String, Any?>?): JSONObject {
        val json = JSONObject()
        json.put("plat", PLAT_ANDROID)
        // Seconds, not milliseconds.
        json.put("ts", AutoTime.currentTimeMillis() / 1000)
        json.put("network", NetworkManager.getNetworkType().typeName)
        json.put("app_ver", AppContext.c().f())
        json.put("sys_ver", Build.VERSION.SDK_INT.toString())
        json.put("uid", PassportManager.getService(PassportInfoService::class).uid)
        // Extras are added after the common fields, so an extra key such as "uid" overwrites the
        // common value; a null map adds nothing, and a null value removes that key from the JSON.
        dataMap?.forEach {
            json.put(it.key, it.value)
        }
        return json
    }

    /**
     * 上报点位
     */
    fun writeToSls(module: String, extras: Map<String, Any?>?, immediately: Boolean = true) {
        // The JSON is built inside the coroutine on Dispatchers.Default, so ts and network reflect
        // when it runs, off the caller's thread.
        coroutineScope.launch {
            val pointData = generatePointJson(extras)
            UMonitorLog.i("UMonitor_Stat", "module : $module data : $pointData")
            // immediately defaults to true at writeToSls.
            mSlsHelper.uploadAsync(module, pointData.toString(), immediately)
        }
    }


}
