/*
 * Builds the system ping. generateMessage packs the channel id from NimTcpClient, the current
 * clock, the inherited time and the requestId. generateBytes tags this with the SysPing command
 * number.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

class NimPingSendMsg : NimBaseSendMsg() {
    override fun toString(): String {
        return "NimPingSendMsg(sequence = $sequence, requestId = $requestId, time = $time)"
    }


    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.SysPing.number.toShort(), generateMessage())
    }


    override fun generateMessage(): GeneratedMessageV3 {
        val builder = ProtoMessage.PingRequest.newBuilder()
        builder.X0(NimTcpClient.getChannelId())
        // Reads the clock on every generateMessage call, so each rebuild of the bytes carries a
        // new value.
        builder.V0(System.currentTimeMillis())
        builder.U0(time)
        builder.S0(requestId)
        return builder.build()
    }

    /**
     * Of all the messages in this package, only the ping sends its body unencrypted.
     */
    override fun isEncryptMessageBody(): Boolean {
        return false
    }

    override fun isNeedLoginState(): Boolean {
        return false
    }

}
