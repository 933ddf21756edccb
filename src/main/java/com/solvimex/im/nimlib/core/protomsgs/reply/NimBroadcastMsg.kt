/*
 * Holds one server broadcast as read-only values copied from the protobuf BroadcastMessage at
 * construction. It carries both a timestamp and a separate time field, each taken unchanged from
 * the matching protobuf field.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimBroadcastMsg(broadcastMessage: ProtoMessage.BroadcastMessage) :
    NimBaseReplyMsg() {
    public val mMsgId: Long = broadcastMessage.msgId;
    public val mTimeStamp: Long = broadcastMessage.timestamp;
    public val mContent: String = broadcastMessage.content;
    public val mTime: Long = broadcastMessage.time;
    public val mRequestId: String = broadcastMessage.requestId;

    override fun toString(): String {
        return "NimBroadcastMsg(mMsgId=$mMsgId, mTimeStamp=$mTimeStamp, mContent='$mContent', mTime=$mTime, mRequestId='$mRequestId')"
    }
}
