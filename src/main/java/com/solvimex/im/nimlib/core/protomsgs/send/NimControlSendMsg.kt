/*
 * Acknowledges a control notification by message id through an encrypted ControlNotifyAck that
 * requires login. It sets no sequence, so timeout tracking skips it, and requestId and dateline
 * come from the inherited fields.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimControlSendMsg(private val mMsgId: Long) : NimBaseSendMsg() {

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.ControlNotifyAck.newBuilder()
            .setMsgId(mMsgId)
            .setDateline(time)
            .setRequestId(requestId)
            .build()
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.CmdControlNotifyAck.number.toShort(), generateMessage())
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimControlSendMsg(sequence = $sequence, requestId = $requestId, time = $time, msgId=$mMsgId)"
    }

}
