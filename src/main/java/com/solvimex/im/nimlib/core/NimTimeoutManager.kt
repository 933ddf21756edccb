/*
 * Tracks sends that await a server reply by giving each sequence a NimMsgTimeoutTimer. Auth, key
 * and local sync messages share the protocol pool, and each kind keeps only its latest sequence,
 * because a new send cancels the previous one's timer. Chat messages fill the chat pool up to
 * NimConfig.concurrencySendMsgNum() and wait in a ready map beyond that. When a reply arrives,
 * callers remove the entry by sequence, and removing a chat entry promotes waiting messages into
 * the freed slots. Passport events arrive only after init registers the instance: logout cancels
 * and clears everything, and a full login resends all active chat messages.
 */
package com.solvimex.im.nimlib.core

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportEvent
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.framework.passport.PassportStateHolder
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimBaseSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimKeySendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg
import io.netty.util.internal.StringUtil
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * nim超时检测管理器
 *
 * 目前主要检测auth登陆和keySync以及 msgSend(客户端发出）的消息回传是否超时，超时的话就需要重试发送
 *
 */
class NimTimeoutManager(private val mNimTcpClient: NimTcpClient) {

    /**
     * Active chat sends keyed by sequence, each with a running timer; add keeps its size at or
     * below the concurrency limit.
     */
    private val mMsgChatPool: ConcurrentHashMap<String, NimMsgTimeoutTimer> =
        ConcurrentHashMap<String, NimMsgTimeoutTimer>()

    /**
     * Timers for auth, key and local sync messages keyed by sequence, kept apart from the chat
     * pool so they never count against the chat concurrency limit.
     */
    private val mMsgProtoPool: ConcurrentHashMap<String, NimMsgTimeoutTimer> =
        ConcurrentHashMap<String, NimMsgTimeoutTimer>()

    /**
     * Chat messages that arrived while the chat pool was full. They have no timer until
     * flushMessages moves them into the pool, and the map's iteration order, not arrival order,
     * decides which moves first.
     */
    private var mMsgReadySendMap: ConcurrentHashMap<String, NimChatSendMsg> =
        ConcurrentHashMap<String, NimChatSendMsg>()

    /**
     * Sequence of the auth message now tracked, so the next auth send or a logout can find and
     * cancel its timer.
     */
    private var mAuthMsgSequence: String? = null

    private var mSecretKeySequence: String? = null

    private var mSyncLocalSequence: String? = null

    /**
     * A message with a null or empty sequence is ignored. A chat sequence already in the pool is
     * not re-added, and message types not matched below are only logged.
     */
    @Synchronized
    fun add(msg: NimBaseSendMsg, delay: Long = msg.timeoutResendMsgInterval()) {
        val sequence = msg.sequence
        if (sequence.isNullOrEmpty()) {
            return
        }
        if (msg is NimAuthSendMsg) {
            removeAuthTimer()
            mAuthMsgSequence = msg.sequence
            addToProtocolPool(msg, delay, sequence)
        } else if (msg is NimKeySendMsg) {
            removeSecretKeyTimer()
            mSecretKeySequence = msg.sequence
            addToProtocolPool(msg, delay, sequence)
        } else if (msg is NimSyncMsgLocalMsg) {
            removeSyncMsgTimer()
            mSyncLocalSequence = msg.sequence
            addToProtocolPool(msg, delay, sequence)
        } else if (msg is NimChatSendMsg) {
            if (!mMsgChatPool.containsKey(sequence)) {
                // Example: with a limit of 3 and three active chats, a fourth message waits in the
                // ready map with no timer until a slot frees.
                if (mMsgChatPool.keys.size >= NimConfig.concurrencySendMsgNum()) {
                    mMsgReadySendMap[sequence] = msg
                    LogUtils.i(
                        "Nim-Timeout",
                        "send timeout queue reached max size=${mMsgReadySendMap.size} type=${msg.javaClass.simpleName} sequence=$sequence"
                    )
                } else {
                    val newTimer = NimMsgTimeoutTimer(mNimTcpClient, msg, delay)
                    mMsgChatPool[sequence] = newTimer
                }
            }
        }
        LogUtils.i(
            "Nim-Timeout",
            "add message to timeout manager type=${msg.javaClass.simpleName} sequence=$sequence active=${mMsgChatPool.size} ready=${mMsgReadySendMap.size}"
        )
    }

    /**
     * If the sequence already has a timer, that timer is kept and no second one starts.
     */
    private fun addToProtocolPool(msg: NimBaseSendMsg, delay: Long, sequence: String) {
        if (!mMsgProtoPool.containsKey(sequence)) {
            val newTimer = NimMsgTimeoutTimer(mNimTcpClient, msg, delay)
            mMsgProtoPool[sequence] = newTimer
        }
    }

    /**
     * Without this registration onEventPassPortStateChange is never called, so logout clearing and
     * login resending do not happen.
     */
    fun init() {
        EventBus.getDefault().register(this)
    }

    /**
     * passport状态发生变化
     *
     * login:  网络通道建立成功，业务启动成功，准备就绪,可以发送消息
     * logout: 网络通道未建立，业务通道未建立，未准备就绪,不可以发送消息
     * 因此 logout情况需要关闭timer计时器, login情况重新发送消息
     */
    @Synchronized
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventPassPortStateChange(passportEvent: PassportEvent) {
        // A missing uid becomes an empty string. NimConnectionPolicy compares it with the current
        // passport uid so that events for a previous account are dropped.
        val eventAccount: String = passportEvent.passportInfo?.uid ?: ""
        val passportAccount = PassportManager.getService(PassportInfoService::class).getUid().toString()
        if (NimConnectionPolicy.isStaleAccountEvent(eventAccount, passportAccount)) {
            LogUtils.w(
                "Nim-Timeout",
                "ignore stale passport timeout event eventAccount=$eventAccount passportAccount=$passportAccount state=${passportEvent.nowState}"
            )
            return
        }
        val isLogoutConn = passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT
        val isLoginConn =
            passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN
        LogUtils.i(
            "Nim-Timeout",
            "onEventPassPortStateChange passportEvent : $passportEvent isLogoutConn : $isLogoutConn isLoginConn : $isLoginConn"
        )
        // States other than logout and full login change nothing here.
        if (isLogoutConn) {  // passport对应的nim tcp状态是loginOut, 需要取消定时器
            LogUtils.i(
                "Nim-Logout",
                "change to logout state ,clear all timer ( maybe cause by logout)"
            )
            removeAuthTimer()
            removeSecretKeyTimer()
            removeSyncMsgTimer()
            // Chat timers are cancelled before the pool is cleared, so they stop firing after
            // logout. Ready messages have no timers and are simply dropped.
            for (entry in mMsgChatPool.entries) {
                entry.value.cancel()
            }
            mMsgChatPool.clear()
            mMsgProtoPool.clear()
            mMsgReadySendMap.clear()
        } else if (isLoginConn) {
            // 登陆成功,重发正在发送中的消息并补充待发送队列
            flushMessages(true)
        }
    }

    @Synchronized
    fun removeAuthTimer() {
        if (!TextUtils.isEmpty(mAuthMsgSequence)) {
            removeProtoPool(mAuthMsgSequence)
            mAuthMsgSequence = null
        }
    }

    /**
     * Removes the sequence from both the ready map and the active pool, then calls
     * flushMessages(false) so that a freed slot is filled from the ready map.
     */
    @Synchronized
    fun removeChatPool(sequence: String?) {
        if (StringUtil.isNullOrEmpty(sequence)) return
        val removedSendMsg = mMsgReadySendMap.remove(sequence)
        LogUtils.i(
            "Nim-Timeout",
            "remove from ready queue $removedSendMsg"
        )
        val timer = mMsgChatPool.remove(sequence)
        if (timer != null) {
            LogUtils.i(
                "Nim-Timeout",
                "remove message from timeout manager type=${timer.mMsg.javaClass.simpleName} sequence=${timer.mMsg.sequence}"
            )
            timer.cancel()
        }
        flushMessages(false)
    }

    /**
     * Cancels and drops only the timer. The tracked sequence fields are reset by the
     * removeAuthTimer, removeSecretKeyTimer and removeSyncMsgTimer callers.
     */
    @Synchronized
    fun removeProtoPool(sequence: String?) {
        if (StringUtil.isNullOrEmpty(sequence)) return
        val timer = mMsgProtoPool.remove(sequence)
        if (timer != null) {
            LogUtils.i(
                "Nim-Timeout",
                "remove message from timeout manager type=${timer.mMsg.javaClass.simpleName} sequence=${timer.mMsg.sequence}"
            )
            timer.cancel()
        }
    }

    @Synchronized
    fun removeSecretKeyTimer() {
        if (!TextUtils.isEmpty(mSecretKeySequence)) {
            removeProtoPool(mSecretKeySequence)
            mSecretKeySequence = null
        }
    }

    @Synchronized
    fun removeSyncMsgTimer() {
        if (!TextUtils.isEmpty(mSyncLocalSequence)) {
            removeProtoPool(mSyncLocalSequence)
            mSyncLocalSequence = null
        }
    }

    @Synchronized
    fun removeAuthTimer(sequence: String?) {
        if (sequence.isNullOrEmpty()) {
            return
        }
        removeProtoPool(sequence)
        // The field is cleared only on a match, so a reply to an older auth does not untrack a
        // newer auth send.
        if (mAuthMsgSequence == sequence) {
            mAuthMsgSequence = null
        }
    }

    /**
     * Example: with a limit of 5, three active and four ready, sendingSpace is 2, so two ready
     * messages go through add with zero delay and start timers at once. The nested add call
     * re-enters the monitor this thread already holds.
     */
    private fun flushMessages(isFlushSending: Boolean) {
        if (isFlushSending) {
            for (value in mMsgChatPool.values) {
                // On login, every active chat message is sent again without restarting its timer
                // here.
                mNimTcpClient.sendMessage(value.mMsg, false)
            }
        }
        // 补偿机制，看下正在发送的缓存中是否有空间可以放新的消息
        val sendingSpace = NimConfig.concurrencySendMsgNum() - mMsgChatPool.keys.size
        LogUtils.i("Nim-Timeout", "sendingSpace $sendingSpace")

        if (sendingSpace <= 0) {
            return
        }
        var availableSendNum = sendingSpace.coerceAtMost(mMsgReadySendMap.keys.size)
        LogUtils.i("Nim-Timeout", "availableSendNum $availableSendNum")
        if (availableSendNum == 0) {
            return
        }
        // ConcurrentHashMap's key iterator allows removing entries during this loop.
        for (key in mMsgReadySendMap.keys) {
            val chatSendMsg = mMsgReadySendMap.remove(key)
            chatSendMsg?.let {
                add(chatSendMsg, 0)
            }
            if (--availableSendNum == 0) {
                return
            }
        }
    }
}
