/*
 * Single callback fired with the conversation chosen in a share list.
 */
package com.bralazo.chat.listenter

import com.solvimex.im.nim.core.conversation.UkiConversation

interface IShareConversationOnItemListener {
    fun onItemClick(uConversation:UkiConversation)
}
