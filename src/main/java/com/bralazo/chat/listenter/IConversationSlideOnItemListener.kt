/*
 * Callbacks for pinning and deleting a conversation row, plus a flag telling the host whether to
 * hide its empty-state view.
 */
package com.bralazo.chat.listenter

import com.solvimex.im.nim.core.conversation.UkiConversation

interface IConversationSlideOnItemListener {
    fun onItemPinnedClick(uConversation: UkiConversation)
    fun onItemDeleteClick(uConversation: UkiConversation)

    /**是否隐藏空态*/
    fun onHideEmptyView(isHid: Boolean)
}
