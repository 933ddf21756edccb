/*
 * Serializable IMKitMessage built with code "105"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextRoomWelcomeMessage(conversationId: String) : IMKitMessage("105", conversationId),
    Serializable {

}
