/*
 * Serializable IMKitMessage built with code "-1"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitUnknownMessage(conversationId: String) : IMKitMessage("-1", conversationId),
    Serializable {

}
