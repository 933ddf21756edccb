/*
 * Processes chat replies from the server. A notify is acknowledged and passed to the sync helper,
 * which drives sync requests. A sync reply carries pulled message bodies, and those with a
 * sequence past the stored value are turned into NimMessage objects. These are grouped by chat
 * type and reported to the event observer. The last applied sequence is saved in MMKV under a
 * per-user key, which passport state events reset or reload. init must run first, or those events
 * never arrive.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportEvent
import cn.ixtelix.uki.framework.passport.PassportInfoService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.framework.passport.PassportStateHolder
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.core.ChatType
import cn.ixtelix.uki.nimlib.core.MsgState
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimClientAckSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncSeqIdSendMsg
import cn.ixtelix.uki.nimlib.data.NimCacheManager
import cn.ixtelix.uki.nimlib.processor.handler.SyncMsgLimitQpsThread

import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NimChatMsgHandler constructor(private val mNimTcpClient: NimTcpClient) :
    NimIReplyMsgHandler {
    /**
     * Stays volatile because both execute and the passport subscriber write it; the key is the
     * prefix plus the uid, e.g. uid 42 gives "nim_seq42".
     */
    @Volatile
    var mSequenceKey = getSequenceKey()
        private set

    /**
     * Starts from the value saved under the current key, or 0 if nothing is stored yet.
     */
    @Volatile
    var mLastSequence: Long = MMKV.defaultMMKV().getLong(mSequenceKey, DEFAULT_SEQUENCE)
        private set

    /**
     * Receives notify and chunk events from execute, plus the init and suspend signals.
     */
    private var mSyncMsgEventObserver = SyncMsgLimitQpsThread(this, mNimTcpClient)

    init {
        LogUtils.i("Nim-Message", "sync mLastSequence is $mLastSequence mSequenceKey $mSequenceKey")
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimNotifyReplyMsg) {
            // While logged out, a notify is dropped without an ack but still counts as handled.
            if (PassportManager.getService(PassportConnService::class)
                    .isLogout
            ) {
                LogUtils.w("Nim-Message", "no login state, why receive message?, ignore it")
                return true
            }
            mNimTcpClient.sendMessage(NimClientAckSendMsg(message.mMsgId))
            mSyncMsgEventObserver.onEventMsgNotifyReceive(message)
            return true
        } else if (message is NimSyncReplyMsg) {
            // Reaching the cache calls below requires this to be non-null.
            val nimCacheManager: NimCacheManager? = mNimTcpClient.nimCacheManager

            val pullBodies = message.mMsgPullBodies
            // Only the last body's seq is compared: with a stored value of 10, a chunk ending at
            // 15 is applied and 15 is saved, while one ending at 10 or lower, or an empty chunk,
            // is skipped with no further sync request.
            if (pullBodies.isNotEmpty() && pullBodies.last().mSeq > mLastSequence) {
                mLastSequence = pullBodies.last().mSeq
                // The sequence is saved before the bodies are processed.
                MMKV.defaultMMKV().putLong(mSequenceKey, mLastSequence)

                val singleMessages = arrayListOf<NimMessage>()
                val groupMessages = arrayListOf<NimMessage>()
                val roomMessages = arrayListOf<NimMessage>()
                for (msgPullBody in pullBodies) {
                    val msgId = msgPullBody.mMid.toString()
                    // A body is skipped if it already exists as a received or sent id, or if its
                    // sender seq matches a message still being sent.
                    if (!nimCacheManager!!.isExistReceiveMessage(msgId)
                        && !nimCacheManager.isExistSendingMessage(msgPullBody.mSenderSeq)
                        && !nimCacheManager.isExistSentMessage(msgId)
                    ) {
                        val builder = NimMessage.Builder()
                        builder.senderId(msgPullBody.mFrom)
                        builder.receiverId(msgPullBody.mTo)
                        // Integer division truncates, e.g. an mMid of 2500 gives a timestamp of 2.
                        builder.timestamp(msgPullBody.mMid / 1000)
                        builder.content(msgPullBody.mContent)
                        builder.chatType(msgPullBody.mChatType)
                        builder.state(MsgState.MSG_STATE_RECEIVE)
                        builder.msgId(msgId)
                        builder.msgType(msgPullBody.mType)
                        val nimMessage = builder.build()
                        // Chat types other than single, group and room are not reported to the
                        // observer but are still cached below.
                        when (msgPullBody.mChatType) {
                            ChatType.CHAT_TYPE_SINGLE -> {
                                singleMessages.add(nimMessage)
                            }
                            ChatType.CHAT_TYPE_GROUP -> {
                                groupMessages.add(nimMessage)
                            }
                            ChatType.CHAT_TYPE_ROOM -> {
                                roomMessages.add(nimMessage)
                            }
                            else -> {
                            }
                        }
                        nimCacheManager.cacheReceiveMessage(nimMessage)
                    }
                }
                // Each non-empty group produces one batch callback.
                if (singleMessages.size > 0) {
                    callback {
                        NimConfig.eventObserver()
                            .onEventReceiveSingleMessage(singleMessages)
                    }

                }
                if (groupMessages.size > 0) {
                    callback {
                        NimConfig.eventObserver()
                            .onEventReceiveGroupMessage(groupMessages)
                    }

                }
                if (roomMessages.size > 0) {
                    callback {
                        NimConfig.eventObserver()
                            .onEventReceiveRoomMessage(roomMessages)
                    }

                }

                // When more is pending, the next chunk is requested from the new sequence;
                // otherwise the final sequence is sent back.
                if (message.mMore) {
                    mNimTcpClient.sendMessage(NimSyncMsgSendMsg(mLastSequence))
                } else {
                    mNimTcpClient.sendMessage(NimSyncSeqIdSendMsg(mLastSequence))
                }
            }

            // These steps run for every sync reply, including skipped chunks, so the timeout is
            // cleared and success is reported even when nothing new arrived.
            mSyncMsgEventObserver.onEventMsgChunkReceive(message.mMore)
            mNimTcpClient.msgTimeoutTimerManager.removeSyncMsgTimer()

            //同步数据成功回调
            callback { NimConfig.eventObserver().onEventSyncMessageSuccess() }

            return true
        }
        return false
    }

    /**
     * Registers for passport events and signals the sync helper to start.
     */
    fun init() {
        EventBus.getDefault().register(this)
        mSyncMsgEventObserver.onEventSyncHandlerInit()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventPassPortStateChange(passportEvent: PassportEvent) {
        // True when the state moves into logged-in-without-connection from any state other than
        // LOGOUT.
        val isLogoutConn =
            passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN
                    && passportEvent.prevState != PassportStateHolder.PassportState.LOGOUT

        LogUtils.i(
            "Nim-Message",
            "onEventPassPortStateChange passportEvent : $passportEvent isLogoutConn : $isLogoutConn"
        )

        // Only the in-memory value is reset; the MMKV entry stays, and the next connected login
        // reloads it.
        if (isLogoutConn) {
            // logout 之后，清楚历史 seq
            mLastSequence = DEFAULT_SEQUENCE
            mSyncMsgEventObserver.onEventSyncHandlerSuspend()
            LogUtils.i("Nim-Logout", "change to logout state, so reset lastSequence")
        }

        if (passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN) {
            // The key is rebuilt from the event's uid; a null passportInfo makes it "nim_seqnull".
            mSequenceKey = getSequenceKey(passportEvent.passportInfo?.uid)
            mLastSequence = MMKV.defaultMMKV().getLong(mSequenceKey, DEFAULT_SEQUENCE)
            LogUtils.i(
                "Nim-Message",
                "change to login state, sync mLastSequence is $mLastSequence mSequenceKey $mSequenceKey"
            )
        }
    }

    companion object {
        private const val PREFIX_KEY_SEQ = "nim_seq"
        private const val DEFAULT_SEQUENCE: Long = 0

        /**
         * Used to build the initial key at construction, from the current passport info service.
         */
        private fun getSequenceKey(): String {
            val info = PassportManager.getService(PassportInfoService::class) as PassportInfoService
            val userId = info.uid

            return PREFIX_KEY_SEQ + userId
        }

        private fun getSequenceKey(userId: Long?): String {
            return PREFIX_KEY_SEQ + userId
        }
    }
}
