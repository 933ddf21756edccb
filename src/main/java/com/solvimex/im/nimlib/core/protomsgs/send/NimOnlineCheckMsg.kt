/*
 * Builds an online-status query for a list of uids under the QueryOnlineReq command, encrypted and
 * requiring login; unlike the other requests here it sets no time or requestId.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimOnlineCheckMsg(uidList: List<Long>) : NimBaseSendMsg() {
    private val mUidList =  mutableListOf<Long>()

    /**
     * The ids are copied at construction, so later edits to the caller's list do not reach the
     * request.
     */
    init {
        mUidList.addAll(uidList)
    }

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.QueryOnlineReq_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.QueryOnlineRequest.newBuilder().run {
        addAllUid(mUidList)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimOnlineCheckMsg(sequence = $sequence, requestId = $requestId, time = $time, mUidList=$mUidList)"
    }

}
