/*
 * Wraps a PongRequest proto by copying its timestamp, time, request id, code and message into
 * private values that only toString can read.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimPongReplyMsg(pong: ProtoMessage.PongRequest) : NimBaseReplyMsg() {
    private val mTimestamp = pong.timestamp;
    private val mTime = pong.time;
    private val mRequestId: String = pong.requestId;
    private val mCode = pong.code;
    private val mMsg = pong.msg;

    override fun toString(): String {
        return "NimPongReplyMsg(mTimestamp=$mTimestamp, mTime=$mTime, mRequestId='$mRequestId', mCode=$mCode, mMsg='$mMsg')"
    }

}
