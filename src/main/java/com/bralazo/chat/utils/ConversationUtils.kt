/*
 * Finds one-to-one conversations that have no message history and deletes them, and keeps a
 * per-user set of pinned conversation ids in MMKV. loadConversationData fetches P2P conversations
 * off the main thread, drops the official ids and runs loadHistory for each one. A shared
 * AtomicInteger counts those checks down and fires the callback once the last one finishes.
 * loadHistory limits concurrency with a semaphore and records empty conversations in
 * deleConversationList, which checkEmptyMsg clears first and later deletes in bulk under lock.
 * Pinned state is cached in memory and reloaded whenever the signed-in uid changes.
 */
package com.bralazo.chat.utils

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.UserCacheManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ConversationUtils {

    /**
     * 聊天对话的
     */
    private var conversatioPinnedMapHashMap: HashMap<String, String>? = null

    //活动中心本地ComversaitonId
    const val ACTIVITY_CENTER_LOCAL_ID: String = "local_activity_center"
    //分销通知
    const val DISTRIBUTIONORDERS_CONVERATION_ID: String = "111" //分销通知
    //系统打招呼
    const val SAY_HELLO_CONVERSATION_ID: String = "a0000000"
    //系统消息
    const val SYSTEM_CONVERSAITON_ID: String = "a0000001"
    //系统推荐新用户
    const val RECOMMEND_NEW_USER_CONVERSAITON_ID: String = "a0000002"
    //系统官方公告
    const val OFFICIAL_ANNOUNCEMENT_CONVERSTION_ID: String = "a0000003"

    /**
     * Two customer-service uids; isCustomerService matches either one and getLocaServerUId picks
     * between them.
     */
    const val CUSTOMER_SERVICE_UID: String = "10001"
    const val CUSTOMER_SERVICE_UID2: String = "10002"

    //系统消息
    const val SYSTEM_SERVICE_MSG: String = "1000" //系统消息

    /**
     * Ids of conversations whose history came back empty; filled from history threads, and read or
     * cleared under lock by checkEmptyMsg.
     */
    internal val deleConversationList = CopyOnWriteArrayList<String>()

    /**
     * Returns the pinned-id map for the current user. The cached map is reused only while its
     * "uid" entry equals the signed-in uid; otherwise it is rebuilt from the JSON stored under
     * getKey, so switching accounts never shows another user's pins.
     */
    private fun getConversatioPinnedMap(): HashMap<String, String>? {
        if (conversatioPinnedMapHashMap != null && conversatioPinnedMapHashMap!!["uid"] == UserUtils.getUserInfo().uid) {
            return conversatioPinnedMapHashMap
        }
        val string = MmkvHelper.getString(getKey) //获取置顶聊天对话id
        conversatioPinnedMapHashMap = null
        if (!TextUtils.isEmpty(string)) {
            conversatioPinnedMapHashMap = GsonUtils.jsonStrToHashMap(string)
        }
        // Falls back to an empty map when nothing was stored or nothing could be loaded.
        if (conversatioPinnedMapHashMap == null) conversatioPinnedMapHashMap = HashMap()
        val map = conversatioPinnedMapHashMap as HashMap<String, String>
        // The owner uid lives inside the same map, so setConversationPinnedMap also writes it out.
        map["uid"] = UserUtils.getUserInfo().uid
        return conversatioPinnedMapHashMap
    }

    /**
     * The storage key is per user, e.g. uid 42 gives params_conversion_pinned_42.
     */
    private val getKey: String
        // uid_conversion_pinned用户uid前缀
        get() {
            return "params_conversion_pinned_" + UserUtils.getUserInfo().uid
        }

    // ============ 历史消息检查 ============
    private const val MAX_CONCURRENT_REQUESTS = 15
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created on first use with as many threads as the semaphore has permits, so each admitted
     * request gets its own thread.
     */
    private val historyScheduler by lazy {
        Schedulers.from(Executors.newFixedThreadPool(MAX_CONCURRENT_REQUESTS))
    }
    private val requestSemaphore = Semaphore(MAX_CONCURRENT_REQUESTS)
    internal val lock = Object()
    /**
     * Number of history checks still outstanding in the current loadConversationData pass.
     */
    internal val pendingConversations = AtomicInteger(0)

    /**
     * Checks whether a conversation has any history and queues it for deletion when none is
     * returned. completion is called once in every case: immediately when no permit is free, or
     * from doFinally after success, error, the 10-second timeout or disposal.
     */
    internal fun loadHistory(conversationId: String, completion: () -> Unit) {
        // When all 15 permits are taken, the conversation is skipped without being checked, so it
        // is not deleted in this pass.
        if (!requestSemaphore.tryAcquire()) {
            Log.w("LoadHistory", "Max concurrent requests reached, skipping $conversationId")
            completion()
            return
        }

        val disposable = IMClientManager.instance.messageService
            .pullMessageHistory(conversationId, 0L, 2, SortDirection.SORT_ASC)
            .subscribeOn(historyScheduler)
            .timeout(10, TimeUnit.SECONDS)
            .doFinally {
                // The permit is released before completion runs, so the slot is freed even if the
                // caller's callback throws.
                requestSemaphore.release()
                completion()
            }
            .subscribe({ imKitMessages ->
                if (imKitMessages.isEmpty()) {
                    synchronized(lock) {
                        deleConversationList.add(conversationId)
                    }
                }
            }, { error ->
                Log.e("LoadHistory", "Error loading history for $conversationId", error)
            })

        // Tracked so that checkEmptyMsg and onDestroy can clear outstanding subscriptions.
        compositeDisposable.add(disposable)
    }

    // ============ 公共方法 ============

    fun checkEmptyMsg(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Resets the queue before a new pass so that ids from an earlier run are not deleted
        // again.
        synchronized(lock) {
            deleConversationList.clear()
        }

        loadConversationData(lifecycleCoroutineScope) {

            // Runs once all history checks finish, on whichever thread completed the last one.
            synchronized(lock) {
                if (!deleConversationList.isEmpty()) {
                    // A snapshot is taken so the delete call gets a list that the clear in finally
                    // cannot empty.
                    val deleteConversationIds = ArrayList(deleConversationList)
                    try {
                        IMClientManager.instance.conversationService
                            .deleteConversations(deleteConversationIds, true)
                        // 清除已删除会话的用户缓存
                        for (conversationId in deleteConversationIds) {
                            if (!TextUtils.isEmpty(conversationId)) {
                                // Drops cached user data tied to each deleted conversation.
                                UserCacheManager.delUserByConversationId(conversationId)
                            }
                        }
                    } finally {
                        // Clearing in finally leaves the queue empty even if deletion throws, and
                        // it releases the finished subscriptions.
                        deleConversationList.clear()
                        compositeDisposable.clear()
                    }
                }
            }
        }
    }

    /**
     * Drops the cached pin map; the next lookup reloads it from storage.
     */
    fun clean() {
        conversatioPinnedMapHashMap?.clear()
        conversatioPinnedMapHashMap = null
    }

    /**
     * Prefers whichever customer-service uid already has a conversation. Otherwise it splits users
     * by uid parity: "7" gives "10001", "8" gives "10002", and a non-numeric uid counts as 0 and
     * gives "10002".
     */
    fun getLocaServerUId(uid: String) : String {
        if (ConversationManager.getInstance().getConversationByUid("10001") != null) {
            return "10001"
        } else if (ConversationManager.getInstance().getConversationByUid("10002") != null) {
            return "10002"
        } else {
            return (uid.toIntOrNull() ?: 0).let { if (it % 2 == 1) "10001" else "10002" }
        }
    }
    fun isCustomerService(uid: String): Boolean {
        return uid == CUSTOMER_SERVICE_UID || uid == CUSTOMER_SERVICE_UID2
    }

    /**
     * True only for the fixed system and activity conversation ids; null or any other id gives
     * false.
     */
    fun isOfficeMes(conversationId: String?): Boolean {
        return when (conversationId) {
            ACTIVITY_CENTER_LOCAL_ID,
            DISTRIBUTIONORDERS_CONVERATION_ID,
            SAY_HELLO_CONVERSATION_ID,
            SYSTEM_CONVERSAITON_ID,
            RECOMMEND_NEW_USER_CONVERSAITON_ID,
            OFFICIAL_ANNOUNCEMENT_CONVERSTION_ID -> true
            else -> false
        }
    }

    /**
     * Any key present in the user's map counts as pinned; the stored value is not checked.
     */
    fun isPinned(conversationId: String): Boolean {
        val conversatioPinnedMap = getConversatioPinnedMap()
        return conversatioPinnedMap != null && conversatioPinnedMap.containsKey(conversationId)
    }

    /**
     * Runs on Dispatchers.IO inside the given lifecycle scope, so the work is cancelled along with
     * that scope. callBack is invoked right away when there are no user conversations or when the
     * fetch fails or times out after 15 seconds. Otherwise it is invoked when the last history
     * check completes.
     */
    fun loadConversationData(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        callBack: (() -> Unit)?
    ) {
        lifecycleCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // 1. 获取会话列表
                    val conversations = IMClientManager.instance.conversationService
                        .getConversationsByType(ConversationType.P2P)
                        .subscribeOn(Schedulers.io())
                        .timeout(15, TimeUnit.SECONDS)
                        .blockingGet()

                    // 2. 过滤系统会话
                    val validConversations = conversations.filter { conversation ->
                        !isOfficeMes(conversation.conversationId)
                    }

                    // No loadHistory calls would run to count the counter down, so the callback
                    // has to fire here.
                    if (validConversations.isEmpty()) {
                        callBack?.invoke()
                        return@withContext
                    }

                    // 3. 初始化计数器
                    pendingConversations.set(validConversations.size)

                    // 4. 并发加载历史消息
                    for (conversation in validConversations) {
                        // The counter is set before any request starts, so an early completion
                        // cannot reach zero too soon. With 3 conversations it goes 2, 1, 0, and
                        // only the last completion triggers callBack.
                        loadHistory(conversation.conversationId) {
                            // 每个会话完成后减少计数
                            if (pendingConversations.decrementAndGet() == 0) {
                                callBack?.invoke()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("LoadConvData", "Error loading conversations", e)
                    callBack?.invoke()
                }
            }
        }
    }

    /**
     * After dispose, RxJava disposes anything later added to the composite straight away, so
     * history checks started afterwards are cancelled at once.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    /**
     * Adds or removes the id, then writes the whole map, including its uid entry, back to this
     * user's key before invoking callBack on the calling thread.
     */
    fun setConversationPinnedMap(
        conversationId: String,
        isPinned: Boolean,
        callBack: () -> Unit
    ) {
        val conversatioPinnedMap = getConversatioPinnedMap()

        if (isPinned) {
            conversatioPinnedMap?.put(conversationId, "1")
        } else {
            conversatioPinnedMap?.remove(conversationId)
        }

        val jsonStr = GsonUtils.mapToJson(conversatioPinnedMap)
        MmkvHelper.put(getKey, jsonStr)
        callBack()
    }


}
