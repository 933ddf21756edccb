/*
 * Wraps a SyncMessagesReply proto: scalar fields become public values, and each pulled message in
 * msgsList is converted into a NimPullReplyMsg in list order.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimSyncReplyMsg(syncMessagesReply: ProtoMessage.SyncMessagesReply) : NimBaseReplyMsg() {
    val mCount = syncMessagesReply.count
    val mTimestamp = syncMessagesReply.timestamp
    val mReqSeq = syncMessagesReply.reqSeq
    val mMore = syncMessagesReply.more
    val mTime = syncMessagesReply.time
    val mRequestId: String = syncMessagesReply.requestId
    val mCode = syncMessagesReply.code
    /**
     * Declared nullable unlike the other strings; a null msg prints as 'null' inside the quotes in
     * toString.
     */
    val mMsg: String? = syncMessagesReply.msg
    /**
     * Conversion runs in the constructor, so an empty msgsList gives an empty list and any
     * unknown-type body is rewritten here.
     */
    val mMsgPullBodies: List<NimPullReplyMsg> = syncMessagesReply.msgsList.map {
        NimPullReplyMsg(it)
    }

    override fun toString(): String {
        return "NimSyncReplyMsg(mMsgPullBodies=$mMsgPullBodies, mCount=$mCount, mTimestamp=$mTimestamp, mReqSeq=$mReqSeq, mMore=$mMore, mTime=$mTime, mRequestId='$mRequestId', mCode=$mCode, mMsg='$mMsg')"
    }


}
