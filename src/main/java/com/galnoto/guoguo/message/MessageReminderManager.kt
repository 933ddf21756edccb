/*
 * Collects reminder candidates from IM conversation changes and starts one resolver coroutine at a
 * time to turn them into popups on the current page. The observer posts to the main looper, and
 * the scope uses Dispatchers.Main, so candidates, flags and the popup view are only touched on the
 * main thread. The candidate list, accountUid, generation, priorityBlocked and foregroundActivity
 * are shared by all of these steps. init must run first, because it alone registers the
 * conversation observer, the priority listener and the lifecycle callbacks. showMessage adds one
 * view to the page's content frame, and removeCurrent takes it out again on tap, timeout, pause or
 * account change.
 */
package com.galnoto.guoguo.message

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.calravio.common.BaseApplication
import cn.calravio.common.banner.NotificationPriorityCoordinator
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.FriendRelationCache
import com.galnoto.guoguo.R
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 好友新消息提醒：a friend's new private message, while the app is in front on a page other than
 * the chat and the start pages, shows a short popup at the top of that page; tapping it opens the
 * chat with that friend. One popup at a time, the newest message first; order popups and the
 * runway take precedence (NotificationPriorityCoordinator).
 */
object MessageReminderManager {

    /** A friend's conversation that has something new; [requiresUnread] rechecks the unread count before showing. */
    class Candidate(
        val uid: String,
        val conversationId: String,
        val time: Long,
        val generic: Boolean = false,
        var requiresUnread: Boolean = true
    )

    /**
     * Name and avatar shown in the popup; isDynamicAvatar is passed through to
     * GlideUtils.loadAvatar.
     */
    class Profile(val name: String, val avatar: String, val isDynamicAvatar: Boolean)

    /**
     * A candidate paired with the profile it resolved to, ready for showMessage and the tap
     * action.
     */
    class Resolved(val candidate: Candidate, val profile: Profile)

    /**
     * How long a popup stays before the delayed removal in showMessage fires.
     */
    private const val SHOW_MILLIS = 4000L

    /** Pages where no reminder shows: the start and login pages, and the chat itself. */
    private val blockedPages = setOf(
        "SplashActivity", "LoginActivity", "LoginByPhoneActivity", "LoginByPhoneVerificationCodeActivity",
        "LoginBySelectAccountActivity", "LoginByAccountActivity", "PerfectInfoActivity", "ChatActivity"
    )

    /**
     * Used for the hop from the IM callback to the main thread and for the timed removal of
     * popups.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed child, such as a tap action, from cancelling the resolver or
     * later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * At most one resolver is active; startResolver returns while this job is active.
     */
    private var resolverJob: Job? = null
    /**
     * The popup currently attached, or null; showMessage and removeCurrent keep exactly one at a
     * time.
     */
    private var current: View? = null
    /**
     * Makes init idempotent, so the observer, listener and callbacks are each registered once.
     */
    private var inited = false

    /**
     * Holds at most one candidate per conversation, because onConversation removes the old entry
     * before adding.
     */
    internal val candidates = mutableListOf<Candidate>()
    /**
     * Orders by message time ascending, oldest first.
     */
    internal val candidateOrder: Comparator<Candidate> = compareBy { it.time }
    /**
     * startResolver hands the incremented value to the new loop as its token. stopResolving
     * increments it without starting a loop, so the last token handed out no longer matches.
     */
    internal var generation = 0L
    /**
     * Starts empty, so the first conversation event always takes the account-change branch.
     */
    internal var accountUid = ""
    internal var priorityBlocked = false
    /**
     * Weak, so a page that has finished is not kept alive by this object. Paused pages are cleared
     * from it explicitly.
     */
    internal var foregroundActivity: WeakReference<Activity>? = null

    private val conversationObserver = object : IMCustomObserver<IMConversation, String>() {
        override fun onEvent(event: IMConversation) {
            // Events are posted, never handled inline, so each one is processed on the main thread
            // after the current message.
            main.post { onConversation(event) }
        }
    }

    fun init() {
        if (inited) return
        inited = true
        IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, true)
        NotificationPriorityCoordinator.addListener(PriorityListener)
        BaseApplication.applicationContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                foregroundActivity = WeakReference(activity)
                // The resumed page is recorded even when it is a blocked page, so that pages where
                // no popup may show are known. Only allowed pages restart the resolver.
                if (isAllowed(activity)) startResolver()
            }

            override fun onActivityPaused(activity: Activity) {
                // The identity check means that a pause from any page other than the recorded one
                // leaves the popup and the resolver untouched.
                if (foregroundActivity?.get() === activity) {
                    clearPopups()
                    foregroundActivity = null
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun onConversation(conversation: IMConversation) {
        // This check runs before the filters below, so signing out (an empty uid) also clears the
        // previous account's candidates and popup.
        val account = UserUtils.getUserInfo().uid
        if (account != accountUid) {
            // Another account signed in: the previous one's reminders are dropped.
            stopResolving()
            candidates.clear()
            removeCurrent()
            accountUid = account
        }
        // Only incoming P2P conversations with a positive unread count become candidates.
        if (account.isEmpty() || conversation.type != ConversationType.P2P || conversation.unReadCount <= 0) return
        val message = conversation.lastMessage ?: return
        if (message.isSelfSend() || message.sender.isEmpty()) return
        // Each newer message in the same conversation replaces its candidate. Two messages in one
        // chat leave one candidate, carrying the later update time.
        candidates.removeAll { it.conversationId == conversation.conversationId }
        candidates.add(Candidate(message.sender, conversation.conversationId, message.getUpdateTime()))
        // When a priority popup holds the screen or the page is not allowed, the candidate just
        // waits until a later resume or event restarts the resolver.
        if (!priorityBlocked && isAllowed(foregroundActivity?.get())) startResolver()
    }

    internal fun isAllowed(activity: Activity?): Boolean {
        // Finishing or destroyed pages never get a popup, even if they are still recorded as
        // foreground.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return false
        return UserUtils.isLogined() && activity.javaClass.simpleName !in blockedPages
    }

    /**
     * Reads true when the setting has never been stored.
     */
    internal fun notificationsEnabled(): Boolean = MmkvHelper.getBool("receive_message_notification", true)

    internal suspend fun isListedFriend(account: String, uid: String): Boolean {
        // The relation cache is loaded for the account before it is queried.
        FriendRelationCache.ensureLoaded(account)
        return FriendRelationCache.isListed(account, uid)
    }

    internal fun isCachedListedFriend(uid: String): Boolean = FriendRelationCache.isListed(accountUid, uid)

    internal suspend fun isUnread(account: String, candidate: Candidate): Boolean = withContext(Dispatchers.IO) {
        // Gives false if the IM client has switched to another account since the candidate was
        // taken. It also gives false if the lookup throws or finds no conversation.
        if (IMClientManager.instance.IMAccount != account) return@withContext false
        val conversation = runCatching {
            IMClientManager.instance.conversationService.getConversationByIdBlock(candidate.conversationId)
        }.getOrNull()
        (conversation?.unReadCount ?: 0) > 0
    }

    /** The friend's name and avatar: from the IM user cache, else from the server. */
    internal suspend fun resolveProfile(account: String, candidate: Candidate): Profile? {
        val cached = withContext(Dispatchers.IO) { resolveProfileHydrate(candidate, account) }
        // A cached entry with a blank name does not count, and the server is asked instead.
        if (cached != null && cached.name.isNotBlank()) return Profile(cached.name, cached.avatarUrl, cached.isDynamicAvatar)
        // With no cache session for the account there is nothing to fetch against, so no profile
        // is returned.
        val session = com.solvimex.im.nim.utils.UserCacheManager.generationFor(account) ?: return null
        return resolveProfileFetchOnIo(candidate, account, session)
    }

    internal fun startResolver() {
        if (priorityBlocked || resolverJob?.isActive == true || candidates.isEmpty()) return
        // The account is captured here, so the loop keeps working for the account it was started
        // under even if accountUid changes.
        val token = ++generation
        val account = accountUid
        resolverJob = scope.launch { startResolverLoop(token, account) }
    }

    internal fun stopResolving() {
        // The increment happens even when no job exists, so no token handed out earlier matches
        // any more.
        generation++
        resolverJob?.cancel()
        resolverJob = null
    }

    internal fun showMessage(item: Resolved) {
        val activity = foregroundActivity?.get() ?: return
        // Any popup already shown is replaced, not stacked.
        removeCurrent()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The view is inflated without attaching, then added below with top gravity, which pins it
        // to the top of the content frame.
        val view = LayoutInflater.from(activity).inflate(R.layout.app_message_reminder, content, false)
        GlideUtils.loadAvatar(view.findViewById<ImageView>(R.id.reminderAvatar)!!, item.profile.avatar, item.profile.isDynamicAvatar)
        view.findViewById<TextView>(R.id.reminderName)!!.text = item.profile.name
        val account = accountUid
        // A tap removes the popup first, then runs the open-chat action with the account and page
        // captured when the popup was shown.
        view.setOnClickListener {
            removeCurrent()
            scope.launch { openFriendChatAction(item, account, activity) }
        }
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        current = view
        // The identity check stops an older timer from removing a newer popup. For example, a
        // popup shown 3s after another survives the first one's 4s timer.
        main.postDelayed({ if (current === view) removeCurrent() }, SHOW_MILLIS)
    }

    internal fun removeCurrent() {
        // Does nothing when no popup is shown, or when its view has already left its parent.
        current?.let { (it.parent as? ViewGroup)?.removeView(it) }
        current = null
    }

    internal fun clearPopups() {
        stopResolving()
        removeCurrent()
    }
}
