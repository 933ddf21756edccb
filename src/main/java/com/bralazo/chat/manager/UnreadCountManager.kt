package com.bralazo.chat.manager

import cn.calravio.common.core.data.ModifyP2PMessageCountEvent
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.FriendPendingApplyCountEvent
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 全局未读数：私聊会话未读总数（含系统消息会话）与待处理好友申请数。
 * The private-message total is read from the IM local conversations of the signed-in account and
 * posted as a sticky ModifyP2PMessageCountEvent; it is kept per account in MMKV.
 */
object UnreadCountManager {
    private const val RETRY_TIMES = 10
    private const val RETRY_DELAY_MS = 500L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var refreshJob: Job? = null
    private var friendApplyJob: Job? = null

    private val conversationObserver = object : IMCustomObserver<IMConversation, String>() {
        override fun onEvent(event: IMConversation) {
            refreshFromImSdkWithRetry(false)
        }

        override fun onCustomEvent(action: String, event: List<String>) {
            refreshFromImSdkWithRetry(false)
        }
    }

    private fun p2pUnreadKey(uid: String) = "p2p_unread_$uid"

    fun init() {
        refreshFromImSdkWithRetry(true)
        refreshPendingFriendApplyCount()
    }

    /**
     * Called on an account switch: stops the running counts and drops the sticky total, so the
     * next account starts from its own numbers.
     */
    fun release() {
        refreshJob?.cancel()
        friendApplyJob?.cancel()
        refreshJob = null
        friendApplyJob = null
        EventBus.getDefault().removeStickyEvent(ModifyP2PMessageCountEvent::class.java)
    }

    /**
     * Recounts the unread messages from the IM local data. Until the IM data of the signed-in
     * account can be read, it retries RETRY_TIMES times, RETRY_DELAY_MS apart; force restarts a
     * count already running.
     */
    fun refreshFromImSdkWithRetry(force: Boolean) {
        if (!force && refreshJob?.isActive == true) return
        refreshJob?.cancel()
        val accountUid = UserUtils.getUserInfo().uid
        if (accountUid.isEmpty()) return
        refreshJob = scope.launch {
            repeat(RETRY_TIMES) {
                val total = countP2PUnread(accountUid)
                if (total != null) {
                    if (UserUtils.getUserInfo().uid != accountUid) return@launch
                    MmkvHelper.put(p2pUnreadKey(accountUid), total)
                    EventBus.getDefault().postSticky(ModifyP2PMessageCountEvent(total, accountUid))
                    return@launch
                }
                delay(RETRY_DELAY_MS)
            }
        }
    }

    /**
     * The system-message page was opened from the list: its conversation is read, so the total
     * drops by the count the row showed.
     */
    fun markSystemMessagesRead(accountUid: String, unReadCount: Int) {
        if (accountUid.isEmpty() || UserUtils.getUserInfo().uid != accountUid || unReadCount <= 0) return
        scope.launch {
            if (IMClientManager.instance.IMAccount == accountUid) {
                IMClientManager.instance.conversationService
                    .clearUnreadCountBlock(ConversationUtils.SYSTEM_CONVERSAITON_ID)
            }
            refreshFromImSdkWithRetry(true)
        }
    }

    /**
     * Asks the server for the pending friend applications and posts the count.
     */
    fun refreshPendingFriendApplyCount() {
        val accountUid = UserUtils.getUserInfo().uid
        if (accountUid.isEmpty()) return
        friendApplyJob?.cancel()
        friendApplyJob = scope.launch {
            runCatching { FriendRepositoryProvider.repository.getPendingApplyCount() }
                .onSuccess { count ->
                    if (UserUtils.getUserInfo().uid == accountUid) {
                        EventBus.getDefault().post(
                            FriendPendingApplyCountEvent(count, System.currentTimeMillis(), accountUid)
                        )
                    }
                }
        }
    }

    /**
     * Null while the IM data of accountUid can't be read yet.
     */
    private fun countP2PUnread(accountUid: String): Int? {
        if (IMClientManager.instance.IMAccount != accountUid) return null
        // The IM's logout drops every observer: once the account is in, the conversation observer
        // is registered again (it is added only once), before the count it keeps up to date.
        IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, true)
        val dataManager = runCatching { IMCoreKitManager.instance.imDataManager }.getOrNull() ?: return null
        if (!dataManager.checkAccountAvailable(accountUid, false) || !dataManager.isReadyForRead()) return null
        return runCatching {
            IMClientManager.instance.conversationService
                .getConversationsByTypeBlock(ConversationType.P2P)
                .sumOf { it.unReadCount.coerceAtLeast(0) }
        }.getOrNull()
    }
}
