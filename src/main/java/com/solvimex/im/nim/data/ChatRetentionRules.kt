/*
 * Pure arithmetic for retention: the cutoff timestamp and the per-conversation expiry test.
 */
package com.solvimex.im.nim.data

import java.util.concurrent.TimeUnit

object ChatRetentionRules {
    fun cutoffFromTrustedTime(trustedNow: Long?, days: Int): Long? =
        trustedNow?.takeIf { it > 0 && days > 0 }
            ?.minus(TimeUnit.DAYS.toMillis(days.toLong()))

    fun removeConversation(
        lastMessageTime: Long?,
        updateTime: Long?,
        createTime: Long?,
        cutoff: Long
    ): Boolean {
        val effectiveTime = lastMessageTime?.takeIf { it > 0L }
            ?: maxOf(updateTime ?: 0L, createTime ?: 0L)
        // An unknown time (0) is never removed, and a time equal to the cutoff is kept.
        return effectiveTime > 0L && effectiveTime < cutoff
    }
}
