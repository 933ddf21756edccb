/*
 * Serializable IMKitMessage built with code "876"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitRedPackageMessage(conversationId: String) : IMKitMessage("876", conversationId),
    Serializable {
}
