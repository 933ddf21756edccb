/*
 * Requests the secret key from the server. The protobuf body carries only the inherited time and
 * requestId; it is framed under the get-key command and sent unencrypted without login. The
 * constructor assigns a sequence so the request is tracked for timeouts.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import cn.ixtelix.uki.nimlib.utils.NimLibUtils

import com.google.protobuf.GeneratedMessageV3

class NimKeySendMsg: NimBaseSendMsg() {
    override fun isEncryptMessageBody() = false
    override fun isNeedLoginState() = false
    init {
        sequence = NimLibUtils.generateSequence()
    }
    override fun generateBytes() =
            parseBytes(ProtoMessage.CmdType.GetSecretKeyReq.number.toShort(), generateMessage())

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.GetSecretKeyRequest.newBuilder().apply {
            setTime(this@NimKeySendMsg.time)
            setRequestId(this@NimKeySendMsg.requestId)
        }.build()
    }

    override fun toString() = "NimKeySendMsg(" +
            "sequence = $sequence, requestId = $requestId, time = $time" +
            ")"

}
