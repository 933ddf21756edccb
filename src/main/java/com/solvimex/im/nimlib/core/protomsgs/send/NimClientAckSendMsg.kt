/*
 * Acknowledges received personal messages up to mLastId, sent as an encrypted ReceiveAck that
 * requires login. With no sequence set it is not tracked for timeouts, and its dateline comes from
 * the inherited time field.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

/**
 * 个人消息 ack
 */
internal class NimClientAckSendMsg(private val mLastId: Long) : NimBaseSendMsg() {

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.ReceiveAck.newBuilder()
            .setLastMsgId(mLastId)
            .setDateline(time)
            .setRequestId(requestId)
            .build()
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgClientAck.number.toShort(), generateMessage())
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimClientAckSendMsg(sequence = $sequence, requestId = $requestId, time = $time, mLastId=$mLastId)"
    }

}
