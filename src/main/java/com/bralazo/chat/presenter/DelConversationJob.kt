/*
 * Deletes a conversation's cached user data, but only while the account and session are still
 * current.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.utils.UserCacheManager

/**
 * 删除会话时清理该会话对应的用户缓存（仅当账号与会话号仍为当前时）
 */
internal fun delConversationJob(
    session: Long?,
    account: String,
    conversationId: String
) {
    // A null session counts as stale, so nothing is deleted.
    if (session == null || !UserCacheManager.isCurrent(account, session)) {
        return
    }
    UserCacheManager.delUserByConversationId(conversationId)
}
