/*
 * Deletes one fixed IM conversation once per logged-in user, storing a flag keyed by version and
 * uid so later calls return early.
 */
package com.bralazo.chat.friend

import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

import com.solvimex.im.nim.IMClientManager

/**
 * 一次性删除旧的官方公告会话，每个用户只执行一次。
 */
object FriendConversationMigration {

    private const val VERSION = 1

    fun runOnce() {
        val uid = UserUtils.getUserInfo().uid
        if (uid.isEmpty()) return
        // Raising VERSION produces a new key, so the deletion runs again for every user.
        val key = "friend_official_announcement_migration_${VERSION}_$uid"
        if (MmkvHelper.getBool(key)) return
        // 仅在删除成功后标记完成——失败时保持待重试。
        val res = runCatching {
            IMClientManager.instance.conversationService
                .deleteConversation("a0000003", true)
        }
        if (res.isSuccess) {
            MmkvHelper.put(key, true)
        }
    }
}
