/*
 * Turns a SendAckNotify proto into public read-only values for the sequence, message id,
 * timestamp, status, time, request id, code and message, read once at construction.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimServerAckReplyMsg(sendAckNotify: ProtoMessage.SendAckNotify) : NimBaseReplyMsg() {
    val mSeq: String = sendAckNotify.seq
    val mMsgId = sendAckNotify.msgId
    val mTimestamp = sendAckNotify.timestamp
    val mStatus = sendAckNotify.status
    val mTime = sendAckNotify.time
    val mRequestId: String = sendAckNotify.requestId
    val mCode = sendAckNotify.code
    val mMsg: String = sendAckNotify.msg

    override fun toString(): String {
        return "NimServerAckReplyMsg(mSeq='$mSeq', mMsgId=$mMsgId, mTimestamp=$mTimestamp, mStatus=$mStatus, mTime=$mTime, mRequestId='$mRequestId', mCode=$mCode, mMsg='$mMsg')"
    }


    companion object {
        /**
         * Status value 0 for callers to compare against mStatus; nothing in this class checks it.
         */
        const val MSG_STATUS_SUCCEED = 0
    }
}
