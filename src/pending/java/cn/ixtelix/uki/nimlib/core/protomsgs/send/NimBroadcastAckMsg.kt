/*
 * Acknowledges a broadcast message by id. generateMessage packs the id with the inherited time and
 * requestId into a BroadcastMessageAck, and generateBytes frames it under the broadcast-ack
 * command with an encrypted body.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage

import com.google.protobuf.GeneratedMessageV3

class NimBroadcastAckMsg(private val mMsgId: Long) : NimBaseSendMsg() {
    override fun isEncryptMessageBody() = true
    /**
     * Requires a logged-in session. No sequence is set, so isJoinTimeoutManager returns false.
     */
    override fun isNeedLoginState() = true

    override fun generateBytes() =
            parseBytes(ProtoMessage.CmdType.CmdBroadcastMessageAck.number.toShort(), generateMessage())

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.BroadcastMessageAck.newBuilder().apply {
            setMsgId(mMsgId)
            setTime(this@NimBroadcastAckMsg.time)
            setRequestId(this@NimBroadcastAckMsg.requestId)
        }.build()
    }

    override fun toString() = "NimBroadcastAckMsg(" +
            "sequence = $sequence, requestId = $requestId, time = $time, " +
            "mMsgId=$mMsgId" +
            ")"
}
