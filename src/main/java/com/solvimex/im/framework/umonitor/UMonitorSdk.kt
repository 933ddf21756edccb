/*
 * Stores the global monitor configuration once; repeated init calls only log and keep the first
 * configuration.
 */
package com.solvimex.im.framework.umonitor

object UMonitorSdk {
    @Volatile
    var isInit = false

    @Synchronized
    fun init(config: UMonitorConfig) {

        if (isInit) {
            UMonitorLog.i("UMonitor", "UMonitorSdk has initialized")
            return
        }

        UMonitorConfig.config = config

        UMonitorLog.i("UMonitor", "monitor sdk init config : $config")

        isInit = true
    }
}
