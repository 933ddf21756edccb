/*
 * Tracks one verify-code login attempt as a monitoring transaction with three named steps: getting
 * the code, the login API call and the first IM login. Calling start() on the companion makes a
 * new instance. That instance starts a UMonitorInnerClient from a config of its fields and caches
 * it in monitorInnerClientCache keyed by its seq. Step methods fetch the client by seq and pass on
 * result, code and msg, logging instead when the lookup misses. The synchronized companion holds
 * at most one current transaction and drops it after im_first_login or cancel.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

class MonitorLoginByVerifyCodeTransaction {

    private val module = "login"

    private val sli = "login_by_verify_code"

    /**
     * Order of names as handed to the config; the strings must match those passed to proceed in
     * the step methods.
     */
    private val steps = listOf("get_verify_code","api_login_verify_code","im_first_login")

    private val excludeCodes =  listOf<Int>()

    private var timeout: Long = 0

    private var isUploadLog: Boolean = false

    /**
     * Per-instance key into monitorInnerClientCache, so two instances never share a cached client.
     */
    private val seq: String = UUID.randomUUID().toString().replace("-", "")

    companion object {

        var transaction: MonitorLoginByVerifyCodeTransaction? = null

        @Synchronized
        fun start() {
            // Overwrites any current transaction; only the new one receives later companion calls.
            transaction = MonitorLoginByVerifyCodeTransaction()
            transaction?.start()
        }

        @Synchronized
        @JvmOverloads
        fun get_verify_code(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.get_verify_code(result, code, msg)
        }
        
        @Synchronized
        @JvmOverloads
        fun api_login_verify_code(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.api_login_verify_code(result, code, msg)
        }

        @Synchronized
        @JvmOverloads
        fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
            transaction?.im_first_login(result, code, msg)
            // Cleared after the last step, so a repeated im_first_login report is ignored until
            // the next start().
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
            // Stored only after start() returns, which is why step calls made before start() reach
            // the logging branch.
            monitorInnerClientCache[seq] = this
        }
    }

    @JvmOverloads
    fun get_verify_code(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("get_verify_code", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
    

    @JvmOverloads
    fun api_login_verify_code(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("api_login_verify_code", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }



    @JvmOverloads
    fun im_first_login(result: Boolean, code: Int = 0, msg: String = "") {
        (monitorInnerClientCache[seq])?.proceed("im_first_login", result, code, msg) ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
    

    /**
     * With no client under seq this only logs; the companion still nulls its reference afterwards.
     */
    fun cancel() {
        (monitorInnerClientCache[seq])?.cancel() ?: UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
    }
}
