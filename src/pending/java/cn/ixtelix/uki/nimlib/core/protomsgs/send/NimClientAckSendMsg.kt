/*
 * Reports the last received message id back to the server. generateMessage packs it with the
 * inherited time and requestId into a ReceiveAck, and generateBytes frames it under the client-ack
 * command with an encrypted body that requires login.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage

import com.google.protobuf.GeneratedMessageV3

/**
 * No sequence is assigned, so isJoinTimeoutManager returns false.
 */
class NimClientAckSendMsg(private val mLastId: Long) : NimBaseSendMsg() {
    override fun isEncryptMessageBody() = true
    override fun isNeedLoginState() = true

    override fun generateBytes() = parseBytes(ProtoMessage.CmdType.MsgClientAck.number.toShort(), generateMessage())

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.ReceiveAck.newBuilder().apply {
            setLastId(mLastId)
            setTime(this@NimClientAckSendMsg.time)
            setRequestId(this@NimClientAckSendMsg.requestId)
        }.build()
    }

    override fun toString() = "NimClientAckSendMsg(" +
            "sequence = $sequence, requestId = $requestId, time = $time, " +
            "mLastId=$mLastId" +
            ")"
}
