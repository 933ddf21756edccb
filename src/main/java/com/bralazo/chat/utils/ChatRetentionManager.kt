/*
 * Runs a local chat history cleanup for the signed-in account that is meant to finish once per
 * day, triggered when any activity resumes and when a chat window closes. request only goes ahead
 * if the clock can be read, the stored completion value does not mark today as done, a 30-minute
 * retry throttle allows it, and no other cleanup is running; it then launches runCleanup on an IO
 * scope. runCleanup waits for the IM data layer, has the SDK delete expired conversations, reports
 * an audit summary, records or withholds completion, and finally prunes cached users. Shared
 * mutable state is guarded by lock, and install must run first because request returns early
 * without appContext.
 */
package com.bralazo.chat.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import cn.calravio.common.utils.ChatRetentionSettings
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

import com.bralazo.chat.friend.FriendRelationCache
import com.bralazo.chat.manager.UnreadCountManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.ChatRetentionActiveConversations
import com.solvimex.im.nim.data.ChatRetentionClock
import com.solvimex.im.nim.data.ChatRetentionDailyGate
import com.solvimex.im.nim.data.ChatRetentionPolicy
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.utils.UserCacheManager

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import org.greenrobot.eventbus.EventBus

/**
 * 回到前台和关闭聊天窗口时触发的本地聊天记录维护任务，每个自然日完成一次清理。
 */
object ChatRetentionManager {
    /**
     * The stored value under this prefix plus the account uid is the daily gate's completion key
     * for the last fully finished cleanup; removing it lets the next request run again.
     */
    private const val DONE_KEY_PREFIX = "chat_retention_done_v3_"
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later cleanups can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    /**
     * Entries are "account:conversationId" for chats that were open across a cleanup; closing one
     * of them triggers a forced rerun.
     */
    private val deferredChats = mutableSetOf<String>()
    /**
     * Together with lastAttemptDay this throttles retries per account; the throttle only applies
     * while the stored day key matches the current one.
     */
    private val lastAttemptAt = mutableMapOf<String, Long>()
    private val lastAttemptDay = mutableMapOf<String, String>()

    @Volatile
    private var appContext: Context? = null
    private var foregroundListenerInstalled = false
    /**
     * Empty when idle, so at most one cleanup runs at a time across all accounts.
     */
    private var runningAccount = ""
    /**
     * Set when a forced request, or a request for another account, arrives during a run; read and
     * reset in the run's finally block.
     */
    private var rerun = false
    private var clockSyncInFlight = false
    private var lastClockSyncAttemptAt = 0L

    fun request(force: Boolean = false) {
        val context = appContext ?: return
        val account = UserUtils.getUserInfo().uid
        if (account.isNullOrBlank()) return
        val days = ChatRetentionSettings.effectiveDays()
        ChatRetentionPolicy.configure(account, days)
        if (UserUtils.getUserInfo().uid != account) return
        // A null time means the clock cannot be used yet, so a clock sync is scheduled and this
        // request is dropped; the sync calls request again afterwards.
        val now = ChatRetentionClock.nowOrNull(context, account) ?: run {
            retryClockSync(context, account)
            return
        }
        synchronized(lock) {
            if (runningAccount.isNotEmpty()) {
                // Non-forced requests for the running account are dropped without queuing a rerun.
                if (force || runningAccount != account) rerun = true
                return
            }
            val day = ChatRetentionDailyGate.completionKey(now, days)
            val key = completionKey(account)
            val storedDone = MmkvHelper.getString(key, "") ?: ""
            // If the stored value already counts as completed but differs from today's key, it is
            // rewritten to today's key.
            if (ChatRetentionDailyGate.isCompleted(storedDone, now, days)) {
                if (storedDone != day) {
                    MmkvHelper.put(key, day)
                }
                return
            }
            val elapsedNow = SystemClock.elapsedRealtime()
            // Example: an attempt at 10:00 blocks another non-forced attempt at 10:20 with the
            // same day key, but one at 10:31, or one after the day key changes, goes ahead; force
            // skips this check.
            if (!force && lastAttemptDay[account] == day) {
                val last = lastAttemptAt[account]
                if (last != null && elapsedNow - last < 30 * 60 * 1000L) return
            }
            lastAttemptAt[account] = elapsedNow
            lastAttemptDay[account] = day
            runningAccount = account
        }
        scope.launch {
            try {
                runCleanup(context, account, days)
            } catch (e: Exception) {
                Log.w("ChatRetention", "maintenance failed account=$account", e)
            } finally {
                // Runs even on failure or cancellation, so runningAccount is always cleared; the
                // rerun flag is read and reset under the lock, and the follow-up request is forced
                // so it skips the throttle.
                val shouldRerun = synchronized(lock) {
                    runningAccount = ""
                    rerun.also { rerun = false }
                }
                if (shouldRerun) request(force = true)
            }
        }
    }

    /**
     * Allows at most one sync in flight and at most one attempt every 30 minutes; a zero timestamp
     * means no attempt yet.
     */
    private fun retryClockSync(context: Context, account: String) {
        val now = SystemClock.elapsedRealtime()
        val start = synchronized(lock) {
            if (clockSyncInFlight || (lastClockSyncAttemptAt > 0 && now - lastClockSyncAttemptAt < 30 * 60 * 1000L)) {
                false
            } else {
                clockSyncInFlight = true
                lastClockSyncAttemptAt = now
                true
            }
        }
        if (!start) return
        scope.launch {
            try {
                ChatRetentionClock.ensureOfficialNtpSyncedWindow(context, 20_000)
            } finally {
                synchronized(lock) { clockSyncInFlight = false }
            }
            // Requests again whatever the sync outcome; if the clock is still unusable, request
            // lands back here and the 30-minute limit prevents a tight loop.
            if (UserUtils.getUserInfo().uid == account) request(force = true)
        }
    }

    private fun reportRetentionCleanup(
        account: String,
        cleanupStartedAt: Long,
        days: Int,
        completion: RetentionCompletion?,
        records: RetentionAuditSnapshot
    ) {
        // The date is rendered in the Asia/Shanghai zone whatever the device zone is.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val cleanupDate = format.format(Date(cleanupStartedAt))
        // A negative count means the SDK could not report the remaining conversations.
        val remaining = completion?.recentConversationCount?.takeIf { it >= 0 }?.toString() ?: "unknown"
        // The status is "完成" only when the SDK finished and reported success; a timed-out run has
        // a null completion, so it is "未完成" with remaining "unknown".
        IMAccountDataDiagnostics.reportMaintenance(
            "本地私聊记录清理",
            if (completion?.success == true) "完成" else "未完成",
            mapOf(
                "account_uid" to account,
                "cleanup_date" to cleanupDate,
                "retention_days" to days.toString(),
                "deleted_conversation_count" to records.deletedConversationCount.toString(),
                "remaining_conversation_count" to remaining,
                "deleted_message_count" to records.deletedMessageCount.toString(),
                "changed_conversation_count" to records.changedConversationCount.toString(),
                "detail_conversation_count" to records.detailConversationCount.toString(),
                "omitted_conversation_count" to records.omittedConversationCount.toString(),
                "details" to records.details
            )
        )
    }

    private suspend fun runCleanup(context: Context, account: String, days: Int) {
        val dataManager = waitForDataManager(account)
        // The data layer was not ready within about 10 seconds, so the throttle is cleared to let
        // the next resume retry at once.
        if (dataManager == null) {
            synchronized(lock) {
                lastAttemptAt.remove(account)
                lastAttemptDay.remove(account)
            }
            return
        }
        // This start time, not the finish time, becomes the stored completion key.
        val cleanupStartedAt = ChatRetentionClock.nowOrNull(context, account) ?: return
        val chatsBeforeCleanup = ChatRetentionActiveConversations.snapshot(account)
        // Loading friend relations overlaps the cleanup and is only awaited before pruning.
        val friendsReady = scope.async { FriendRelationCache.ensureLoaded(account) }
        val auditAccumulator = RetentionAuditAccumulator()
        // After 10 minutes the call returns null; the isActive check stops a late callback from
        // resuming a cancelled continuation.
        val completion = withTimeoutOrNull(10 * 60 * 1000L) {
            suspendCancellableCoroutine { continuation ->
                IMCoreKitManager.instance.cleanupExpiredConversationsAndMessages(
                    scope, days,
                    { success, retainedIds, removedIds, recentConversationCount ->
                        if (continuation.isActive) {
                            continuation.resume(
                                RetentionCompletion(
                                    success,
                                    retainedIds,
                                    removedIds,
                                    recentConversationCount
                                )
                            )
                        }
                    },
                    auditAccumulator::add
                )
            }
        }
        // Reporting happens before the success and account checks, so failed and timed-out runs
        // are reported too.
        reportRetentionCleanup(
            account = account,
            cleanupStartedAt = cleanupStartedAt,
            days = days,
            completion = completion,
            records = auditAccumulator.snapshot()
        )
        // A failed run, a user switch or an unavailable account leaves completion unrecorded, and
        // the throttle stays in place.
        if (completion?.success != true || UserUtils.getUserInfo().uid != account ||
            !dataManager.checkAccountAvailable(account, false)
        ) {
            return
        }

        // Chats open before or after the cleanup keep the day from being marked done; they are
        // deferred so closing one reruns the cleanup.
        val chatsAcrossCleanup = chatsBeforeCleanup + ChatRetentionActiveConversations.snapshot(account)
        synchronized(lock) {
            chatsAcrossCleanup.forEach { deferredChats.add("$account:$it") }
        }
        if (chatsAcrossCleanup.isNotEmpty()) {
            MmkvHelper.remove(completionKey(account))
        } else {
            MmkvHelper.put(completionKey(account), ChatRetentionDailyGate.completionKey(cleanupStartedAt, days))
        }
        EventBus.getDefault().post(ChatRetentionFinishedEvent(account))
        UnreadCountManager.refreshFromImSdkWithRetry(true)

        // Pruning needs the mutual friend list; if loading failed or it is absent, the cached
        // users are left alone.
        if (!friendsReady.await()) return
        val friendUids = FriendRelationCache.mutualUids(account) ?: return
        val pruneNow = ChatRetentionClock.nowOrNull(context, account) ?: return
        // Example: with days = 7 the cutoff is the current time minus 604,800,000 ms.
        UserCacheManager.pruneUnusedUsers(
            accountUid = account,
            retainedConversationIds = completion.retainedIds,
            removedConversationIds = completion.removedIds,
            friendUids = friendUids,
            cutoffTime = pruneNow - days * DAY_MS
        )
    }

    /**
     * Polls up to 20 times at 500 ms, about 10 seconds, and stops early if the signed-in user
     * changes; the manager must accept the account, be readable, and the IM client must be logged
     * in as the same account.
     */
    private suspend fun waitForDataManager(account: String): IMDataManager? {
        repeat(20) {
            if (UserUtils.getUserInfo().uid != account) return null
            val dataManager = IMCoreKitManager.instance.imDataManager
            if (dataManager?.checkAccountAvailable(account, false) == true &&
                dataManager.isReadyForRead() &&
                IMClientManager.instance.IMAccount == account
            ) return dataManager
            delay(500)
        }
        return null
    }

    /**
     * appContext is set on every call with an Application context, but the lifecycle callbacks are
     * registered only once.
     */
    fun install(context: Context) {
        val app = context.applicationContext as? Application ?: return
        appContext = app
        synchronized(lock) {
            if (foregroundListenerInstalled) return
            foregroundListenerInstalled = true
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            // Every resume makes a non-forced request, and the gates in request turn most of them
            // into no-ops.
            override fun onActivityResumed(activity: Activity) = request()
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    fun onChatClosed(account: String, conversationId: String) {
        val deferred = synchronized(lock) {
            // A forced request follows if this chat was deferred or this account's cleanup is
            // running; in the second case request only sets the rerun flag.
            deferredChats.remove("$account:$conversationId") || runningAccount == account
        }
        if (deferred && UserUtils.getUserInfo().uid == account) request(force = true)
    }

    private fun completionKey(account: String) = DONE_KEY_PREFIX + account

}
