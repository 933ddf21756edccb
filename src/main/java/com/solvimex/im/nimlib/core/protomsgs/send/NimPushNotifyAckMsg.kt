/*
 * Acknowledges a server push by sending its push id back in a PushAck under CmdPushAck, with time
 * and requestId. The body is encrypted and the request is sent only while logged in.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimPushNotifyAckMsg(private val mPushId: String) : NimBaseSendMsg() {
    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.CmdPushAck_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.PushAck.newBuilder().run {
        // mPushId needs no this@ qualifier because its name does not clash with the builder's
        // pushId property, unlike time and requestId.
        setPushId(mPushId)
        setTime(this@NimPushNotifyAckMsg.time)
        setRequestId(this@NimPushNotifyAckMsg.requestId)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimPushNotifyAckMsg(sequence = $sequence, requestId = $requestId, time = $time, mPushId=$mPushId)"
    }

}
