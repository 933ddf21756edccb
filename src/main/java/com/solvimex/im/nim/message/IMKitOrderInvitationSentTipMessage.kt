/*
 * Message type fixed to "161" with no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitOrderInvitationSentTipMessage(conversationId:String) :IMKitMessage("161", conversationId),Serializable {
}
