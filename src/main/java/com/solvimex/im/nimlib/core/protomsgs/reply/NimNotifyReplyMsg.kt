/*
 * Copies a protobuf message notification into read-only values at construction.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimNotifyReplyMsg(msgNotifyBody: ProtoMessage.MsgNotifyBody) :
    NimBaseReplyMsg() {
    /**
     * mChatType reads the protobuf mType field and mType reads its type field, so the names shift
     * by one.
     */
    public val mChatType: Int = msgNotifyBody.mType;
    public val mType: Int = msgNotifyBody.type;
    public val mFrom: String = msgNotifyBody.from;
    public val mTo: String = msgNotifyBody.to;
    /**
     * Backticks are needed because abstract is a Kotlin keyword.
     */
    public val mAbstract: String = msgNotifyBody.`abstract`;
    public val mMsgId: Long = msgNotifyBody.msgId;
    public val mTime: Long = msgNotifyBody.time;
    public val mRequestId: String = msgNotifyBody.requestId;

    override fun toString(): String {
        return "NimNotifyReplyMsg(mChatType=$mChatType, mType=$mType, mFrom='$mFrom', mTo='$mTo', mAbstract='$mAbstract', mMsgId=$mMsgId, mTime=$mTime, mRequestId='$mRequestId')"
    }

}
