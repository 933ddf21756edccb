/*
 * Requests a message sync from the given last sequence. generateMessage puts that sequence, time
 * and requestId into a SyncMessageRequest. generateBytes tags it with the MsgSyncRequest command
 * number. The body is encrypted and is tied to a logged-in state.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

/**
 * Declared open so that NimSyncMsgLocalMsg can inherit this body and command type.
 */
open class NimSyncMsgSendMsg(private val mLastSeq: Long) : NimBaseSendMsg() {
    override fun toString(): String {
        return "NimSyncMsgSendMsg(sequence = $sequence, requestId = $requestId, time = $time, mLastSeq=$mLastSeq)"
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgSyncRequest.number.toShort(), generateMessage())
    }

    override fun generateMessage(): GeneratedMessageV3 {
        // 有数据需要加密
        val builder = ProtoMessage.SyncMessageRequest.newBuilder()
        // mLastSeq goes through unchanged, so zero or a negative value is sent as it is.
        builder.R0(mLastSeq)
        builder.V0(time)
        builder.T0(requestId)
        return builder.build()
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }
}
