/*
 * Gives a function value that maps each conversation item to an order version by passing its
 * userTimestamp through UserProfilePolicy.orderVersion.
 */
package com.bralazo.chat.adapter

import com.solvimex.im.nim.utils.UserProfilePolicy

internal object ConversationProfileTimestampOverride : (ConversationAdaper.ConversationItem) -> Long {
    override fun invoke(item: ConversationAdaper.ConversationItem): Long {
        return UserProfilePolicy.orderVersion(item.userTimestamp)
    }
}
