/*
 * Outgoing chat message, assembled through Builder and sent as an encrypted SendRequest wrapping a
 * MsgSendBody of recipient, content, extra, message type and chat type. build checks the required
 * fields, then the constructor copies them across; the builder's sequence becomes the message
 * sequence, so a built message is tracked for timeouts. An optional preTask is kept along with a
 * state that starts at READY when a task exists and COMPLETE otherwise.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import android.text.TextUtils
import android.util.Log
import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimPreTaskResult
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimChatSendMsg private constructor(builder: Builder) : NimBaseSendMsg() {

    companion object {
        /**
         * 超时重发次数
         */
        const val TIME_OUT_RESEND_COUNT = 25 * 3

        /**
         * 超时异常次数
         */
        const val TIME_OUT_EXCEPTION_COUNT = 3
    }

    enum class PreTaskState {
        READY, RUNNING, COMPLETE
    }

    /**
     * Starts as COMPLETE; init switches it to READY only when a preTask was supplied.
     */
    var preTaskState: PreTaskState = PreTaskState.COMPLETE

    /**
     * 发送者账号
     */
    val senderAccount: String

    /**
     * message 是发送给谁的 (groupId or toId)
     */
    var mTo: String

    /**
     * 消息内容
     */
    var mContent: String

    /**
     * msg type
     */
    var mType: MsgType

    /**
     * 会话类型
     */
    var mChatType: ChatType

    /**
     * 消息的预任务
     */
    var preTask: (() -> NimPreTaskResult)? = null

    /**
     * 扩展字段
     */
    var mExtra: String? = null

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    init {
        sequence = builder.mSequence
        preTask = builder.mPreTask
        senderAccount = builder.mSenderAccount
        if (preTask != null) {
            preTaskState = PreTaskState.READY
        }
        mTo = builder.mTo
        mType = builder.mMsgType
        mChatType = builder.mChatType
        mContent = builder.mContent
        // A null or empty extra is stored as an empty string, which keeps the protobuf setter in
        // generateMessage from receiving null.
        mExtra = if (TextUtils.isEmpty(builder.mExtra)) "" else builder.mExtra
    }

    override fun timeoutExceptionCount(): Int {
        return TIME_OUT_EXCEPTION_COUNT
    }

    override fun timeoutResendMsgCount(): Int {
        return TIME_OUT_RESEND_COUNT
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgSend.number.toShort(), generateMessage())
    }

    /**
     * Fields are read at call time, so changes to the var fields after build appear in the
     * generated payload.
     */
    override fun generateMessage(): GeneratedMessageV3 {
        val msgSendBody = ProtoMessage.MsgSendBody.newBuilder()
            .setTo(mTo)
            .setMsg(mContent)
            .setMsgExtra(mExtra)
            .setMsgType(mType.value)
            .setChatType(mChatType.value)
            .build()
        return ProtoMessage.SendRequest.newBuilder()
            .setMsgBody(msgSendBody)
            .setSequence(sequence)
            .setDateline(time)
            .setRequestId(requestId)
            .build()
    }


    /**
     * Setters return the builder for chaining; mTo, mMsgType, mChatType, mContent and mSequence
     * are lateinit and must be set before build.
     */
    class Builder {
        var mSenderAccount: String = ""
        var mPreTask: (() -> NimPreTaskResult)? = null
        lateinit var mTo: String
        lateinit var mMsgType: MsgType
        lateinit var mChatType: ChatType
        lateinit var mContent: String
        lateinit var mSequence: String
        var mExtra: String? = null

        fun senderAccount(account: String): Builder {
            mSenderAccount = account
            return this
        }

        fun preTask(preTask: (() -> NimPreTaskResult)?): Builder {
            mPreTask = preTask
            return this
        }

        fun to(toId: String): Builder {
            mTo = toId
            return this
        }

        fun type(type: MsgType): Builder {
            mMsgType = type
            return this
        }

        fun chatType(chatType: ChatType): Builder {
            // Stores the ChatType that fromInt returns for the argument's value rather than the
            // argument itself.
            mChatType = ChatType.fromInt(chatType.value)
            return this
        }

        fun content(content: String): Builder {
            mContent = content
            return this
        }

        fun sequence(sequence: String): Builder {
            mSequence = sequence
            return this
        }

        fun extra(extra: String): Builder {
            mExtra = extra
            return this
        }

        fun build(): NimChatSendMsg {
            // An unset lateinit field read here throws UninitializedPropertyAccessException before
            // the check, in any build mode; mMsgType and mChatType are not checked here and fail
            // in the constructor instead.
            if (TextUtils.isEmpty(mContent)) {
                Log.w("Nim-Message", "message content must not be empty")
                // In release builds an empty value is only logged and the message is still built;
                // otherwise IllegalArgumentException is thrown.
                if (!NimConfig.isRelease()) {
                    throw java.lang.IllegalArgumentException("message content must not be empty")
                }
            }
            if (TextUtils.isEmpty(mTo)) {
                Log.w("Nim-Message", "to id must not be empty")
                if (!NimConfig.isRelease()) {
                    throw IllegalArgumentException("to id must not be empty")
                }
            }
            if (TextUtils.isEmpty(mSequence)) {
                Log.w("Nim-Message", "seq must not be empty")
                if (!NimConfig.isRelease()) {
                    throw IllegalArgumentException("seq must not be empty")
                }
            }
            // mSenderAccount starts as an empty string, so a missing senderAccount call reaches
            // this check instead of an uninitialized-property error.
            if (TextUtils.isEmpty(mSenderAccount)) {
                Log.w("Nim-Message", "sender account must not be empty")
                if (!NimConfig.isRelease()) {
                    throw IllegalArgumentException("sender account must not be empty")
                }
            }
            return NimChatSendMsg(this)
        }
    }

    /**
     * Content and extra are left out of the log string.
     */
    override fun toString(): String {
        return "NimChatSendMsg(sequence=$sequence, requestId=$requestId, time=$time, senderAccount=$senderAccount, mTo=$mTo, mType=$mType, mChatType=${mChatType.des})"
    }

}
