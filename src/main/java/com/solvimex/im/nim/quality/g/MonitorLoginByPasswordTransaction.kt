/*
 * Tracks one password login as a monitoring transaction with two reported steps,
 * api_login_password and then im_first_login. The companion holds the current instance. start
 * gives it a fresh seq and registers a started UMonitorInnerClient under that seq in
 * monitorInnerClientCache. Each step call finds that client by seq and forwards the step name,
 * result, code and message to proceed. After cancel or im_first_login the instance is dropped, and
 * later calls do nothing.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

class MonitorLoginByPasswordTransaction {
    private val module = "login"
    private val sli = "login_by_password"
    private val steps = listOf("api_login_password","im_first_login")
    private var timeout = 0L
    private var isUploadLog = false
    private val excludeCodes = listOf<Int>()

    /**
     * Random UUID without dashes; it is the key under which this instance's client is cached.
     */
    private val seq = UUID.randomUUID().toString().replace("-","")

    companion object {
        var transaction: MonitorLoginByPasswordTransaction? = null

        @Synchronized
        fun cancel() {
            transaction?.cancel()
            transaction = null
        }

        @Synchronized
        fun start() {
            // A new instance each time, so a second start sends later steps to a new seq.
            transaction = MonitorLoginByPasswordTransaction()
            transaction?.start()
        }

        @JvmOverloads
        @Synchronized
        fun api_login_password(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.api_login_password(result, code, msg)
        }

        // The first IM login is the last step, so the transaction is released afterwards.
        @JvmOverloads
        @Synchronized
        fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.im_first_login(result, code, msg)
            transaction = null
        }
    }

    fun cancel() {
        // If no client is cached under seq, the miss is logged and nothing is cancelled.
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] login [seq] $seq no find monitor")
        }
        monitor?.cancel()
    }

    fun start() {
        monitorInnerClientCache[seq] =  UMonitorInnerClient(MonitorTransactionConfig( seq, module, sli, steps, timeout, isUploadLog, excludeCodes)).apply {
            start()
        }
    }

    @JvmOverloads
    fun api_login_password(result: Boolean, code: Int = 0, msg: String = "") {
        // The client is fetched on each call, so a step reported after the cache entry is gone is
        // only logged.
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] $module [seq] $seq no find monitor")
        }
        monitor?.proceed("api_login_password",result, code, msg)
    }

    @JvmOverloads
    fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] $module [seq] $seq no find monitor")
        }
        monitor?.proceed("im_first_login",result, code, msg)
    }
}
