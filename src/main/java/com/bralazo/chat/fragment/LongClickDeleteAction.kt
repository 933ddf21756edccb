/*
 * Deletes a conversation from the long-press menu, unless the action is no longer current, in
 * which case the dialog is only dismissed.
 */
package com.bralazo.chat.fragment

import androidx.lifecycle.lifecycleScope
import cn.calravio.common.dialog.CommDialog
import com.solvimex.im.nim.core.conversation.UkiConversation
import kotlinx.coroutines.launch

private class LongClickDeleteAction(
    private val currentAction: () -> Boolean,
    private val dialog: CommDialog,
    private val conversation: UkiConversation,
    private val fragment: ConversationFragment,
) : () -> Unit {
    override fun invoke() {
        if (!currentAction()) {
            dialog.dismissAllowingStateLoss()
            return
        }
        val conversationId = conversation.imConversation.conversationId
        fragment.prestener?.delConversaion(conversationId, "onItemLongClick") {
            val empty = fragment.shouldShowConversationEmpty()
            fragment.showEmpty(empty, "long_press_delete")
            // Online status is refreshed only when rows remain, in the view lifecycle scope.
            if (!empty) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.getUseronline()
                }
            }
        }
        // Posted right after the delete request, not inside its callback.
        fragment.prestener?.postUnreadCountEvent()
    }
}
