/*
 * Callback that ignores its argument and sets the status of message messageId to "accepted".
 */
package com.bralazo.chat.activity

internal class AcceptC2cStatus(
    private val activity: ChatActivity,
    private val messageId: String,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Nothing happens while msgPresnter is null.
        activity.msgPresnter?.updateC2CRelationshipMsgStatus(messageId, "accepted")
    }
}
