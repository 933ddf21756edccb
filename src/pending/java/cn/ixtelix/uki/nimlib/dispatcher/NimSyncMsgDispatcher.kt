/*
 * Sends each message-sync result to every listener registered since the last result, then drops
 * them, so each listener hears exactly one outcome.
 */
package cn.ixtelix.uki.nimlib.dispatcher

import cn.ixtelix.uki.nimlib.dispatcher.listener.NimSyncMsgListener
import java.util.concurrent.CopyOnWriteArrayList

object NimSyncMsgDispatcher : NimSyncMsgListener {

    private val mSyncMsgDispatchers = CopyOnWriteArrayList<NimSyncMsgListener>()

    fun addListener(listener: NimSyncMsgListener?) {
        listener?.let { mSyncMsgDispatchers.add(it) }
    }

    override fun syncMessageSuccess() {
        // The copy is taken before removal, so a listener added during the callbacks is kept for
        // the next result.
        val listeners = mSyncMsgDispatchers.toList()
        // Only the listeners that hear this result are dropped.
        mSyncMsgDispatchers.removeAll(listeners)
        listeners.forEach { it.syncMessageSuccess() }
    }

    override fun syncMessageFail(code: Int, msg: String) {
        // This uses the same copy-then-remove order as syncMessageSuccess.
        val listeners = mSyncMsgDispatchers.toList()
        mSyncMsgDispatchers.removeAll(listeners)
        listeners.forEach { it.syncMessageFail(code, msg) }
    }

}
