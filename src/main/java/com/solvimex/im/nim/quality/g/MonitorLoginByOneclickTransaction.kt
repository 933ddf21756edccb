/*
 * Tracks one one-click login attempt as a monitoring transaction, made up of three reported steps.
 * The companion keeps at most one current instance. start creates that instance with a fresh seq
 * and registers a started UMonitorInnerClient under that seq in monitorInnerClientCache. Each step
 * call then finds the client by seq and forwards the step name, result, code and message to
 * proceed. Calls made before start, or after cancel or im_first_login clear the instance, do
 * nothing. Every companion method is synchronized on the companion.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

class MonitorLoginByOneclickTransaction {
    private val module = "login"
    private val sli = "login_by_oneclick"
    /**
     * Step names handed to the config; each must match the literal name the matching method below
     * passes to proceed.
     */
    private val steps = listOf("operator_req","api_login_operator","im_first_login")
    private var timeout = 0L
    private var isUploadLog = false
    private val excludeCodes = listOf<Int>()

    /**
     * 32 hex characters from a random UUID with its dashes removed; it is the only link between
     * this instance and its cached client.
     */
    private val seq = UUID.randomUUID().toString().replace("-","")

    companion object {
        var transaction: MonitorLoginByOneclickTransaction? = null

        @Synchronized
        fun cancel() {
            transaction?.cancel()
            transaction = null
        }

        @Synchronized
        fun start() {
            // Replaces any current instance, so steps reported after this go to the new seq.
            transaction = MonitorLoginByOneclickTransaction()
            transaction?.start()
        }

        @JvmOverloads
        @Synchronized
        fun api_login_operator(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.api_login_operator(result, code, msg)
        }

        // The first IM login is the last step, so the transaction is released afterwards.
        @JvmOverloads
        @Synchronized
        fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.im_first_login(result, code, msg)
            transaction = null
        }

        @JvmOverloads
        @Synchronized
        fun operator_req(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.operator_req(result, code, msg)
        }
    }

    fun cancel() {
        // The client is looked up by seq rather than held, so a missing entry is only logged and
        // nothing is cancelled.
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] login [seq] $seq no find monitor")
        }
        monitor?.cancel()
    }

    fun start() {
        // apply starts the client and yields it, so the cache holds a client that has already been
        // started.
        monitorInnerClientCache[seq] =  UMonitorInnerClient(MonitorTransactionConfig( seq, module, sli, steps, timeout, isUploadLog, excludeCodes)).apply {
            start()
        }
    }

    @JvmOverloads
    fun api_login_operator(result: Boolean, code: Int = 0, msg: String = "") {
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] $module [seq] $seq no find monitor")
        }
        monitor?.proceed("api_login_operator",result, code, msg)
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

    @JvmOverloads
    fun operator_req(result: Boolean, code: Int = 0, msg: String = "") {
        // The default code 0 and empty msg apply when the caller passes only result.
        val monitor = monitorInnerClientCache[seq]
        if (monitor == null)
        {
            UMonitorLog.i("UMonitor","[module] $module [seq] $seq no find monitor")
        }
        monitor?.proceed("operator_req",result, code, msg)
    }
}
