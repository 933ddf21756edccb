/*
 * generateBytes pairs the MsgSyncClientSeqId command with a SyncClientSeqId holding mLastSeq, time
 * and requestId. The body is flagged for encryption, and login state is required.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

/**
 * 同步客户端消息序号到服务端的消息
 */
class NimSyncSeqIdSendMsg(private val mLastSeq: Long)  : NimBaseSendMsg() {
    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgSyncClientSeqId_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.SyncClientSeqId.newBuilder().run {
        // mLastSeq is fixed at construction, so every generateMessage call yields the same
        // lastSeq.
        setLastSeq(mLastSeq)
        setTime(this@NimSyncSeqIdSendMsg.time)
        setRequestId(this@NimSyncSeqIdSendMsg.requestId)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimSyncSeqIdSendMsg(sequence = $sequence, requestId = $requestId, time = $time, mLastSeq=$mLastSeq)"
    }

}
