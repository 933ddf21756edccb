/*
 * Reports the client's last sequence id. It has the same shape as the sync message request but a
 * different protobuf builder. The MsgSyncClientSeqId command number goes to parseBytes. The body
 * is encrypted and is tied to a logged-in state.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import com.google.protobuf.GeneratedMessageV3

class NimSyncSeqIdSendMsg(private val mLastSeq: Long) : NimBaseSendMsg() {
    override fun toString(): String {
        return "NimSyncSeqIdSendMsg(sequence = $sequence, requestId = $requestId, time = $time, mLastSeq=$mLastSeq)"
    }


    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgSyncClientSeqId.number.toShort(), generateMessage())
    }


    override fun generateMessage(): GeneratedMessageV3 {
        // 有数据需要加密
        val builder = ProtoMessage.SyncClientSeqId.newBuilder()
        // The sequence, time and requestId are all passed here. Unlike the online check, this body
        // carries all three.
        builder.Q0(mLastSeq)
        builder.U0(time)
        builder.S0(requestId)
        return builder.build()
    }

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

}
