/*
 * Merges retention-deletion records into per-conversation totals and a size-capped text report,
 * then returns a one-time snapshot. add folds consecutive records with the same conversationId
 * into one pending entry. That entry is written out when the id changes, when a record is marked
 * finished, or at snapshot. Both public methods are synchronized on the instance, and snapshot
 * closes the accumulator so any later add call is ignored.
 */
package com.bralazo.chat.utils

import com.solvimex.im.nim.data.ChatRetentionDeletion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class RetentionAuditAccumulator {
    /**
     * SimpleDateFormat is not thread-safe; it is reached only through flushPending inside the
     * synchronized methods, and its fixed zone keeps dates independent of the device zone.
     */
    private val formatter =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
    private val details = StringBuilder()

    private var pending: RetentionConversationAudit? = null
    private var deletedConversationCount = 0
    private var deletedMessageCount = 0
    private var changedConversationCount = 0
    private var detailConversationCount = 0
    private var omittedConversationCount = 0
    private var closed = false

    @Synchronized
    fun add(records: List<ChatRetentionDeletion>) {
        if (closed) return
        for (record in records) {
            // Grouping relies on each conversation's records arriving consecutively: ids A, B, A
            // flush A twice and raise changedConversationCount to three.
            if (pending?.conversationId != record.conversationId) {
                flushPending()
                pending = RetentionConversationAudit(record.conversationId)
                changedConversationCount++
            }
            val current = pending ?: continue
            current.deletedMessageCount += record.deletedMessageCount
            deletedMessageCount += record.deletedMessageCount
            // This guard counts each pending conversation as deleted at most once, however many of
            // its records report deletion.
            if (record.conversationDeleted && !current.conversationDeleted) {
                current.conversationDeleted = true
                deletedConversationCount++
            }
            // Times of zero or below are ignored, and the range only widens: an earliest time of
            // 200 followed by 100 becomes 100.
            record.earliestDeletedMessageTime?.takeIf { it > 0L }?.let {
                current.earliestDeletedMessageTime = current.earliestDeletedMessageTime
                    ?.let { existing -> minOf(existing, it) }
                    ?: it
            }
            record.latestDeletedMessageTime?.takeIf { it > 0L }?.let {
                current.latestDeletedMessageTime = current.latestDeletedMessageTime
                    ?.let { existing -> maxOf(existing, it) }
                    ?: it
            }
            // These two values are overwritten rather than summed, so the last record for the
            // conversation wins.
            current.currentLatestMessageTime = record.currentLatestMessageTime?.takeIf { it > 0L }
            current.remainingMessageCount = record.remainingMessageCount
            if (record.conversationFinished) flushPending()
        }
    }

    @Synchronized
    fun snapshot(): RetentionAuditSnapshot {
        // The flush runs before closing, so a second snapshot call returns the same totals.
        flushPending()
        closed = true
        return RetentionAuditSnapshot(
            deletedConversationCount = deletedConversationCount,
            deletedMessageCount = deletedMessageCount,
            changedConversationCount = changedConversationCount,
            detailConversationCount = detailConversationCount,
            omittedConversationCount = omittedConversationCount,
            details = details.toString()
        )
    }

    private fun flushPending() {
        val item = pending ?: return
        pending = null
        val firstDate = formatDate(item.earliestDeletedMessageTime)
        val lastDate = formatDate(item.latestDeletedMessageTime)
        // When both ends fall on the same day, one date is printed; a missing time prints
        // formatDate's fallback text on its side.
        val datePart = if (firstDate == lastDate) firstDate else "$firstDate 至 $lastDate"
        // The latest remaining time is shown only when its raw millisecond value differs from the
        // latest deleted time.
        val currentLatest = item.currentLatestMessageTime
            ?.takeUnless { it == item.latestDeletedMessageTime }
            ?.let(::formatDate)
        val line = buildString {
            append("会话id:")
            append(item.conversationId.take(128))
            append(" 消息")
            append(item.deletedMessageCount + item.remainingMessageCount)
            append("条")
            append("｜删除")
            append(item.deletedMessageCount)
            append("条（")
            append(datePart)
            append("）")
            append("｜剩余")
            append(item.remainingMessageCount)
            append("条")
            if (currentLatest != null) {
                append("（最新 ")
                append(currentLatest)
                append("）")
            }
            if (item.conversationDeleted) {
                append("｜会话已删除")
            }
        }
        // A line is added only while the report, including its newline, stays within 60,000
        // characters. A line that does not fit is counted as omitted, but a shorter later line may
        // still be added.
        if (details.length + line.length + 1 <= 60_000) {
            if (details.isNotEmpty()) details.append('\n')
            details.append(line)
            detailConversationCount++
        } else {
            omittedConversationCount++
        }
    }

    private fun formatDate(value: Long?): String = value?.let { formatter.format(Date(it)) } ?: "未知"
}
