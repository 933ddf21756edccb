/*
 * Builds the heartbeat ping under SysPing. It is the only request here whose body is not flagged
 * for encryption, and it needs no login state. The channel id comes from the constructor or, when
 * that is null, from NimTcpClient.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimPingSendMsg(private val channelId: String? = null) : NimBaseSendMsg() {
    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.SysPing_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.PingRequest.newBuilder().run {
        setChannelId(this@NimPingSendMsg.channelId ?: NimTcpClient.getChannelId())
        // The client clock is read at each generateMessage call, separately from the inherited
        // time field.
        setClientTime(System.currentTimeMillis())
        setTime(this@NimPingSendMsg.time)
        setRequestId(this@NimPingSendMsg.requestId)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return false
    }

    override fun isNeedLoginState(): Boolean {
        return false
    }

    override fun toString(): String {
        return "NimPingSendMsg(sequence = $sequence, requestId = $requestId, time = $time)"
    }

}
