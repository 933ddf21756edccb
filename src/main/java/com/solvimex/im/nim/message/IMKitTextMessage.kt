/*
 * Serializable IMKitMessage built with code "101"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextMessage(conversationId: String) : IMKitMessage("101", conversationId),
    Serializable {

}
