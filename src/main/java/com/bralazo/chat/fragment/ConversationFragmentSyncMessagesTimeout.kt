package com.bralazo.chat.fragment

import android.util.Log
import cn.calravio.common.utils.UserUtils
import kotlinx.coroutines.delay

internal suspend fun syncMessagesTimeout(
    generation: Long,
    fragment: ConversationFragment,
    accountUid: String
) {
    delay(120_000)
    // This only acts when the same sync generation and account are still in flight after 120
    // seconds.
    if (generation != fragment.syncGeneration || fragment.syncInFlightAccount != accountUid) return
    Log.w("ConversationFragment_", "message sync timeout account=$accountUid")
    fragment.syncInFlightAccount = null
    // Reloads only while the view exists and the same user is logged in.
    if (fragment.binding != null &&
        UserUtils.getUserInfo().uid == accountUid
    ) {
        fragment.loadLocalConversations()
    }
}
