/*
 * Ignores the data it is given and marks the C2C relationship message with messageId as refused
 * through the presenter.
 */
package com.bralazo.chat.activity

class RelationshipRefuseCallback (
    private val activity: ChatActivity,
    private val messageId: String
):(Any)->Unit  {
    override operator fun invoke(data: Any){
        activity.msgPresnter?.updateC2CRelationshipMsgStatus(messageId, "refused")
    }
}
