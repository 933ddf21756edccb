/*
 * Holds a kick-out notice from the server, copying its time, request id, code and reason into
 * read-only values at construction.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimKickOutNotifyMsg(kickOutNotify: ProtoMessage.KickOutNotify) :
    NimBaseReplyMsg() {

    public val mTime: Long = kickOutNotify.time
    public val mRequestId: String = kickOutNotify.requestId
    public val mCode: Int = kickOutNotify.code
    public val mReason: String = kickOutNotify.reason

    override fun toString(): String {
        return "NimKickOutNotifyMsg(mTime=$mTime, mRequestId='$mRequestId', mCode=$mCode, mReason='$mReason')"
    }
}
