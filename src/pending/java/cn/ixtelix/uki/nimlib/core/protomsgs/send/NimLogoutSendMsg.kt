/*
 * Builds the logout request. generateBytes passes the LogoutReq command number, narrowed to Short,
 * and the protobuf from generateMessage to parseBytes from NimBaseSendMsg. The body is flagged for
 * encryption and is not tied to a logged-in state.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

class NimLogoutSendMsg : NimBaseSendMsg() {
    override fun toString(): String {
        return "NimLogoutSendMsg(sequence = $sequence, requestId = $requestId, time = $time)"
    }


    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.LogoutReq.number.toShort(), generateMessage())
    }

    override fun generateMessage(): GeneratedMessageV3 {
        // 有数据需要加密
        val builder = ProtoMessage.LogoutRequest.newBuilder()
        builder.S0(time)
        builder.Q0(requestId)
        return builder.build()
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    /**
     * Returns false, as the ping does, while the sync, push-ack and online-check messages return
     * true.
     */
    override fun isNeedLoginState(): Boolean {
        return false
    }

}
