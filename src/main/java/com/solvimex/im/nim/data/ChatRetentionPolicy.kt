/*
 * Holds at most one account's retention setting, turns it into a cutoff timestamp using the
 * trusted clock, and judges conversations against that cutoff. The comparison logic itself lives
 * in ChatRetentionRules.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.Utils
import com.solvimex.im.nim.message.IMConversation

/**
 * 聊天记录保留策略：按账号配置保留天数，并基于可信时间计算清理截止时间。
 */
object ChatRetentionPolicy {
    data class Selection(val account: String, val days: Int)

    /**
     * Volatile so a configure call on one thread is seen by cutoffFor on another.
     */
    @Volatile
    private var selection: Selection? = null

    fun configure(account: String, days: Int) {
        // An out-of-range value clears the selection. For example, configure("a", 7) sets null, so
        // cutoffFor returns null for every account.
        selection = account.takeIf { it.isNotBlank() && days in 10..30 }
            ?.let { Selection(it, days) }
    }

    fun cutoffFor(account: String): Long? {
        val current = selection ?: return null
        // Only the configured account gets a cutoff, and it is null while trusted time is unknown.
        if (account != current.account) return null
        val trustedNow = ChatRetentionClock.nowOrNull(Utils.getApp(), account)
        return ChatRetentionRules.cutoffFromTrustedTime(trustedNow, current.days)
    }

    fun isExpiredConversation(conversation: IMConversation, cutoff: Long): Boolean {
        // 保留会话中最后一条实际消息；仅更新未读/草稿等状态的 updateTime 不能让旧会话逃过清理。
        val latestMessageTime = maxOf(
            conversation.lastMessage?.sendTs ?: 0L,
            conversation.previewMessage?.sendTs ?: 0L
        ).takeIf { it > 0L }
        // If both send times are 0 or missing, latestMessageTime is null and the rule falls back
        // to the update and create times.
        return ChatRetentionRules.removeConversation(
            latestMessageTime,
            conversation.updateTime,
            conversation.createTime,
            cutoff
        )
    }
}
