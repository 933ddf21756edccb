/*
 * Builds the login request: account uid, token, device id, a public key and the app version go
 * into an AuthRequest, which the base class frames with the AuthReq command type. It is sent
 * unencrypted and without a prior login, and its init assigns a sequence so it is tracked for
 * timeouts.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.proto.ProtoMessage
import com.solvimex.im.nimlib.utils.NimLibUtils

/**
 *  nim message login 登录消息
 */
internal class NimAuthSendMsg(
    internal val accountUid: Long,
    private val mToken: String,
    private val mDeviceId: String,
    k1: ByteArray
) :
    NimBaseSendMsg() {
    init {
        sequence = NimLibUtils.generateSequence()
    }

    /**
     * Keeps the caller's array itself, not a copy; ByteString.copyFrom copies it only when the
     * message is generated, so earlier changes to that array show up.
     */
    private val mk1: ByteArray = k1

    override fun generateMessage(): GeneratedMessageV3 {
        // Dateline is read from the clock at build time, while signTime uses the inherited time
        // field.
        return ProtoMessage.AuthRequest.newBuilder()
            .setToken(mToken)
            .setAccountUid(accountUid)
            .setPublicKey(ByteString.copyFrom(mk1))
            .setDeviceName("android")
            .setDeviceId(mDeviceId)
            .setDeviceVersion(NimConfig.appVersionName())
            .setDateline(System.currentTimeMillis())
            .setSignTime(time)
            .setRequestId(requestId)
            .build()
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.AuthReq.number.toShort(), generateMessage())
    }

    override fun isEncryptMessageBody(): Boolean {
        return false
    }

    override fun isNeedLoginState(): Boolean {
        return false
    }

    /**
     * Logs only whether a token is present, never the token or the key.
     */
    override fun toString(): String {
        return "NimAuthSendMsg(" +
                "sequence=$sequence, " +
                "requestId=$requestId, " +
                "time=$time, " +
                "accountUid=$accountUid, " +
                "tokenPresent=${mToken.isNotEmpty()}, " +
                "mDeviceId='$mDeviceId'" +
                ")"
    }


}
