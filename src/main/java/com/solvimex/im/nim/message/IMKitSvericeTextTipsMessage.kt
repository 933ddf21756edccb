/*
 * Serializable IMKitMessage built with code "900"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitSvericeTextTipsMessage(conversationId: String) : IMKitMessage("900", conversationId),
    Serializable {
}
