/*
 * Serializable IMKitMessage built with code "666"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextTipsMessage(conversationId: String) : IMKitMessage("666", conversationId),
    Serializable {
}
