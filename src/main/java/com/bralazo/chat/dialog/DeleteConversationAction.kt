/*
 * Deletes the conversation by its IM conversation id through the dialog's prestener and passes a
 * fixed source label. Does nothing when prestener is null.
 */
package com.bralazo.chat.dialog

import com.solvimex.im.nim.core.conversation.UkiConversation

internal class DeleteConversationAction(
    private val conversation: UkiConversation,
    private val dialog: RoomChartDialog
) : () -> Unit {

    override fun invoke() {
        dialog.prestener?.delConversaion(
            conversation.imConversation.conversationId,
            "RoomChartDialog_onItemLongClick"
        )
    }
}
