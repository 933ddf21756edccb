/*
 * Records the WeChat login flow as one monitored transaction made of three named steps. start()
 * builds a UMonitorInnerClient from this instance's fields and stores it in the shared
 * monitorInnerClientCache under a random seq. Each step method and cancel() later fetch the client
 * by that seq, so they only log until start() has run. The companion keeps one current instance so
 * callers can report steps without holding it, and im_first_login or cancel clears that instance.
 */
package com.solvimex.im.nim.quality.g

import com.solvimex.im.framework.umonitor.MonitorTransactionConfig
import com.solvimex.im.framework.umonitor.UMonitorInnerClient
import com.solvimex.im.framework.umonitor.UMonitorLog
import com.solvimex.im.framework.umonitor.monitorInnerClientCache
import java.util.UUID

/**
 * @Description:微信登录时的打点
 */

class MonitorLoginByWechatTransaction {
    private val module = "login"
    private val sli = "login_by_wechat"
    /**
     * A random UUID with its hyphens removed, giving 32 hex characters; it is both the key into
     * monitorInnerClientCache and the id shown in log lines, so each instance gets its own cache
     * entry.
     */
    private val seq = UUID.randomUUID().toString().replace("-", "")
    private var timeout = 0L
    private var isUploadLog = false
    /**
     * Step names given to the config; each reporting method below passes one of these exact
     * strings to proceed, so renaming a step means changing both places.
     */
    private val steps = listOf(
        "wechat_auth",
        "api_login_wechat",
        "im_first_login"
    )

    private val excludeCodes = listOf<Int>()

    fun start() {
        UMonitorInnerClient(
            MonitorTransactionConfig(
                seq, module, sli, steps, timeout, isUploadLog, excludeCodes
            )
        ).apply {
            start()
            // Cached only after start() so the step methods can find this client by seq; without
            // this entry every later report is logged and dropped.
            monitorInnerClientCache[seq] = this
        }
    }

    @JvmOverloads
    fun api_login_wechat(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
        // A null entry means start() was never called on this instance or the entry is gone; the
        // null case logs, and the safe call then skips proceed.
        monitorInnerClientCache[seq].let {
            if (it == null) {
                UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
            }
            it?.proceed("api_login_wechat", isSuccess,errorCode, errorMessage)
        }
    }

    @JvmOverloads
    fun im_first_login(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
        monitorInnerClientCache[seq].let {
            if (it == null) {
                UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
            }
            it?.proceed("im_first_login", isSuccess, errorCode,errorMessage)
        }
    }

    @JvmOverloads
    fun wechat_auth(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
        monitorInnerClientCache[seq].let {
            if (it == null) {
                UMonitorLog.i("UMonitor", "[module] $module [seq] $seq no find monitor")
            }
            it?.proceed("wechat_auth", isSuccess, errorCode, errorMessage)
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
        /**
         * Holds the most recently started flow; a new start() replaces it without calling cancel()
         * on the earlier instance.
         */
        var transaction: MonitorLoginByWechatTransaction? = null
        @Synchronized
        fun start() {
            MonitorLoginByWechatTransaction().apply {
                transaction = this
                this.start()
            }
        }

        @JvmOverloads
        @Synchronized
        fun api_login_wechat(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
            transaction?.apply {
               this.api_login_wechat(isSuccess,errorCode,errorMessage)
            }
        }
        @JvmOverloads
        @Synchronized
        fun im_first_login(isSuccess: Boolean,errorCode: Int = 0, errorMessage: String = "") {
            transaction?.apply {
                this.im_first_login(isSuccess,errorCode,errorMessage)
            }
            // Cleared even when no instance existed, since im_first_login is the last step; later
            // companion calls do nothing until the next start().
            transaction = null
        }
        @JvmOverloads
        @Synchronized
        fun wechat_auth(isSuccess: Boolean, errorCode: Int = 0, errorMessage: String = "") {
            // Unlike im_first_login, this leaves transaction set so the later steps can still be
            // reported.
            transaction?.apply {
                this.wechat_auth(isSuccess,errorCode,errorMessage)
            }
        }

        /**
         * 取消监控
         */
        @Synchronized
        fun cancel() {
            transaction?.apply {
                cancel()
            }
            transaction = null
        }
    }
}
