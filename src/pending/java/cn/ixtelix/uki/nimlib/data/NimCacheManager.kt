/*
 * Keeps three bounded LRU caches of NimMessage: sending messages keyed by sequence, and sent and
 * received messages keyed by msgId. Each cache method stores a message only when its state matches
 * that cache, so a caller must set the state first. The is-exist methods let callers detect
 * duplicates. onEventPassPortStateChange empties all three caches when the login state changes in
 * the way checked there.
 */
package cn.ixtelix.uki.nimlib.data

import android.util.LruCache
import cn.ixtelix.uki.framework.passport.PassportEvent
import cn.ixtelix.uki.framework.passport.PassportStateHolder
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.core.MsgState
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NimCacheManager(private val mTcpClient: NimTcpClient) {

    companion object {
        /**
         * With LruCache's default per-entry size of 1, each cache holds at most 100 messages.
         * Adding a 101st evicts the least recently used one.
         */
        const val LRU_CACHE_SIZE = 100
    }

    /**
     * The only cache keyed by sequence, not msgId. getSendingMessage, isExistSendingMessage and
     * removeSendingMessage all look it up by the sender's sequence.
     */
    private val mMsgSending = LruCache<String, NimMessage>(LRU_CACHE_SIZE)
    private val mSentMsgCache = LruCache<String, NimMessage>(LRU_CACHE_SIZE)
    private val mReceiveMsgCache = LruCache<String, NimMessage>(LRU_CACHE_SIZE)

    fun cacheReceiveMessage(message: NimMessage) {
        // A message in any other state is ignored and not logged. The same holds for the other two
        // cache methods with their own states.
        if (message.state == MsgState.MSG_STATE_RECEIVE) {
            // A second message with the same msgId replaces the first.
            mReceiveMsgCache.put(message.msgId, message)
            LogUtils.F("Nim-Cache", "cache receive mag $message")
        }
    }

    fun cacheSendingMessage(message: NimMessage) {
        if (message.state == MsgState.MSG_STATE_SENDING) {
            mMsgSending.put(message.sequence, message)
            LogUtils.F("Nim-Cache", "cache sending mag $message")
        }
    }

    fun cacheSentMessage(message: NimMessage) {
        if (message.state == MsgState.MSG_STATE_SENT) {
            mSentMsgCache.put(message.msgId, message)
            LogUtils.F("Nim-Cache", "cache sent mag $message")
        }
    }

    fun getSendingMessage(seq: String?): NimMessage? {
        return mMsgSending.get(seq)
    }

    fun init() {
        EventBus.f().v(this)
    }

    /**
     * A get also counts as a use, so checking for existence marks the entry as most recently used.
     */
    fun isExistReceiveMessage(msgId: String): Boolean {
        return mReceiveMsgCache.get(msgId) != null
    }


    fun isExistSendingMessage(senderSeq: String): Boolean {
        return mMsgSending.get(senderSeq) != null
    }

    fun isExistSentMessage(msgId: String): Boolean {
        return mSentMsgCache.get(msgId) != null
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventPassPortStateChange(passportEvent: PassportEvent) {
        // True only on a move into LOGIN_OK_BIZ_NO_CONN from any state other than LOGOUT. For
        // example, a move from LOGOUT to LOGIN_OK_BIZ_NO_CONN keeps the caches.
        val isLogoutConn = passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN
                && passportEvent.prevState != PassportStateHolder.PassportState.LOGOUT
        LogUtils.F("Nim-Cache", "onEventPassPortStateChange passportEvent $passportEvent isLogoutConn $isLogoutConn")
        if (isLogoutConn) {
            // Clears all three caches together, so no sent, received or sending entry from before
            // the change survives.
            mSentMsgCache.evictAll()
            mReceiveMsgCache.evictAll()
            mMsgSending.evictAll()
            LogUtils.F("Nim-Logout", "change to logout state, so clear cache manager")
        }
    }

    /**
     * Returns the removed message, or null if nothing was cached under seq.
     */
    fun removeSendingMessage(seq: String?): NimMessage? {
        return mMsgSending.remove(seq)
    }
}
