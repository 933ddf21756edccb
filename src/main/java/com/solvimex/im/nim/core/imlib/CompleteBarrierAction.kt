/*
 * Runs after the data manager's pending writes and completes the barrier. The result is true only
 * if the same manager is still current, the context account is unchanged and the account is still
 * available.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager

import kotlinx.coroutines.CompletableDeferred

internal class CompleteBarrierAction(
    private val barrier: CompletableDeferred<Boolean>,
    private val manager: IMDataManager,
    private val impl: NimlibImpl,
    private val account: String,
) : () -> Unit {
        override fun invoke() {
            barrier.complete(
                IMCoreKitManager.instance.getIMDataManager() == manager &&
                    impl.imContext.account == account &&
                    manager.checkAccountAvailable(account, false),
            )
        }
    }
