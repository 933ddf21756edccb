/*
 * Loads the summary of one fixed system conversation on the IO dispatcher and hands it to the
 * friend list fragment. The result is dropped if the signed-in user changed during loading.
 * Otherwise it is stored and rendered, unless applyGlobalSystemMessageSnapshot returns true.
 */
package com.bralazo.chat.fragment

import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.utils.ConversationPreviewFormatter
import com.solvimex.im.nim.IMClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FriendListFragment.loadSystemMessageSummary(
    accountUid: String
) {
    val summary = withContext(Dispatchers.IO) {
        val conversation = IMClientManager.instance.conversationService
            .getConversationByIdBlock("a0000001", false)
        val text = ConversationPreviewFormatter.parse(conversation?.previewContent, conversation?.previewMessage?.type,
            conversation?.previewMessage?.content, !conversation?.previewContent.isNullOrEmpty())
        // Falls back from the preview message's send time to the last message's, then to the
        // update time, then to 0, so a missing conversation gives timestamp 0 and unread count 0.
        val timestamp = conversation?.previewMessage?.sendTs
            ?: conversation?.lastMessage?.sendTs
            ?: conversation?.updateTime
            ?: 0L
        val unreadCount = conversation?.unReadCount ?: 0
        FriendListFragment.SystemMessageSummary(
            text,
            timestamp,
            unreadCount
        )
    }
    // The account may have changed while the summary was loading.
    if (UserUtils.getUserInfo().uid != accountUid) return
    lastSystemMessageSummary = summary
    if (!applyGlobalSystemMessageSnapshot()) {
        renderSystemMessageSummary(summary)
    }
}
