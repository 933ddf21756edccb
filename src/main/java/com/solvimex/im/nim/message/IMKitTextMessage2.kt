/*
 * Serializable IMKitMessage built with code "-1", the same code IMKitUnknownMessage uses.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextMessage2(conversationId: String) : IMKitMessage("-1", conversationId),
    Serializable {

}
