/*
 * Copies the fields of a protobuf AuthReply into read-only properties once, at construction.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimAuthReplyMsg(authReply: ProtoMessage.AuthReply) :
    NimBaseReplyMsg() {

    public val mCode: Int = authReply.code
    public val mUid: Long = authReply.uid
    public val mMsg: String = authReply.msg
    public val mTime: Long = authReply.time
    public val mRequestId: String = authReply.requestId
    /**
     * The k2 byte string is turned into a plain byte array that holds the server random number.
     */
    public val mServerRandomNum: ByteArray = authReply.k2.toByteArray()

    override fun toString(): String {
        return "NimAuthReplyMsg(mCode=$mCode, mUid=$mUid, mMsg='$mMsg', mTime=$mTime, mRequestId='$mRequestId, mServerRandomNum=$mServerRandomNum')"
    }
}
