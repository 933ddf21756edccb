/*
 * Serializable IMKitMessage with code "107" carrying a description, a delay and an animation URL,
 * defaulting to empty or zero.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitRoomEmotionMessage(conversationId: String) : IMKitMessage("107", conversationId),
    Serializable {
    var desc: String? = ""
    var delay: Long? = 0
    var animationUrl: String? = ""
}
