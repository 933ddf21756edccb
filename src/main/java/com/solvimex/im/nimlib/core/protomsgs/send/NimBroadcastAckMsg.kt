/*
 * Acknowledges a broadcast message by its id, sent as an encrypted BroadcastMessageAck that
 * requires login. No sequence is set, so it is not tracked for timeouts, and its dateline is the
 * inherited time field, 0 unless the caller sets it.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimBroadcastAckMsg(private val mMsgId: Long) : NimBaseSendMsg() {

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.BroadcastMessageAck.newBuilder()
            .setMsgId(mMsgId)
            .setDateline(time)
            .setRequestId(requestId)
            .build()
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.CmdBroadcastMessageAck.number.toShort(), generateMessage())
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimBroadcastAckMsg(sequence = $sequence, requestId = $requestId, time = $time, mMsgId=$mMsgId)"
    }

}
