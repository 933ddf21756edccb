/*
 * Contract for outgoing messages: build the protobuf message and its framed bytes.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3

interface NimImplSendMsg {
    fun generateBytes(): ByteArray
    fun generateMessage(): GeneratedMessageV3
}
