/*
 * Starts the sync chain with a sync result: any nonzero code goes straight to onResult. A result
 * of 0 is reported only after the account is rechecked on the receiver-message thread and pending
 * writes finish.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread

internal class SyncMessageResultHandler(
    private val onResult: (Int) -> Unit,
    private val generation: Long,
    private val kit: IMCoreKit,
    private val account: String?,
    private val dataManager: IMDataManager,
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result != 0) {
            onResult(result)
            return
        }
        scheduleReceiverMsgThread(
            SyncMessageAvailabilityCheck(
                generation = generation,
                kit = kit,
                account = account,
                dataManager = dataManager,
                onResult = onResult,
            )
        )
    }
}
