/*
 * Runs one IM connection recovery attempt as a suspend extension on IMCoreKit. It reports a
 * connect_stage diagnostic only for app_foreground, then calls ensureLoginConnection.
 */
package com.solvimex.im.nim.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.utils.postCatchedException

internal suspend fun IMCoreKit.recoverConnectionAsync(reason: String) {
    try {
        if (reason == "app_foreground") {
            IMAccountDataDiagnostics.reportTransport(
                "connect_stage",
                mapOf(
                    "phase" to "core_recovery_started",
                    "source" to reason
                )
            )
        }
        ensureLoginConnection(reason)
    } catch (error: Throwable) {
        // Any throwable is logged and reported here rather than rethrown, so the caller never sees
        // it.
        LogUtils.e("IMCoreKit", "async IM recovery failed reason=$reason: ${error.message}", error)
        postCatchedException(Throwable("async IM recovery failed: $reason", error))
    } finally {
        // Reset in finally, so the flag clears whether recovery returns or throws.
        connectionRecoveryInFlight.set(false)
    }
}
