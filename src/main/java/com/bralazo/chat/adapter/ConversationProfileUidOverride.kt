/*
 * Exposes a conversation item's userUid as a function value; the result may be null.
 */
package com.bralazo.chat.adapter

internal object ConversationProfileUidOverride : (ConversationAdaper.ConversationItem) -> String? {
    override fun invoke(item: ConversationAdaper.ConversationItem): String? {
        return item.userUid
    }
}
