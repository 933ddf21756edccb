/*
 * Requests the secret key with a GetSecretKeyRequest holding only dateline and requestId. Like the
 * auth request it is sent unencrypted and without login, and its init assigns a fresh sequence so
 * it is tracked for timeouts.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage
import com.solvimex.im.nimlib.utils.NimLibUtils

internal class NimKeySendMsg : NimBaseSendMsg() {

    init {
        sequence = NimLibUtils.generateSequence()
    }

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.GetSecretKeyRequest.newBuilder()
            .setDateline(time)
            .setRequestId(requestId)
            .build()
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.GetSecretKeyReq.number.toShort(), generateMessage())
    }

    override fun isEncryptMessageBody(): Boolean {
        return false
    }

    override fun isNeedLoginState(): Boolean {
        return false
    }

    override fun toString(): String {
        return "NimKeySendMsg(sequence = $sequence, requestId = $requestId, time = $time)"
    }

}
