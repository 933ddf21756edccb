/*
 * Holds SDK-wide settings built through a builder that rejects a missing context, and keeps the
 * active instance in a companion field. The companion accessors read that instance through
 * requireNotNull, so they throw until a config has been stored. popNtpHost walks the configured
 * host pool in order. It hands out each host retryTimes times before removing it, and returns the
 * default host once the pool is empty or no config exists.
 */
package com.solvimex.im.framework.imbase

import android.app.Application
import com.blankj.utilcode.util.LogUtils

/**
 * UkiBaseSDK级别的配置，SDK内部统一使用。
 */
class UkiBaseConfig(builder: Builder) {

    companion object {
        const val TAG = "UkiBaseConfig_"
        private const val DEFAULT_NTP_HOST = "ntp.aliyun.com"
        var config: UkiBaseConfig? = null
        var popNtpCount = 0

        fun checkAllowGetDeviceId() = requireNotNull(config).checkAllowGetDeviceId
        fun context() = requireNotNull(config).context
        fun debug() = requireNotNull(config).debug

        /**
         * Locking keeps the shared counter and the pool removals consistent across threads.
         */
        @Synchronized
        fun popNtpHost(): String {
            val c = config ?: return DEFAULT_NTP_HOST
            val list = c.ntpHostPool
            if (list != null && list.size > 0) {
                // 当前地址已取满 retryTimes 次，移除后换下一个
                if (popNtpCount >= c.retryTimes) {
                    // The pool is changed in place, so removed hosts never come back; with
                    // retryTimes 2 and pool [a, b], calls return a, a, b, b, then the default.
                    list.removeAt(0)
                    popNtpCount = 0
                }

                if (list.size > 0) {
                    popNtpCount++
                    return list[0].also {
                        LogUtils.d(TAG, "pop ntpHost : $it")
                    }
                }
            }

            return DEFAULT_NTP_HOST.also {
                LogUtils.d(TAG, "pop ntpHost default : $it")
            }
        }
    }

    val debug = builder.debug
    val checkAllowGetDeviceId = builder.checkAllowGetDeviceId
    /**
     * build() has already rejected a null context, so this only fails when the constructor is
     * given an unchecked builder.
     */
    val context: Application = builder.context!!
    val ntpHostPool = builder.ntpHostPool
    val retryTimes = builder.retryTimes

    override fun toString(): String {
        return "UkiBaseConfig(debug=$debug, context=$context, ntpHostPool=$ntpHostPool)"
    }

    class Builder {
        var debug: Boolean = false
            private set
        var context: Application? = null
        var ntpHostPool: ArrayList<String>? = null
        var checkAllowGetDeviceId: () -> Boolean = { true }
        var retryTimes = 2

        fun debug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun context(context: Application): Builder {
            this.context = context
            return this
        }

        /**
         * @param [retryTimes] ntpHostPool中每个地址最多被取出的次数，达到后从池中移除
         */
        fun ntpHostPool(hosts: Array<String>, retryTimes: Int = 2): Builder {
            // Copies the array, so later pool removals leave the caller's array untouched.
            ntpHostPool = arrayListOf(*hosts)
            this.retryTimes = retryTimes
            return this
        }

        fun isAllowGetDeviceId(check: () -> Boolean): Builder {
            checkAllowGetDeviceId = check
            return this
        }

        fun build(): UkiBaseConfig {
            if (context == null) {
                throw IllegalArgumentException("uki base sdk must set context")
            }
            return UkiBaseConfig(this)
        }
    }
}
