/*
 * Sends one connect_stage transport diagnostic with phase core_recovery_coalesced and the reason
 * as its source.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.IMAccountDataDiagnostics

internal suspend fun IMCoreKit.reportCoalescedRecovery(reason: String) {
    IMAccountDataDiagnostics.reportTransport(
        "connect_stage",
        mapOf(
            "phase" to "core_recovery_coalesced",
            "source" to reason
        )
    )
}
