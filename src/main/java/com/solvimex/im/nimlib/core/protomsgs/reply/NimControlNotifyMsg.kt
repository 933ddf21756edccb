/*
 * Copies a protobuf ControlNotify into read-only values at construction.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimControlNotifyMsg constructor(
    message: ProtoMessage.ControlNotify)
    : NimBaseReplyMsg() {

    val action: Int = message.action
    val fileName: String = message.fileName
    val msgId: Long = message.msgId
    /**
     * The names cross over: time holds the protobuf date string, while timestamp holds its numeric
     * time.
     */
    val time: String = message.date
    val timestamp: Long = message.time
    /**
     * opId and dateFormat take their types from the protobuf getters.
     */
    val opId = message.opId
    val dateFormat = message.dateFormat

    override fun toString(): String {
        return "NimControlNotifyMsg(action=$action, fileName='$fileName', msgId=$msgId, time='$time', timestamp=$timestamp, opId='$opId', dateFormat='$dateFormat')"
    }
}
