/*
 * Queued behind the data manager's pending writes, this posts SyncMessageAccountCheck to the main
 * thread with the same captured generation, account and callback. The final result therefore
 * reflects state after those writes.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.scheduleMainThread

internal class SyncMessageAfterWrites(
    private val generation: Long,
    private val kit: IMCoreKit,
    private val account: String?,
    private val dataManager: IMDataManager,
    private val onResult: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scheduleMainThread(
            SyncMessageAccountCheck(
                generation = generation,
                kit = kit,
                account = account,
                dataManager = dataManager,
                onResult = onResult,
            )
        )
    }
}
