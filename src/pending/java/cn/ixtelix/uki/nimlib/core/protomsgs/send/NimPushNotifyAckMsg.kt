/*
 * Acknowledges a push identified by the given push id. generateMessage puts the id, time and
 * requestId into a PushAck. generateBytes tags that with the CmdPushAck command number. The body
 * is encrypted and is tied to a logged-in state.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

class NimPushNotifyAckMsg( private val mPushId: String) : NimBaseSendMsg() {
    override fun toString(): String {
        return "NimPushNotifyAckMsg(sequence = $sequence, requestId = $requestId, time = $time, mPushId=$mPushId)"
    }


    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.CmdPushAck.number.toShort(), generateMessage())
    }


    override fun generateMessage(): GeneratedMessageV3 {
        // 有数据需要加密
        val builder = ProtoMessage.PushAck.newBuilder()
        // The push id is passed unchanged, so an empty id is sent as it is.
        builder.Q0(mPushId)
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
