/*
 * Keeps three in-memory message caches: messages still being sent, keyed by sequence, and sent and
 * received messages, keyed by msgId, so callers can look them up or check for duplicates. The
 * caches belong to one account at a time. Both activateAccount and a logout passport event mark
 * every pending send as failed, drop NimSendMsgDispatcher's listeners and empty all three caches.
 * init must be called so EventBus delivers passport events here, and the reset paths share the
 * instance lock with cacheSendingMessage.
 */
package com.solvimex.im.nimlib.data

import android.util.LruCache

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportEvent
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.framework.passport.PassportStateHolder
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.NimConnectionPolicy
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.dispatcher.NimSendMsgDispatcher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NimCacheManager(private val mTcpClient: NimTcpClient) {

    companion object {
        /**
         * Each LruCache below counts entries, so this caps each cache at 100 messages; caching a
         * 101st evicts the least recently used one.
         */
        const val LRU_CACHE_SIZE = 100 //默认缓存数量

    }

    private val mMsgSending = LruCache<String, NimMessage>(LRU_CACHE_SIZE)
    private val mSentMsgCache = LruCache<String, NimMessage>(LRU_CACHE_SIZE)
    private val mReceiveMsgCache = LruCache<String, NimMessage>(LRU_CACHE_SIZE)

    /**
     * Account the caches currently belong to; empty means none, as after logout.
     */
    @Volatile
    private var activeAccount: String = ""

    /**
     * Copies the pending messages and empties the sending cache before notifying anyone, so
     * observers already see a cleared cache. Each copied message is then marked failed and
     * reported with the given code.
     */
    private fun failPendingMessages(code: Int) {
        val pendingMessages = mMsgSending.snapshot().values.toList()
        mMsgSending.evictAll()
        pendingMessages.forEach { message ->
            message.state = MsgState.MSG_STATE_SEND_FAILURE
            NimConfig.eventObserver().onEventSendMsgFail(message, code)
        }
    }

    @Synchronized
    fun activateAccount(account: String) {
        // An empty account or a repeat of the current one changes nothing. Switching from "a" to
        // "b" fails a's pending sends with the account-changed code and clears every cache.
        if (account.isEmpty() || activeAccount == account) return
        failPendingMessages(MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code)
        NimSendMsgDispatcher.clearListeners()
        activeAccount = account
        mSentMsgCache.evictAll()
        mReceiveMsgCache.evictAll()
        mMsgSending.evictAll()
        LogUtils.i("Nim-Cache", "activate cache account=$account")
    }

    fun cacheReceiveMessage(message: NimMessage) {
        if (message.state == MsgState.MSG_STATE_RECEIVE) {
            mReceiveMsgCache.put(message.msgId, message)
            // Room-chat messages are still cached, just not logged.
            if (message.chatType !=ChatType.CHAT_TYPE_ROOM){
                LogUtils.i("Nim-Cache","cache receive mag $message")
            }
        }
    }

    /**
     * 缓存发送中的消息
     */
    @Synchronized
    fun cacheSendingMessage(message: NimMessage) {
        // Only messages in the sending state are kept, keyed by sequence, the same key that
        // getSendingMessage, isExistSendingMessage and removeSendingMessage use.
        if (message.state == MsgState.MSG_STATE_SENDING) {
            mMsgSending.put(message.sequence, message)
            LogUtils.i("Nim-Cache","cache sending mag $message")
        }
    }

    fun cacheSentMessage(message: NimMessage) {
        if (message.state == MsgState.MSG_STATE_SENT) {
            mSentMsgCache.put(message.msgId, message)
            LogUtils.i("Nim-Cache","cache sent mag $message")
        }
    }

    fun getSendingMessage(seq: String?): NimMessage? {
        return mMsgSending.get(seq)
    }


    fun init() {
        // Must run before passport events arrive, or a logout will never clear these caches.
        EventBus.getDefault().register(this)
    }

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
        // A missing passportInfo counts as an empty account. Events that NimConnectionPolicy
        // judges stale against the current passport uid are logged and ignored.
        val eventAccount = passportEvent.passportInfo?.uid ?: ""
        val passportAccount = PassportManager.getService(PassportInfoService::class).getUid().toString()
        if (NimConnectionPolicy.isStaleAccountEvent(eventAccount, passportAccount)) {
            LogUtils.w(
                "Nim-Cache",
                "ignore stale passport cache event eventAccount=$eventAccount passportAccount=$passportAccount state=${passportEvent.nowState}"
            )
            return
        }
        val isLogoutConn = passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT
        LogUtils.i(
            "Nim-Cache",
            "onEventPassPortStateChange passportEvent $passportEvent isLogoutConn $isLogoutConn"
        )

        if (isLogoutConn) {
            // Holds the same lock as activateAccount and cacheSendingMessage, so this clear-out
            // cannot interleave with them. Failures are reported before the dispatcher's listeners
            // are dropped.
            synchronized(this) {
                failPendingMessages(MessageLocalError.SEND_MSG_NO_CONNECT.code)
                NimSendMsgDispatcher.clearListeners()
                mSentMsgCache.evictAll()
                mReceiveMsgCache.evictAll()
                mMsgSending.evictAll()
                activeAccount = ""
            }
            LogUtils.i("Nim-Logout", "change to logout state, so clear cache manager")
        }
        if (passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT) {
            activeAccount = ""
        }
    }


    /**
     * Returns the removed message, or null when that sequence was not pending.
     */
    fun removeSendingMessage(seq: String?): NimMessage? {
        return mMsgSending.remove(seq)

    }
}
