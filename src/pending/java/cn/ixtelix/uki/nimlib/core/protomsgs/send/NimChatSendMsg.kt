/*
 * Represents an outgoing chat message that is built through its nested Builder, which checks the
 * content, recipient and sequence before construction. generateMessage nests the recipient,
 * content, extra, type and chat type in a MsgSendBody, then wraps it in a SendRequest with the
 * sequence, time and requestId. generateBytes frames that request under the send command with an
 * encrypted body. An optional pre-task lambda makes the message start in READY instead of
 * COMPLETE, and callers advance preTaskState from there.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import android.text.TextUtils
import android.util.Log

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimPreTaskResult
import cn.ixtelix.uki.nimlib.core.ChatType
import cn.ixtelix.uki.nimlib.core.MsgType
import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage

import com.google.protobuf.GeneratedMessageV3

class NimChatSendMsg private constructor(builder: Builder) : NimBaseSendMsg() {

    enum class PreTaskState {
        READY,
        RUNNING,
        COMPLETE
    }

    var mTo: String = builder.mTo
    var mContent: String = builder.mContent
    var mType: MsgType = builder.mMsgType
    var mChatType: ChatType = builder.mChatType
    var mExtra: String? = null
    /**
     * Assigned from the builder in init; when it is non-null, the message starts in READY.
     */
    var preTask: (() -> NimPreTaskResult)?

    override fun isEncryptMessageBody() = true
    override fun isNeedLoginState() = true
    override fun timeoutExceptionCount() = TIME_OUT_EXCEPTION_COUNT

    /**
     * Raises the resend count from the default of 3 to 75, while the resend interval stays at the
     * inherited 8000 ms.
     */
    override fun timeoutResendMsgCount() =  TIME_OUT_RESEND_COUNT

    var preTaskState: PreTaskState = PreTaskState.COMPLETE

    companion object {
        const val TIME_OUT_EXCEPTION_COUNT = 3
        const val TIME_OUT_RESEND_COUNT = 75
    }

    init {
        sequence = builder.mSequence
        preTask = builder.mPreTask
        if (preTask != null) {
            preTaskState = PreTaskState.READY
        }
        // A null or empty extra becomes "", so mExtra is non-null by the time generateMessage
        // passes it to setExtra.
        mExtra = if (TextUtils.isEmpty(builder.mExtra)) "" else builder.mExtra
    }

    override fun generateBytes() = parseBytes(ProtoMessage.CmdType.MsgSend.number.toShort(), generateMessage())

    override fun generateMessage(): GeneratedMessageV3 {
        val body = ProtoMessage.MsgSendBody.newBuilder().apply {
            setTo(mTo)
            setContent(mContent)
            setExtra(mExtra)
            setType(mType.value)
            setChatType(mChatType.value)
        }.build()
        return ProtoMessage.SendRequest.newBuilder().apply {
            setBody(body)
            setSequence(this@NimChatSendMsg.sequence)
            setTime(this@NimChatSendMsg.time)
            setRequestId(this@NimChatSendMsg.requestId)
        }.build()
    }

    override fun toString(): String {
        return "NimChatSendMsg(" +
                "sequence = $sequence, requestId = $requestId, time = $time, " +
                "mTo=$mTo, " +
                "mContent=$mContent, " +
                "mType=$mType, " +
                "mChatType=${mChatType.des}, " +
                "mExtra=$mExtra" +
                ")"
    }


    /**
     * The lateinit fields must be set before build(), because reading an unset one throws
     * UninitializedPropertyAccessException. build() doesn't check mMsgType or mChatType, but the
     * constructor throws as soon as it copies either one unset.
     */
    class Builder {
        lateinit var mTo: String
        lateinit var mContent: String
        lateinit var mMsgType: MsgType
        lateinit var mChatType: ChatType
        lateinit var mSequence: String
        var mExtra: String? = null
        var mPreTask: (() -> NimPreTaskResult)? = null

        fun to(toId: String) = apply { mTo = toId }
        fun content(content: String) = apply { mContent = content }
        fun extra(extra: String) = apply { mExtra = extra }
        fun type(type: MsgType) = apply { mMsgType = type }
        /**
         * Re-resolves the chat type through fromInt on its value instead of storing the argument
         * directly.
         */
        fun chatType(chatType: ChatType) = apply { mChatType = ChatType.fromInt(chatType.value) }
        fun sequence(sequence: String) = apply { mSequence = sequence }
        fun preTask(preTask: (() -> NimPreTaskResult)?) = apply { mPreTask = preTask }
        fun build(): NimChatSendMsg {
            // An empty content, recipient or sequence throws only outside release builds. In a
            // release build the warning is logged and the message is still built.
            if (mContent.isEmpty()) {
                Log.w("Nim-Message","message content must not be empty")
                if (!NimConfig.isRelease()){
                    throw IllegalArgumentException("message content must not be empty")
                }
            }

            if (mTo.isEmpty()) {
                Log.w("Nim-Message","to id must not be empty")
                if (!NimConfig.isRelease()){
                    throw IllegalArgumentException("to id must not be empty")
                }
            }
            if (mSequence.isEmpty()) {
                Log.w("Nim-Message","seq must not be empty")
                if (!NimConfig.isRelease()){
                    throw IllegalArgumentException("seq must not be empty")
                }
            }
            return NimChatSendMsg (this)

        }
    }
}
