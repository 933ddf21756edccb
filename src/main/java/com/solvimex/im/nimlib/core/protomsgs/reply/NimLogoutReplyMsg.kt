/*
 * Holds the server's logout reply as read-only code, time, request id and message values, copied
 * from the protobuf reply when it is built.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimLogoutReplyMsg(logoutReply: ProtoMessage.LogoutReply) :
    NimBaseReplyMsg() {

    public val code: Int = logoutReply.code

    public val time: Long = logoutReply.time

    public val requestId: String = logoutReply.requestId;

    public val msg: String? = logoutReply.msg

    override fun toString(): String {
        return "NimLogoutReplyMsg(code=$code, time=$time, requestId='$requestId', msg='$msg')"
    }
}
