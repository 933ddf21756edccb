/*
 * Builds a query about which of the given uids are online. The uid list is copied at construction
 * and written into a QueryOnlineRequest by generateMessage. generateBytes tags that body with the
 * QueryOnlineReq command number. The body is encrypted and is tied to a logged-in state.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

class NimOnlineCheckMsg(uidList: List<Long>) : NimBaseSendMsg() {

    /**
     * Holds a private copy made with addAll, so later changes to the caller's list do not change
     * what is sent.
     */
    private val mUidList = mutableListOf<Long>()

    init {
        mUidList.addAll(uidList)
    }

    override fun toString(): String {
        return "NimOnlineCheckMsg(sequence = $sequence, requestId = $requestId, time = $time, mUidList=$mUidList)"
    }


    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.QueryOnlineReq.number.toShort(), generateMessage())
    }

    override fun generateMessage(): GeneratedMessageV3 {
        // 有数据需要加密
        val builder = ProtoMessage.QueryOnlineRequest.newBuilder()
        // Only the uid list is passed here, with no time or requestId. An empty list is passed as
        // it is.
        builder.y0(mUidList)
        return builder.build()
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }
}
