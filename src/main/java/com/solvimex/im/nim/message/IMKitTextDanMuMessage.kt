/*
 * Serializable IMKitMessage built with code "108"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextDanMuMessage(conversationId: String) : IMKitMessage("108", conversationId),
    Serializable {

}
