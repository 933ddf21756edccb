/*
 * Tells DiffUtil how conversation rows changed. Rows match by key and their contents by full
 * equality. For a changed row, getChangePayload names the one group of conversation fields that
 * moved, so the bound view can redraw just that part.
 */
package com.bralazo.chat.adapter

import androidx.recyclerview.widget.DiffUtil

class ConversationAdaperDiffCallback : DiffUtil.ItemCallback<ConversationAdaper.AdapterItem>() {
    override fun areItemsTheSame(
        oldItem: ConversationAdaper.AdapterItem,
        newItem: ConversationAdaper.AdapterItem
    ): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(
        oldItem: ConversationAdaper.AdapterItem,
        newItem: ConversationAdaper.AdapterItem
    ): Boolean {
        return oldItem == newItem
    }

    // Names the only part of the conversation that changed, so just that part is rebound.
    override fun getChangePayload(
        oldItem: ConversationAdaper.AdapterItem,
        newItem: ConversationAdaper.AdapterItem
    ): Any? {
        // When either row has no conversation, no payload is given and the row is fully rebound.
        val old = oldItem.conversation ?: return null
        val new = newItem.conversation ?: return null
        // Each branch copies the old conversation, takes one field group from the new one and
        // compares the result with the new conversation. The branches are tried in order. For
        // example, if only unreadCount changed, the first copy equals new and gives
        // "payload_preview_content". A change in both the preview and the pinned fields matches no
        // branch and returns null.
        return when {
            old.copy(
                unreadCount = new.unreadCount,
                previewContent = new.previewContent,
                previewMessageId = new.previewMessageId,
                previewMessageType = new.previewMessageType,
                previewMessageContent = new.previewMessageContent,
                showPreviewContent = new.showPreviewContent,
                lastMessageId = new.lastMessageId,
                lastMessageSender = new.lastMessageSender,
                lastMessageType = new.lastMessageType,
                previewTime = new.previewTime
            ) == new -> "payload_preview_content"

            old.copy(
                onlineStatus = new.onlineStatus,
                onlineRoomId = new.onlineRoomId,
                onlineRedName = new.onlineRedName
            ) == new -> "payload_online_status"

            old.copy(pinned = new.pinned) == new ->
                "payload_pinned"

            else -> null
        }
    }

}
