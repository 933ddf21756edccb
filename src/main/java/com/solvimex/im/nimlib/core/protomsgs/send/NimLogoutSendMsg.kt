/*
 * Builds the logout request: generateBytes pairs the LogoutReq command code with a LogoutRequest
 * that carries only this message's time and requestId. The body is flagged for encryption, and the
 * request is allowed without login state.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimLogoutSendMsg : NimBaseSendMsg() {
    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.LogoutReq_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.LogoutRequest.newBuilder().run {
        // Qualified this is needed because the bare receiver inside run is the builder, so plain
        // time would read the builder's own getter.
        setTime(this@NimLogoutSendMsg.time)
        setRequestId(this@NimLogoutSendMsg.requestId)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return false
    }

    override fun toString(): String {
        return "NimLogoutSendMsg(sequence = $sequence, requestId = $requestId, time = $time)"
    }

}
