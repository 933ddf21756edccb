/*
 * Keeps one resend timer per pending outgoing message, keyed by its sequence, so the timer can be
 * cancelled later by that sequence. Auth, key-exchange and local-sync messages go to a protocol
 * pool, where a new message of a kind replaces the previous timer of that kind. Chat messages go
 * to a chat pool capped by NimConfig.concurrencySendMsgNum(), and any overflow waits in a ready
 * map with no timer. Each chat removal and each reconnect moves queued messages into free slots,
 * and losing the business connection drops every timer.
 */
package cn.ixtelix.uki.nimlib.core

import android.text.TextUtils

import cn.ixtelix.uki.framework.passport.PassportEvent
import cn.ixtelix.uki.framework.passport.PassportStateHolder
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimAuthSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimBaseSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimChatSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimKeySendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg

import com.blankj.utilcode.util.LogUtils

import io.netty.util.internal.StringUtil

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 超时时间管理器，注册超时任务，超时重发必须使用此类
 */
class NimTimeoutManager constructor(private val mNimTcpClient: NimTcpClient) {

    /**
     * auth认证消息mAuthMsgSequence
     */
    private var mAuthMsgSequence: String? = null

    /**
     * 秘钥交换消息mSecretKeySequence
     */
    private var mSecretKeySequence: String? = null

    /**
     * 同步消息mSyncLocalSequence
     */
    private var mSyncLocalSequence: String? = null

    /**
     * 超过并发要发送的消息
     */
    private var mMsgReadySendMap: ConcurrentHashMap<String, NimChatSendMsg> = ConcurrentHashMap()

    /**
     * 发送消息管理池
     */
    private val mMsgChatPool = ConcurrentHashMap<String, NimMsgTimeoutTimer>()

    /**
     * 协议消息管理池
     */
    private val mMsgProtoPool = ConcurrentHashMap<String, NimMsgTimeoutTimer>()

    /**
     * A timer is created only when the sequence is not already pooled, so a repeated add keeps the
     * first timer and its delay.
     */
    private fun NimTimeoutManager.addToProtocolPool(
        msg: NimBaseSendMsg,
        delay:Long,
        sequence:String
    ){
        if (!mMsgProtoPool.containsKey(sequence)) {
            val task = NimMsgTimeoutTimer(mNimTcpClient, msg,delay)
            mMsgProtoPool[sequence] = task
        }
    }

    /**
     * Every caller holds this object's lock. It optionally resends all in-flight chat messages,
     * then admits queued ones into free slots: with a limit of 5, 3 in flight and 4 queued,
     * sendingSpace and availableSendNum are 2, so two messages move through add with delay 0 and
     * two stay queued.
     */
    private fun flushMessages(flushSending: Boolean) {
        if (flushSending) {
            mMsgChatPool.values.forEach {
                mNimTcpClient.sendMessage(it.mMsg,false)
            }
        }
        val sendingSpace = NimConfig.concurrencySendMsgNum() - mMsgChatPool.keys.size
        LogUtils.F("Nim-Timeout","sendingSpace $sendingSpace")
        if (sendingSpace > 0) {
            var availableSendNum = sendingSpace.coerceAtMost(mMsgReadySendMap.keys.size)
            LogUtils.F("Nim-Timeout","availableSendNum $availableSendNum")
            if (availableSendNum == 0) {
                return
            }
            // ConcurrentHashMap iterates in no particular order, so queued messages are not
            // admitted first-in first-out.
            mMsgReadySendMap.keys.forEach {
                mMsgReadySendMap.remove(it)?.let {msg->
                    add(msg,0)
                }
                availableSendNum--
                if (availableSendNum == 0) {
                    return
                }
            }
        }
    }

    fun init() {
        // 注册和Pass一样的网络事件状态变化监听器
        // 用来处理网状态变化之下某些指令管理缓存的的清除
        EventBus.f().v(this)
    }

    /**
     * Chat messages whose sequence is already in flight are ignored, and when the pool is at its
     * limit they are queued, replacing any queued message with the same sequence. Messages of any
     * other type are only logged.
     */
    @Synchronized
    fun add(msg: NimBaseSendMsg, delay: Long = msg.timeoutResendMsgInterval()) {
        val sequence = msg.getSequence()
        if (sequence.isNullOrEmpty()) return
        if (msg is NimAuthSendMsg) {
            //如果是认证，则把之前旧的认证清除
            removeAuthTimer()
            mAuthMsgSequence = msg.getSequence()
            addToProtocolPool(msg,delay,sequence)
        } else if (msg is NimKeySendMsg) {
            //秘钥交换
            removeSecretKeyTimer()
            mSecretKeySequence = msg.getSequence()
            addToProtocolPool(msg,delay,sequence)
        } else if (msg is NimSyncMsgLocalMsg) {
            //定时消息同步
            removeSyncMsgTimer()
            mSyncLocalSequence = msg.getSequence()
            addToProtocolPool(msg,delay,sequence)
        } else if (msg is NimChatSendMsg) {
            if (!mMsgChatPool.containsKey(sequence)) {
                if(mMsgChatPool.keys.size >= NimConfig.concurrencySendMsgNum()){
                    // A queued message gets no timer until flushMessages admits it.
                    mMsgReadySendMap[sequence] = msg
                    LogUtils.F("Nim-Timeout","time out sending queue is reached max $mMsgReadySendMap")
                } else {
                    val timer = NimMsgTimeoutTimer(mNimTcpClient, msg,delay)
                    mMsgChatPool[sequence] = timer
                }
            }
        }
        LogUtils.F(
            "Nim-Timeout",
            "add message to time out manager，" +
                    "message= $msg \t" +
                    "当前管理器消息数：${mMsgChatPool.size}"
        )

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventPassPortStateChange(passportEvent: PassportEvent) {
        // True when the business connection drops while logged in, unless the previous state was
        // LOGOUT; isLoginConn is true for any move into LOGIN_OK_BIZ_OK_CONN.
        val isLogoutConn = passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN
                && passportEvent.prevState != PassportStateHolder.PassportState.LOGOUT
        val isLoginConn = passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN
        LogUtils.F(
            "Nim-Timeout",
            "onEventPassPortStateChange " +
                    "passportEvent : $passportEvent " +
                    "isLogoutConn : $isLogoutConn " +
                    "isLoginConn : $isLoginConn"
        )
        if (isLogoutConn) {
            LogUtils.F("Nim-Logout","change to logout state ,clear all timer ( maybe cause by logout)")
            // Cancels the three tracked protocol timers and every chat timer, then empties all
            // pools, so queued messages are discarded as well.
            synchronized(this) {
                removeAuthTimer()
                removeSecretKeyTimer()
                removeSyncMsgTimer()
                for (mEntry in mMsgChatPool)
                    mEntry.value.cancel()
                mMsgChatPool.clear()
                mMsgProtoPool.clear()
                mMsgReadySendMap.clear()
            }
        } else if(isLoginConn) {
            // Reconnected: resend every pending chat message, then admit queued ones into free
            // slots. The resend runs outside this lock: sendMessage takes the client's lock, and
            // the client holds that lock while it calls add.
            mMsgChatPool.values.forEach {
                mNimTcpClient.sendMessage(it.mMsg, false)
            }
            synchronized(this) {
                flushMessages(false)
            }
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
     * Cancels a chat message's timer and refills the freed slot. With a limit of 5, 5 in flight
     * and 2 queued, removing one leaves a space of 1, so one queued message gets a timer.
     */
    @Synchronized
    fun removeChatPool(sequence: String?) {
        if (StringUtil.i(sequence)) return

        // A queued message has no timer, so taking it out of the ready map is enough; that removal
        // runs inside the log call.
        LogUtils.F("Nim-Timeout", "remove from ready queue ${mMsgReadySendMap.remove(sequence!!)}")

        mMsgChatPool.remove(sequence)?.let {
            LogUtils.F("Nim-Timeout", "remove message from time out manager，message=${it.mMsg}")
            it.cancel()
        }

        flushMessages(flushSending = false)
    }

    @Synchronized
    fun removeProtoPool(sequence: String?) {
        if (StringUtil.i(sequence)) return

        mMsgProtoPool.remove(sequence!!)?.let {
            LogUtils.F("Nim-Timeout", "remove message from time out manager，message=${it.mMsg}")
            it.cancel()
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
}
