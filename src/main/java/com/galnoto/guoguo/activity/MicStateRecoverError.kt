/*
 * Error callback for the mic-state check: logs the failure with its message, code and source, then
 * asks micStateReconciler to schedule a retry.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException

class MicStateRecoverError(
    private val source: String,
    private val activity: MainActivity
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        AliLogService2.addCustomDataLog(
            LogCodes.IMMSG,
            hashMapOf(
                "sence" to "floatWindow",
                "error" to "${error.errorMessage}",
                "code" to error.code.toString(),
                "source" to source
            )
        )
        // The retry is scheduled for every source, not only network.
        activity.micStateReconciler.scheduleRetryAfterError(source)
    }
}
