/*
 * Polls in two phases every 200 ms, returning false as soon as the data manager instance changes,
 * the context account differs or the account becomes unavailable. The second phase sends a
 * CompletableDeferred through PendingWriteAction and CompleteBarrierAction on the receiver message
 * thread, then waits for it to complete.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread
import com.solvimex.im.nimlib.data.NimP2PSyncInbox

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

// Waits until the P2P sync inbox has no pending entries up to the cursor,
// then until the data manager has flushed its pending writes.
internal suspend fun awaitPersistenceWait(
    through: Long?,
    account: String,
    manager: IMDataManager?,
    impl: NimlibImpl,
): Boolean {
    // With no explicit cursor, the stored inbox cursor for this account is used.
    val syncThrough = through ?: NimP2PSyncInbox.cursor(account, 0L)
    if (manager == null) return false
    while (true) {
        if (
            IMCoreKitManager.instance.getIMDataManager() != manager ||
                impl.imContext.account != account ||
                !manager.checkAccountAvailable(account, false)
        ) {
            return false
        }
        if (!NimP2PSyncInbox.hasPendingThrough(account, syncThrough)) break
        delay(200L)
    }
    val barrier = CompletableDeferred<Boolean>()
    return try {
        scheduleReceiverMsgThread(PendingWriteAction(barrier, manager, impl, account))
        while (!barrier.isCompleted) {
            if (
                IMCoreKitManager.instance.getIMDataManager() != manager ||
                    impl.imContext.account != account ||
                    !manager.checkAccountAvailable(account, false)
            ) {
                return false
            }
            delay(200L)
        }
        barrier.await()
    } finally {
        // Cancelling here lets a still-queued PendingWriteAction skip its work after an early
        // return or cancellation. It has no effect on an already completed barrier.
        barrier.cancel()
    }
}
