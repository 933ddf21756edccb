/*
 * Builds the login request packet. The constructor stores the user id, token, device id and key,
 * and generates its own sequence so the request joins timeout tracking. generateBytes wraps the
 * AuthRequest in the shared header and sends the body unencrypted.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import cn.ixtelix.uki.nimlib.utils.NimLibUtils

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3

class NimAuthSendMsg(
        private val mUid: Long,
        private val mToken: String,
        private val mDeviceId: String,
        k1: ByteArray
) : NimBaseSendMsg() {

    /**
     * Sent before a session exists, so the body is not encrypted and no login state is required.
     */
    override fun isEncryptMessageBody() = false
    override fun isNeedLoginState() = false
    init {
        sequence = NimLibUtils.generateSequence()
    }
    private val mKey: ByteArray = k1

    override fun generateBytes() =
            parseBytes(ProtoMessage.CmdType.AuthReq.number.toShort(), generateMessage())

    override fun generateMessage(): GeneratedMessageV3 {
        return ProtoMessage.AuthRequest.newBuilder().apply {
            setToken(mToken)
            setUid(mUid)
            // ByteString.copyFrom copies the bytes, so later changes to the caller's array after
            // this call don't alter the built message.
            setKey(ByteString.copyFrom(mKey))
            setPlatform("android")
            setDeviceId(mDeviceId)
            setAppVersion(NimConfig.appVersionName())
            setTimestamp(System.currentTimeMillis())
            setTime(this@NimAuthSendMsg.time)
            setRequestId(this@NimAuthSendMsg.requestId)
        }.build()
    }

    /**
     * The key is left out of this text, but the token is included.
     */
    override fun toString() = "NimAuthSendMsg(" +
            "sequence = $sequence, requestId = $requestId, time = $time, " +
            "mUid=$mUid, " +
            "mToken='$mToken', " +
            "mDeviceId='$mDeviceId'" +
            ")"
}
