/*
 * Runs the persistence wait under a 35-second limit and always reports a Boolean to onResult,
 * except on cancellation. A timeout or any other logged exception yields false.
 */
package com.solvimex.im.nim.core.imlib

import android.util.Log

import com.solvimex.im.nim.data.IMDataManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun awaitSyncPersistenceCheck(
    account: String,
    onResult: (Boolean) -> Unit,
    through: Long?,
    manager: IMDataManager?,
    impl: NimlibImpl,
) {
    val persisted =
        try {
            withTimeoutOrNull(35_000L) { awaitPersistenceWait(through, account, manager, impl) }
                ?: false
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates and onResult is not called.
            throw e
        } catch (e: Exception) {
            Log.w("NimlibImpl", "sync persistence check failed account=$account", e)
            false
        }
    onResult(persisted)
}
