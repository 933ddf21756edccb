/*
 * Row click contract for conversations. isCLickHead, false by default, marks a click on the head
 * instead of the row.
 */
package com.bralazo.chat.listenter

import com.solvimex.im.nim.core.conversation.UkiConversation

interface IConversationOnItemListener {
    fun onItemClick(uConversation: UkiConversation, isCLickHead: Boolean? = false)
    fun onItemLongClick(conversation: UkiConversation)
}
