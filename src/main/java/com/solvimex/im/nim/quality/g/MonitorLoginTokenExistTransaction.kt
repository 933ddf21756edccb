/*
 * Monitors a login that reuses an existing token as a transaction with the single step
 * im_first_login. start() registers a UMonitorInnerClient in monitorInnerClientCache under a
 * random seq, and im_first_login() or cancel() look it up there, logging instead when it is
 * absent. The companion holds one current instance and clears it after either call, so each
 * start() covers one report.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

/**
 * @Description:还有token的情况登录
 */
class MonitorLoginTokenExistTransaction {
    private val module = "login"
    private val sli = "login_token_exist"
    private val seq =UUID.randomUUID().toString().replace("-","")
    private var timeout = 0L
    private var isUploadLog=false
    /**
     * One step only, so the im_first_login report is both the first and the last step of this
     * flow.
     */
    private val steps = listOf("im_first_login")
    private val excludeCodes= listOf<Int> ()

    fun start() {
        UMonitorInnerClient(MonitorTransactionConfig(seq,module, sli, steps, timeout,isUploadLog,excludeCodes)).apply {
            this.start()
            // Cached after start() so the lookups by seq below can find this client.
            monitorInnerClientCache[seq] = this
        }
    }


    @JvmOverloads
    fun im_first_login(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
        // A null entry means start() was not run for this seq; the case is logged and proceed is
        // skipped.
        monitorInnerClientCache[seq].let {
            if (it == null) {
                UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
            }
            it?.proceed("im_first_login", isSuccess, errorCode, errorMessage)
        }
    }

    fun cancel() {
        monitorInnerClientCache[seq].let {
            if (it == null) {
                UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
            }
            it?.cancel()
        }
    }

    companion object {
        var transaction: MonitorLoginTokenExistTransaction? = null

        @Synchronized
        fun start() {
            // Replaces any previous transaction without cancelling it.
            MonitorLoginTokenExistTransaction().apply {
                transaction = this
                this.start()
            }
        }

        @JvmOverloads
        @Synchronized
        fun im_first_login(isSuccess: Boolean,errorCode: Int = 0, errorMessage: String = "") {
            transaction?.apply {
                this.im_first_login(isSuccess,errorCode,errorMessage)
            }
            // Cleared after the single step, so later calls do nothing until start() runs again.
            transaction = null
        }


        @Synchronized
        fun cancel() {
            transaction?.apply {
                this.cancel()
            }
            transaction = null
        }
    }
}
