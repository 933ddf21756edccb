/*
 * Serializable IMKitMessage built with code "150"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitRechargeInvitationMessage(conversationId: String) : IMKitMessage("150", conversationId),
    Serializable {
}
