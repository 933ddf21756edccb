/*
 * Tracks one QQ login attempt as a monitoring transaction with three named steps. The companion's
 * start() creates a fresh instance. That instance's start() builds a config from its fields,
 * starts a UMonitorInnerClient and stores it in monitorInnerClientCache under its seq. Each step
 * method looks that client up by seq and reports its result, or only logs if none is found.
 * Companion methods are synchronized around one current transaction, which im_first_login and
 * cancel clear, so later calls do nothing until start() runs again.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

class MonitorLoginByQQTransaction {

    private val module = "login"

    private val sli = "login_by_QQ"

    /**
     * Step names given to the config; each step method reports under the same string, so a rename
     * must change both places.
     */
    private val steps = listOf("qq_auth","api_login_qq","im_first_login")

    private val excludeCodes =  listOf<Int>()

    private var timeout: Long = 0

    private var isUploadLog: Boolean = false

    /**
     * Random UUID without dashes; it is the only link between the client cached in start() and the
     * later step calls.
     */
    private val seq: String = UUID.randomUUID().toString().replace("-", "")

    companion object {

        var transaction: MonitorLoginByQQTransaction? = null

        @Synchronized
        fun start() {
            // A second start() replaces the current transaction, and the previous instance can no
            // longer be reached through the companion.
            transaction = MonitorLoginByQQTransaction()
            transaction?.start()
        }

        @Synchronized
        @JvmOverloads
        fun qq_auth(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.qq_auth(result, code, msg)
        }
        
        @Synchronized
        @JvmOverloads
        fun api_login_qq(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.api_login_qq(result, code, msg)
        }

        @Synchronized
        @JvmOverloads
        fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.im_first_login(result, code, msg)
            // Final step ends the transaction; further step calls pass through the null-safe call
            // and do nothing.
            transaction = null
        }

        @Synchronized
        fun cancel() {
            transaction?.cancel()
            transaction = null
        }
    }


    fun start() {
        val config = MonitorTransactionConfig(
            seq,
            module,
            sli,
            steps,
            timeout,
            isUploadLog,
            excludeCodes
        )
        UMonitorInnerClient(config).run {
            start()
            // Cached after start() so step methods can find this client by seq.
            monitorInnerClientCache[seq] = this
        }
    }

    @JvmOverloads
    fun qq_auth(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("qq_auth", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
    

    @JvmOverloads
    fun api_login_qq(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("api_login_qq", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }



    @JvmOverloads
    fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("im_first_login", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
    

    fun cancel() {
        (monitorInnerClientCache[seq])?.cancel() ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
}
