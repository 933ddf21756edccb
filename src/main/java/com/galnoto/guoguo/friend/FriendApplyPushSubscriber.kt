/*
 * Reacts to friend-apply push events from EventBus for the signed-in account and works out which
 * peer each event concerns. Accept and delete events update the friend relation cache. An accept
 * also queues a local chat tip and a friend-list refresh. An apply event can show a floating
 * request card and then re-fetches the pending-apply count. Background work runs on an IO scope,
 * and each new event cancels and replaces the previous refresh or count job, so a burst of events
 * ends in one run after 300 ms. Nothing is received until start is called.
 */
package com.galnoto.guoguo.friend

import android.util.Log
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.FriendListRefreshEvent
import com.bralazo.chat.friend.FriendPendingApplyCountEvent
import com.bralazo.chat.friend.FriendRelationCache
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.entity.FriendApplyMessageEvent
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object FriendApplyPushSubscriber {

    /**
     * Ensures registration happens once, however often start is called.
     */
    private val started = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed child from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Read and replaced only inside onFriendApply, which runs on the main thread.
     */
    private var relationRefreshJob: Job? = null
    private var pendingCountJob: Job? = null
    /**
     * Serializes tip inserts so two calls for one event cannot both pass the duplicate check
     * before either writes.
     */
    private val acceptedTipMutex = Mutex()

    fun start() {
        if (started.compareAndSet(false, true)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendApply(event: FriendApplyMessageEvent) {
        val accountUid = UserUtils.getUserInfo().uid
        if (accountUid.isBlank()) return
        // The peer is whichever side is not this account. For example, to=A (this account) and
        // from=B gives B, and from=A with to=B also gives B. Events naming neither side, or this
        // account on both sides, are dropped.
        val peerUid = when {
            event.to == accountUid && event.from.isNotBlank() && event.from != accountUid -> event.from
            event.from == accountUid && event.to.isNotBlank() && event.to != accountUid -> event.to
            else -> return
        }

        if (event.action.equals("accept", true) || event.action.equals("delete", true)) {
            val added = event.action.equals("accept", true)
            FriendRelationCache.update(
                account = accountUid,
                peerUid = peerUid,
                mutual = added
            )
            // A delete event stops once the cache is updated.
            if (!added) return

            // A tip is added only when the peer sent the accept to this account, not when this
            // account accepted.
            if (event.to == accountUid && event.from == peerUid) {
                scope.launch {
                    runCatching {
                        insertAcceptedTip(event, accountUid, peerUid)
                    }.onFailure { throwable ->
                        Log.w("FriendApplyPush", "save accepted tip failed", throwable)
                    }
                }
            }
            // Cancelling here means rapid accepts collapse into one delayed refresh.
            relationRefreshJob?.cancel()
            relationRefreshJob = scope.launch {
                // Let an open friend list page refresh itself; otherwise sync from server.
                delay(300)
                // A login switch during the delay aborts the refresh.
                if (UserUtils.getUserInfo().uid != accountUid) return@launch
                val shouldStop = withContext(Dispatchers.Main) {
                    if (UserUtils.getUserInfo().uid != accountUid) {
                        true
                    } else {
                        val bus = EventBus.getDefault()
                        // If any subscriber listens for FriendListRefreshEvent, it is left to
                        // reload and the server fetch below is skipped.
                        if (bus.hasSubscriberForEvent(FriendListRefreshEvent::class.java)) {
                            bus.post(FriendListRefreshEvent)
                            true
                        } else {
                            false
                        }
                    }
                }
                // The fetched list is not used here, and any failure is swallowed by runCatching.
                if (!shouldStop && UserUtils.getUserInfo().uid == accountUid) {
                    runCatching {
                        FriendRepositoryProvider.repository.getFriends()
                    }
                }
            }
            return
        }

        // Only incoming applies go further; other actions and outgoing applies end here.
        if (!event.action.equals("apply", true)) return
        if (event.to != accountUid) return

        // A zero or negative sendTs falls back to the local clock.
        val applyTs = event.sendTs.takeIf { it > 0 } ?: System.currentTimeMillis()

        // The card uses the peer uid as its request id and shows only while popup seconds remain.
        if (event.remainingPopupSeconds > 0) {
            val request = FriendRequestItem(
                requestId = peerUid,
                actionUid = peerUid,
                user = FriendUser(
                    uid = peerUid,
                    nickname = event.name,
                    avatarUrl = event.avatar,
                    isDynamicAvatar = event.isDynamicAvatar,
                    isFriend = false
                ),
                createdAt = applyTs,
                floatingDurationSeconds = event.remainingPopupSeconds
            )
            OrderFloatingManager.addFriendRequest(request)
        }

        // Cancelled and relaunched on each apply, so only the last call in a burst reaches the
        // server.
        pendingCountJob?.cancel()
        pendingCountJob = scope.launch {
            // Asynchronously sync real pending count from server.
            delay(300)
            runCatching {
                FriendRepositoryProvider.repository.getPendingApplyCount()
            }.onSuccess { pendingCount ->
                if (UserUtils.getUserInfo().uid == accountUid) {
                    EventBus.getDefault().post(
                        FriendPendingApplyCountEvent(
                            count = pendingCount,
                            receivedAt = applyTs,
                            accountUid = accountUid
                        )
                    )
                }
            }
        }
    }

    suspend fun insertAcceptedTip(
        event: FriendApplyMessageEvent,
        accountUid: String,
        peerUid: String
    ) {
        acceptedTipMutex.withLock {
            // The key is the messageId, or else sendTs as text, or else the call aborts. For
            // example, a null messageId with sendTs 1700 gives "1700" and the tip id
            // "friend_accept_1700".
            val eventId = event.messageId?.takeIf { it.isNotBlank() }
                ?: event.sendTs.takeIf { it > 0 }?.toString()
                ?: return

            // Re-check login account before persistence.
            if (UserUtils.getUserInfo().uid != accountUid) return
            if (IMClientManager.instance.IMAccount != accountUid) return

            val dataManager = IMCoreKitManager.instance.getIMDataManager() ?: return
            if (!dataManager.checkAccountAvailable(accountUid, false)) return

            // Prefers an already persisted chat with the peer. Otherwise it needs a non-blank
            // event conversationId that ensureSingleChatSession reports as persisted.
            val resolvedConversationId = dataManager.findPersistedP2PConversationByPeer(peerUid, accountUid)
                ?: run {
                    val eventConversationId = event.conversationId?.takeIf { it.isNotBlank() } ?: return
                    val persisted = ConversationManager.ensureSingleChatSession(
                        conversationId = eventConversationId,
                        peerUid = peerUid,
                        expectedAccount = accountUid
                    )
                    if (!persisted) return
                    eventConversationId
                }
            // Re-check after async boundary.
            if (IMCoreKitManager.instance.getIMDataManager() !== dataManager) return
            if (!dataManager.checkAccountAvailable(accountUid, false)) return
            // Confirms the conversation block exists before writing a message into it.
            if (!dataManager.hasPersistedP2PConversationBlock(resolvedConversationId, peerUid, accountUid)) return
            if (UserUtils.getUserInfo().uid != accountUid) return
            if (IMClientManager.instance.IMAccount != accountUid) return

            // Deriving the id from the event makes a repeat of the same event hit the check below.
            val tipMessageId = "friend_accept_$eventId"
            // Idempotent check: avoid inserting the same tip twice.
            if (dataManager.getMessageBlock(resolvedConversationId, tipMessageId) != null) return

            val tipMessage = MessageBuilder.createTextTipsMessage(
                resolvedConversationId,
                "对方已经添加您为好友"
            )
            // Replaces the builder's id so the duplicate check and read-back find this tip.
            tipMessage.messageId = tipMessageId
            tipMessage.sender = accountUid
            tipMessage.receiver = peerUid
            tipMessage.chatType = ConversationType.P2P.value
            // Keeps the event time when it is positive, otherwise the builder's time stays.
            if (event.sendTs > 0) {
                tipMessage.sendTs = event.sendTs
            }
            tipMessage.resolveDirectionIfNeeded()
            dataManager.putMessageBlock(tipMessage)
            // Confirm persistence before dispatching UI update.
            if (dataManager.getMessageBlock(resolvedConversationId, tipMessageId) == null) return
            if (UserUtils.getUserInfo().uid != accountUid) return
            if (IMClientManager.instance.IMAccount != accountUid) return
            if (IMCoreKitManager.instance.getIMDataManager() !== dataManager) return
            // If there is no dispatcher, the tip stays stored but is not dispatched.
            IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMessage(listOf(tipMessage))
        }
    }
}
