/*
 * Turns the outcome of a message-range sync into one integer, always delivered on the main thread.
 * A failure is forwarded with its own code. A success first waits on impl.awaitSyncPersistence for
 * this account. It then checks whether the account and the global data manager are still the ones
 * captured at construction, and only then reports.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.scheduleMainThread
import com.solvimex.im.nimlib.dispatcher.listener.NimSyncRangeListener

internal class SyncMessageRangeListener(
    private val onResult: (Int) -> Unit,
    private val impl: NimlibImpl,
    private val account: String,
    private val manager: IMDataManager
) : NimSyncRangeListener {

    override fun syncMessageFail(code: Int, msg: String) {
        scheduleMainThread { onResult(code) }
    }

    override fun syncMessageSuccess() {
        // A plain success carries no sequence, so null is passed on as the point synced through.
        syncMessageSuccessThrough(null)
    }

    override fun syncMessageSuccessThrough(sequence: Long?) {
        impl.awaitSyncPersistence(account, sequence, manager) { persisted ->
            scheduleMainThread {
                val stillCurrentAccount = impl.imContext.account == account
                val stillCurrentManager = IMCoreKitManager.instance.getIMDataManager() === manager
                // -3: 账号或数据管理器已切换；-4: 未完成持久化；0: 成功
                val lifecycleCode = when {
                    // The switch check runs before the persistence check, so -3 is reported even
                    // when persistence also failed.
                    !stillCurrentAccount || !stillCurrentManager -> -3
                    !persisted -> -4
                    else -> 0
                }
                onResult(lifecycleCode)
            }
        }
    }
}
