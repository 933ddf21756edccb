/*
 * Acknowledges a control notification by message id. generateMessage packs the id with the
 * inherited time and requestId into a ControlNotifyAck, and generateBytes frames it under the
 * control-ack command with an encrypted body.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage

import com.google.protobuf.GeneratedMessageV3

/**
 * Requires login and sets no sequence, so it is not joined to timeout tracking.
 */
class NimControlSendMsg(private val mMsgId: Long) : NimBaseSendMsg() {
    override fun isEncryptMessageBody() = true
    override fun isNeedLoginState() = true

    override fun generateBytes() =
            parseBytes(ProtoMessage.CmdType.CmdControlNotifyAck.number.toShort(), generateMessage())

            override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.ControlNotifyAck.newBuilder().apply {
            setMsgId(mMsgId)
            setTime(this@NimControlSendMsg.time)
            setRequestId(this@NimControlSendMsg.requestId)
        }.build()
    }

    override fun toString() = "NimControlSendMsg(" +
            "sequence = $sequence, requestId = $requestId, time = $time, " +
            "msgId=$mMsgId" +
            ")"
}
