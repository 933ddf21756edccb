/*
 * Looks up the conversation's cached user on the IO dispatcher. If the clicked account is still
 * current, it forwards the conversation id, the user's name and uid, and a fixed source tag to
 * goChatActivity.
 */
package com.bralazo.chat.fragment

import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.utils.UserCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConversationFragment.onItemClickCoroutine(
    clickAccountUid: String,
    goChatActivity: (conversationId: String?, name: String?, uid: String?, form: String?) -> Unit,
    imConversation: IMConversation
) {
    val dbUser = withContext(Dispatchers.IO) {
        // 获取会话数据的 userBean
        UserCacheManager.getDbUserByConversaionId(imConversation.conversationId, clickAccountUid)
    }
    if (!isPresenterAccountCurrent(clickAccountUid)) return
    // A missing cached user passes null name and uid.
    goChatActivity(
        imConversation.conversationId,
        dbUser?.name,
        dbUser?.uid,
        "etDbUserByConversaionId"
    )
}
