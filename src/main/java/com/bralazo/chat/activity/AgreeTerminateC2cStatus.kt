/*
 * Callback that ignores its argument and sets the status of message messageId to "agreed".
 */
package com.bralazo.chat.activity

internal class AgreeTerminateC2cStatus(
    private val activity: ChatActivity,
    private val messageId: String,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Skipped entirely while msgPresnter is null.
        activity.msgPresnter?.updateC2CRelationshipMsgStatus(messageId, "agreed")
    }
}
