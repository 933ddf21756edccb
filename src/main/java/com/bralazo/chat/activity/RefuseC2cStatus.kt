/*
 * Callback that ignores its argument and sets the status of message messageId to "refused".
 */
package com.bralazo.chat.activity

internal class RefuseC2cStatus(
    private val activity: ChatActivity,
    private val messageId: String,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // When msgPresnter is null the call is skipped.
        activity.msgPresnter?.updateC2CRelationshipMsgStatus(messageId, "refused")
    }
}
