/*
 * Passes "102" and conversationId to IMKitMediaMessage; adds a mutable duration starting at 0.
 */
package com.solvimex.im.nim.message

class IMKitAudioMessage(conversationId: String) :
    IMKitMediaMessage("102", conversationId) {
    var duration: Long = 0
}
