/*
 * Opens the chat screen for a reminder's candidate. It reuses a known conversation id or requests
 * one, then checks that nothing changed during the wait before routing with the id, uid and
 * nickname.
 */
package com.galnoto.guoguo.message

import android.app.Activity

import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun openFriendChatAction(
    item: MessageReminderManager.Resolved,
    account: String,
    created: Activity
) {
    val initialConversationId = if (item.candidate.conversationId.isNotBlank()) {
        item.candidate.conversationId
    } else {
        // Waits at most 5000 ms. A timeout gives null, which becomes blank and stops below.
        withTimeoutOrNull(5000L) { conversationIdWithContext(item) }.orEmpty()
    }
    if (initialConversationId.isBlank()) return
    // Navigation is dropped if the logged-in account changed, another activity came to the front,
    // or this one is closing.
    if (account != UserUtils.getUserInfo().uid) return
    if (MessageReminderManager.foregroundActivity?.get() !== created) return
    if (created.isFinishing || created.isDestroyed) return
    ARouter.getInstance()
        .build("/module_chat/chat_activity")
        .withString("params_conversation_id", initialConversationId)
        .withString("params_uid", item.candidate.uid)
        .withString("params_page_source", "friend")
        .withString("params_nickname", item.profile.name)
        .withBoolean("params_chat_is_sayhello", false)
        .navigation(created)
}
