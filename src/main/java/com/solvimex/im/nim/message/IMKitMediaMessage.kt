/*
 * Base for media messages, holding dimensions, a local path and a remote URL; thumbUrl falls back
 * to srcUrl when it is unset.
 */
package com.solvimex.im.nim.message

import com.solvimex.im.nim.message.utils.MsgType

open class IMKitMediaMessage : IMKitMessage {
    var height: Int = 0
    var width: Int = 0

    var srcPath: String = ""
    var srcUrl: String = ""

    open var thumbUrl: String = ""
        get() = field.ifEmpty {
            srcUrl
        }

    constructor(@MsgType type: String, conversationId: String): super(type, conversationId)
}
