/*
 * Contract for outgoing messages: generateMessage builds the payload, generateBytes the framed
 * bytes.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3

interface NimImplSendMsg {
    fun generateMessage(): GeneratedMessageV3

    fun generateBytes(): ByteArray
}
