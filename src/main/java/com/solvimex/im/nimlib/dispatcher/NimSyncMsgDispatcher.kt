/*
 * Coordinates one message sync at a time. The first caller for an account starts the operation,
 * and later callers for the same account only add their listeners to it. Starting a sync for
 * another account fails the listeners of the running one. Completion goes through takeCallbacks,
 * which checks the operation id and account under the lock and hands back the listeners exactly
 * once. Callbacks then run outside the lock.
 */
package com.solvimex.im.nimlib.dispatcher

import com.solvimex.im.nimlib.dispatcher.listener.NimSyncMsgListener
import com.solvimex.im.nimlib.dispatcher.listener.NimSyncRangeListener

import java.util.concurrent.CopyOnWriteArrayList

object NimSyncMsgDispatcher : NimSyncMsgListener {

    private const val SYNC_ACCOUNT_CHANGED_CODE = -3
    private val lock = Any()
    private val listeners = CopyOnWriteArrayList<NimSyncMsgListener>()
    @Volatile
    private var activeOperationId: String? = null
    @Volatile
    private var activeAccount: String? = null

    /**
     * Returns true when the caller should run the sync. For example, begin(u1, op1, L1) returns
     * true. Then begin(u1, op2, L2) returns false and L2 waits on op1. Then begin(u2, op3, L3)
     * fails L1 and L2 with the account-changed code and returns true.
     */
    fun begin(account: String, operationId: String, listener: NimSyncMsgListener?): Boolean {
        var failedListeners: List<NimSyncMsgListener> = emptyList()
        val isStarter = synchronized(lock) {
            if (activeAccount == account && activeOperationId != null) {
                // addIfAbsent keeps a listener that joins twice from being called twice.
                listener?.let { listeners.addIfAbsent(it) }
                false
            } else {
                if (activeOperationId != null) {
                    failedListeners = listeners.toList()
                    listeners.clear()
                }
                activeAccount = account
                activeOperationId = operationId
                listener?.let { listeners.addIfAbsent(it) }
                true
            }
        }
        // Displaced listeners are told outside the lock, so their code never runs while the lock
        // is held.
        failedListeners.forEach { it.syncMessageFail(SYNC_ACCOUNT_CHANGED_CODE, "sync account changed") }
        return isStarter
    }

    fun cancelAccount(account: String, code: Int, msg: String) {
        val operationId = synchronized(lock) {
            // Does nothing unless this account has a running sync.
            if (activeAccount == account) activeOperationId else null
        } ?: return
        finishFail(operationId, account, code, msg)
    }

    fun finishFail(operationId: String, account: String, code: Int, msg: String) {
        val completingListeners = takeCallbacks(operationId, account) ?: return
        completingListeners.forEach { it.syncMessageFail(code, msg) }
    }

    fun finishSuccess(operationId: String, account: String, sequence: Long? = null) {
        val completingListeners = takeCallbacks(operationId, account) ?: return
        completingListeners.forEach { listener ->
            if (listener is NimSyncRangeListener) {
                // Range listeners also learn the sequence reached, which may be null.
                listener.syncMessageSuccessThrough(sequence)
            } else {
                listener.syncMessageSuccess()
            }
        }
    }

    /**
     * Returns null for an empty, stale or already finished operation, so late results from a
     * replaced sync are ignored. Otherwise it clears the state so the next begin starts fresh.
     */
    private fun takeCallbacks(operationId: String, account: String): List<NimSyncMsgListener>? {
        return synchronized(lock) {
            if (operationId.isEmpty() || account.isEmpty()
                || activeOperationId != operationId || activeAccount != account
            ) {
                null
            } else {
                val completingListeners = listeners.toList()
                listeners.clear()
                activeOperationId = null
                activeAccount = null
                completingListeners
            }
        }
    }

    override fun syncMessageFail(code: Int, msg: String) {
        // Completes whatever operation is running. With none, the empty ids make takeCallbacks
        // return null.
        finishFail(activeOperationId.orEmpty(), activeAccount.orEmpty(), code, msg)
    }

    override fun syncMessageSuccess() {
        finishSuccess(activeOperationId.orEmpty(), activeAccount.orEmpty())
    }
}
