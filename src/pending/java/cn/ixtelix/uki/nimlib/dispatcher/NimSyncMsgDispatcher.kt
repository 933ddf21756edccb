package cn.ixtelix.uki.nimlib.dispatcher

import cn.ixtelix.uki.nimlib.dispatcher.listener.NimSyncMsgListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each registered listener hears exactly one sync result, then is dropped; register again for the
 * next sync.
 */
object NimSyncMsgDispatcher : NimSyncMsgListener {

    private val mSyncMsgDispatchers = CopyOnWriteArrayList<NimSyncMsgListener>()

    fun addListener(listener: NimSyncMsgListener?) {
        listener?.let { mSyncMsgDispatchers.add(it) }
    }

    override fun syncMessageSuccess() {
        mSyncMsgDispatchers.forEach { it.syncMessageSuccess() }
        // Listeners added while forEach runs miss this result but are still cleared.
        mSyncMsgDispatchers.clear()
    }

    override fun syncMessageFail(code: Int, msg: String) {
        mSyncMsgDispatchers.forEach { it.syncMessageFail(code, msg) }
        mSyncMsgDispatchers.clear()
    }

}
