/*
 * Runs on the receiver-message thread. If the generation, context account or availability no
 * longer match, it posts the failure to the main thread. Otherwise it defers
 * SyncMessageAfterWrites until pending writes finish, where the same checks are repeated.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.scheduleMainThread

internal class SyncMessageAvailabilityCheck(
    private val generation: Long,
    private val kit: IMCoreKit,
    private val account: String?,
    private val dataManager: IMDataManager,
    private val onResult: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (
            generation != kit.accountGeneration.get() ||
            kit.imContext?.account != account ||
            !dataManager.checkAccountAvailable(account, false)
        ) {
            scheduleMainThread(SyncMessageFailureHandler(onResult))
            return
        }
        dataManager.runAfterPendingWrites(
            SyncMessageAfterWrites(
                generation = generation,
                kit = kit,
                account = account,
                dataManager = dataManager,
                onResult = onResult,
            )
        )
    }
}
