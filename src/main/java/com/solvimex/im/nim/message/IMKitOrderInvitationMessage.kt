/*
 * Message type fixed to "307" with no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitOrderInvitationMessage(conversationId:String):IMKitMessage("307",conversationId),Serializable {
}
