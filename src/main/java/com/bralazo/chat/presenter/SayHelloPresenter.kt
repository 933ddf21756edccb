/*
 * Builds and maintains a list of one-to-one conversations whose latest message is a say-hello text
 * sent by the current user, and feeds that list to a conversation adapter. loadConversationData
 * runs the load on a lifecycle coroutine, retries until the IM data layer reports it is ready for
 * the account, filters the raw conversations through getChatListData, then replaces the shared
 * conversationsCache, sorts it and pushes it to the adapter. A generation counter, bumped by each
 * new load and by destroy, makes older loads stop before touching the cache. Deletion and unread
 * clearing edit the same cache and notify the adapter.
 */
package com.bralazo.chat.presenter

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import cn.calravio.common.core.event.UpdateSayhelloEvent
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.UserUtils

import com.bralazo.chat.adapter.HelloConversationAdaper
import com.bralazo.chat.listenter.IConversationEventListener
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.UserCacheManager

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import org.greenrobot.eventbus.EventBus

class SayHelloPresenter(
    val adapter: HelloConversationAdaper,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : IConversationEventListener {
    /**
     * Token for the newest load; a running load compares its captured copy against this and quits
     * once the two differ.
     */
    private var loadGeneration = 0L
    /**
     * The list handed to the adapter; every mutation here is followed by an adapter notification.
     */
    private val conversationsCache: MutableList<UkiConversation> = ArrayList()

    /**
     * Suspends at index 0, 50, 100 and so on so a long list doesn't block cancellation or other
     * work on the IO dispatcher.
     */
    private suspend fun getChatListData(
        list: List<IMConversation>,
        selfUid: String,
        dataManager: IMDataManager
    ): List<UkiConversation> {
        val conversations: MutableList<UkiConversation> = ArrayList()
        list.forEachIndexed { index, conversation ->
            if (index % 50 == 0) {
                yield()
            }
            // Conversations flagged by isOfficeMes are skipped entirely.
            val isOfficeMes = ConversationUtils.isOfficeMes(conversation.conversationId)
            if (!isOfficeMes) {
                var message = conversation.lastMessage
                if (message == null) {
                    // When no last message is cached, the recent message is fetched and written
                    // back as both lastMessage and previewMessage, so later reads such as the
                    // unread-window pass see it.
                    message = dataManager.getRecentMessageBlock(conversation.conversationId)
                        ?.also { conversation.apply { lastMessage = it; previewMessage = it } }
                }
                // Only a say-hello text whose sender is the current user qualifies; a null message
                // fails this check.
                if (message?.sender == selfUid && message is IMKitTextSayHelloMessage) {
                    val user = UserCacheManager.getDbUserByConversaionId(
                        conversation.conversationId,
                        selfUid
                    )
                    conversations.add(UkiConversation(conversation, user))
                }
            }
        }
        return conversations
    }

    fun clearConversationSayHelloUnReadCount(conversatioId: String?) {
        if (TextUtils.isEmpty(conversatioId)) return
        // Every entry with this id is cleared, and the cache index is used as the adapter
        // position.
        conversationsCache.forEachIndexed { index, conversation ->
            if (conversatioId == conversation.imConversation.conversationId) {
                conversation.imConversation.unReadCount = 0
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun delConversaion(conversationId: String, form: String) {
        // Locks on the presenter, so two deletes can't walk the iterator at the same time.
        synchronized(this) {
            AliLogService2.addCustomDataLog(
                LogCodes.CONVERSION,
                hashMapOf<String, Any>("delConversaion" to form, "conversationId" to conversationId)
            )
            IMClientManager.instance.conversationService.deleteConversation(conversationId, true)
            lifecycleCoroutineScope.launch {
                // The user-cache delete runs on IO and is never awaited, so the list update below
                // doesn't wait for it.
                async(Dispatchers.IO) {
                    UserCacheManager.delUserByConversationId(conversationId)
                }
            }
            val iterator = conversationsCache.iterator()
            while (iterator.hasNext()) {
                val conversation = iterator.next()
                if (conversation.imConversation.conversationId == conversationId) {
                    // The red-dot tracking for this conversation's last message id is dropped
                    // before the row goes away.
                    conversation.imConversation.lastMessage?.messageId?.let {
                        HelloMessageCleaner.removeUnHelloRedMessageId(
                            it
                        )
                    }
                    // Only the first match is removed; if no entry matches, the cache and adapter
                    // stay unchanged.
                    iterator.remove()
                    adapter.onDataSourceChanged(conversationsCache)
                    return
                }
            }
        }
    }

    /**
     * Invalidates any load in flight, which then returns at its next generation check without
     * touching the cache.
     */
    override fun destroy() { loadGeneration++ }

    override fun onNewConversation(conversationList: List<UkiConversation>) {}

    /**
     * The callback receives the row count. It fires on success, and also when every attempt fails
     * while this load is still current. It doesn't fire if a newer load or an account switch
     * intervened, or if an exception is thrown.
     */
    override fun loadConversationData(callBack: ((Int) -> Unit)?) {
        val accountUid = UserUtils.getUserInfo().uid
        loadGeneration++
        val generation = loadGeneration
        // Snapshot taken before any await, passed later so retention can tell ids tracked before
        // the load from ids added during it.
        val trackedAtLoadStart = HelloMessageCleaner.trackedHelloMessageIds()

        lifecycleCoroutineScope.launch {
            try {
                var convs: List<UkiConversation>? = null
                // Retry until the IM data layer is ready for this account
                for (attempt in 0 until 25) {
                    // Stops quietly if a newer load started or the logged-in user changed.
                    if (generation != loadGeneration || UserUtils.getUserInfo().uid != accountUid) return@launch
                    convs = withContext(Dispatchers.IO) {
                        val dataManager = IMCoreKitManager.instance.imDataManager
                            ?: return@withContext null
                        // Any failed readiness check makes this attempt return null so the loop
                        // retries.
                        if (accountUid.isEmpty()
                            || IMClientManager.instance.IMAccount != accountUid
                            || !dataManager.checkAccountAvailable(accountUid, false)
                            || !dataManager.isReadyForRead()
                        ) {
                            return@withContext null
                        }
                        val rawList = IMClientManager.instance.conversationService
                            .getConversationsByTypeBlock(ConversationType.P2P)
                        // Checked again after the fetch, since the account may have switched while
                        // it ran.
                        if (IMClientManager.instance.IMAccount != accountUid
                            || !dataManager.checkAccountAvailable(accountUid, false)
                            || !dataManager.isReadyForRead()
                        ) {
                            return@withContext null
                        }
                        getChatListData(rawList, accountUid, dataManager)
                    }
                    if (convs != null) break
                    delay(200)
                }

                val loaded = convs
                if (loaded == null) {
                    if (generation == loadGeneration) callBack?.invoke(adapter.itemCount)
                    return@launch
                }

                // Final guard before the shared cache is replaced, covering a switch during
                // filtering.
                if (generation != loadGeneration
                    || UserUtils.getUserInfo().uid != accountUid
                    || IMClientManager.instance.IMAccount != accountUid
                ) return@launch

                conversationsCache.clear()
                conversationsCache.addAll(loaded)
                sortConversationList()
                adapter.clearCache()
                adapter.onDataSourceChanged(conversationsCache)
                // Collects the non-empty ids of last messages that fall inside the hello unread
                // window, as a set with no duplicates.
                loaded.mapNotNull {
                    it.imConversation.lastMessage?.takeIf { msg ->
                        HelloMessageCleaner.isWithinHelloUnreadWindow(msg.sendTs)
                    }?.messageId
                }.filter { it.isNotEmpty() }.toSet()
                    .let { HelloMessageCleaner.retainUnreadHelloMessageIds(it, trackedAtLoadStart) }
                EventBus.getDefault().post(UpdateSayhelloEvent())
                callBack?.invoke(conversationsCache.size)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "load conversations failure", e)
            }
        }
    }
    override fun onConversationChanged(conversationList: List<UkiConversation>) {
    }

    /**
     * Sorts the cache in place; callers must notify the adapter afterwards.
     */
    fun sortConversationList() {
        val now = System.currentTimeMillis()
        Collections.sort(conversationsCache, object : Comparator<UkiConversation> {
            // Fixed system conversations first, then the most recently updated
            override fun compare(o1: UkiConversation?, o2: UkiConversation?): Int {
                // Fixed ids go first in this order: a0000000, a0000001, a0000003, a0000002.
                if (o2?.imConversation?.conversationId == "a0000000") return 1
                if (o1?.imConversation?.conversationId == "a0000000") return -1
                if (o2?.imConversation?.conversationId == "a0000001") return 1
                if (o1?.imConversation?.conversationId == "a0000001") return -1
                if (o1?.imConversation?.conversationId == "a0000003") return -1
                if (o2?.imConversation?.conversationId == "a0000003") return 1
                if (o1?.imConversation?.conversationId == "a0000002") return -1
                if (o2?.imConversation?.conversationId == "a0000002") return 1

                val o2Time = o2?.imConversation?.updateTime ?: 0L
                val o1Time = o1?.imConversation?.updateTime ?: 0L

                var obj1Time: Long = o1Time
                var obj2Time: Long = o2Time

                // A zero or negative time counts as now. Times 0 and 1000 become now and 1000, so
                // the zero-time entry sorts first.
                if (obj1Time.value() <= 0) obj1Time = now
                if (obj2Time.value() <= 0) obj2Time = now
                // Larger time first, which gives a newest-first order.
                if (obj1Time > obj2Time) return -1
                if (obj1Time == obj2Time) return 0
                if (obj1Time < obj2Time) return 1
                return 0
            }
        })
    }

    companion object {
        /**
         * Tag used when logging load failures.
         */
        const val TAG = "SayHelloPresenter_"
    }
}
