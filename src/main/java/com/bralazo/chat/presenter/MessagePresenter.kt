/*
 * Keeps the message list of one chat screen in step with the IM SDK. It loads history from the
 * message service, merges in live messages from two SDK observers, and sends outgoing messages
 * that are shown locally at once. msgCache mirrors what the adapter shows. A generation counter,
 * plus checks on the conversation and the account, drops history results and posted observer work
 * that belong to a superseded load or another account. While a history load is running, live
 * messages wait in a queue and are merged when it finishes. Each send is tracked in a
 * SendDisplayTrace, which is reported once both the SDK result and the local display are complete.
 */
package com.bralazo.chat.presenter

import android.os.Looper
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject
import com.bralazo.chat.R
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.listenter.IMessageEventListener
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitClickTipsMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.utils.MessageBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for one peer, otherUid. The adapter and the RecyclerView are held only through weak
 * references, so every use of them tolerates null. The RecyclerView's post queue is how observer
 * callbacks and retries get back onto the UI thread.
 */
class MessagePresenter(
    val otherUid: String,
    recylewView: RecyclerView,
    adapter: MessageAdapter
) : IMessageEventListener {

    /**
     * Timing record for one outgoing message. localDisplayMs and sdkMs stay -1 until measured.
     * reported makes sure the diagnostics event fires at most once. The mutable fields are read
     * and written under synchronized(trace) in completeSendTrace, tryReportSendTrace and
     * addLocalMessage.
     */
    data class SendDisplayTrace(
        val traceId: String,
        val startedAt: Long,
        val messageType: String,
        var localDisplayMs: Long = -1L,
        var sdkMs: Long = -1L,
        var result: String = "",
        var error: String = "",
        var localComplete: Boolean = false,
        var sdkComplete: Boolean = false,
        var reported: Boolean = false,
    )

    companion object {
        /**
         * With a 300 ms delay, 50 retries give the account about 15 seconds to become readable
         * before loading gives up.
         */
        private const val IM_ACCOUNT_READY_MAX_RETRY = 50
        private const val IM_ACCOUNT_READY_RETRY_DELAY_MS = 300L
    }

    /**
     * Invoked in a post after the list scrolls to a newly appended message.
     */
    var mAppendCallback: (() -> Unit)? = null
    /**
     * Receives true once history has been applied to the adapter. Receives false when
     * account-ready retries run out for a load that is still current.
     */
    var mLoadCallback: ((result: Boolean) -> Unit)? = null
    private val TAG = "MessagePresenter_"
    /**
     * Only this one page is requested, from offset 0 in ascending order.
     */
    private val pageSize = 300//单次拉取历史消息的数量
    /**
     * Holds the displayed messages in order. After a history load, the local tip from
     * createDefaultMessage is the last element, and live messages are appended after it.
     */
    private val msgCache = mutableListOf<IMKitMessage>()
    private var historyDisposable: Disposable? = null
    /**
     * Incremented by each loadHistoryInternal call and by destroy(). Callbacks and retries compare
     * the value they captured against it, so results of an older load are ignored.
     */
    private var historyLoadGeneration = 0L
    /**
     * True from the start of a load until finishHistoryLoad runs. While it is true, live messages
     * are queued instead of appended.
     */
    private var isHistoryLoading = false
    private val pendingMessagesDuringHistoryLoad = mutableListOf<IMKitMessage>()
    /**
     * Keys are account:conversation:peer, with a "realtime:" prefix for live checks. They limit
     * each diagnostics report to once per key for the presenter's lifetime.
     */
    private val reportedForeignHistory = HashSet<String>()
    /**
     * Reset by clear(), which lets registerObserversIfNeeded register again.
     */
    private var hasRegisteredObservers = false
    /**
     * Set by each history load. It is the conversation used by the default message,
     * updateMsgStatus, sayHello and the audio and service messages.
     */
    private var conversatioId: String = ""
    /**
     * Emptied by destroy(), which makes handleReceivedMessages return early for any work that is
     * still posted.
     */
    private var activeAccountUid: String = ""

    /**
     * Written by setConversationVisible. It gates unread clearing in handleReceivedMessages and
     * sendReadAllMsg.
     */
    @Volatile
    private var isConversationVisible = false

    /**
     * sayHello picks one entry at random.
     */
    private var sayHelloList = arrayListOf("在不在啊", "你在干嘛", "你好，朋友", "你好啊", "风里雨里我在等你,云里雾里我在寻你")

    private val adapterRef = WeakReference(adapter)
    private var recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recylewView)
    /**
     * Entries are added in addSendMessageListener and removed when the trace is reported or by
     * destroy().
     */
    private val sendTraces = ConcurrentHashMap<IMKitMessage, SendDisplayTrace>()
    /**
     * Holds the SDK callback for each in-flight send until completeSendTrace or destroy() removes
     * it.
     */
    private val pendingSendCallbacks = ConcurrentHashMap<IMKitMessage, RequestCallback<IMKitMessage>>()

    /**
     * 加载历史消息
     */
    override fun loadHistory(conversatioId: String, taUid: String) {
        // Disposing the previous request stops its subscriber. The generation check in the new
        // load also rejects anything that still arrives from it.
        historyDisposable?.dispose()
        historyDisposable = null
        loadHistoryInternal(conversatioId, taUid, 0)
    }

    private fun loadHistoryInternal(
        conversatioId: String,
        taUid: String,
        accountReadyRetry: Int = 0,
    ) {
        // Every earlier callback or pending retry now fails isHistoryRequestStillCurrent, because
        // its captured generation is lower.
        val loadGeneration = ++historyLoadGeneration
        // The account is captured now, so a user switch during the request makes the result stale.
        val accountUid = UserUtils.getUserInfo().uid
        //清空消息列表
        msgCache.clear()
        // The conversation and account are set before the access check, so retries and posted
        // observers compare against the new values.
        this.conversatioId = conversatioId
        this.activeAccountUid = accountUid
        pendingMessagesDuringHistoryLoad.clear()
        isHistoryLoading = true

        // Reading is not possible yet. The loading flag is cleared so it is not left set while
        // waiting, and a delayed retry is scheduled under the same generation.
        if (!canAccessAccountHistory(accountUid)) {
            isHistoryLoading = false
            scheduleHistoryRetry(conversatioId, taUid, accountUid, loadGeneration, accountReadyRetry)
            return
        }
        // Observers are registered only after the account's data is known to be readable.
        registerObserversIfNeeded()
        //请求历史消息
        historyDisposable = IMClientManager.instance.messageService
            .pullMessageHistory(conversatioId, 0, pageSize, SortDirection.SORT_ASC)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ historyMessages ->
                if (!isCurrentHistoryLoad(conversatioId, accountUid, loadGeneration)) {
                    // A stale result is dropped without touching the cache or the adapter.
                    return@subscribe
                }
                // Null entries from the SDK list are removed before the merge.
                finishHistoryLoad(historyMessages.filterNotNull(), taUid, loadGeneration)
            }, {
                if (!isCurrentHistoryLoad(conversatioId, accountUid, loadGeneration)) {
                    // A failed request still finishes with an empty history, so the screen gets
                    // the default tip and mLoadCallback(true).
                    return@subscribe
                }
                finishHistoryLoad(emptyList(), taUid, loadGeneration)
            })
    }

    private fun finishHistoryLoad(
        historyMessages: List<IMKitMessage>,
        taUid: String,
        loadGeneration: Long,
    ) {
        // The current fields are re-checked here, because finishHistoryLoad runs after an
        // asynchronous hop.
        val capturedConversationId = conversatioId
        val capturedAccountUid = activeAccountUid
        if (!isCurrentHistoryLoad(capturedConversationId, capturedAccountUid, loadGeneration)) {
            return
        }
        // History and queued live messages both pass the same ownership filter before they are
        // merged.
        val safeHistoryMessages = historyMessages.filter {
            isMessageForCurrentConversation(it, capturedConversationId, capturedAccountUid, taUid)
        }
        val safePendingMessages = pendingMessagesDuringHistoryLoad.filter {
            isMessageForCurrentConversation(it, capturedConversationId, capturedAccountUid, taUid)
        }
        // Example: 10 history and 2 pending messages, of which 9 and 2 pass the filter, give
        // blockedCount 1.
        val blockedCount = historyMessages.size + pendingMessagesDuringHistoryLoad.size -
            safeHistoryMessages.size - safePendingMessages.size
        if (blockedCount > 0) {
            // The first rejected message, from history or the queue, is the sample in the report.
            val sampleMessage = (historyMessages.asSequence() + pendingMessagesDuringHistoryLoad.asSequence())
                .firstOrNull {
                    !isMessageForCurrentConversation(it, capturedConversationId, capturedAccountUid, taUid)
                }
            val key = "$capturedAccountUid:$capturedConversationId:$taUid"
            // HashSet.add returns false for a key already seen, so each account/conversation/peer
            // combination is reported only once.
            if (reportedForeignHistory.add(key)) {
                IMAccountDataDiagnostics.report(
                    "历史消息归属校验",
                    "非当前会话消息，已拦截",
                    mapOf(
                        "account" to capturedAccountUid,
                        "conversationId" to capturedConversationId,
                        "peer" to taUid,
                        "blockedCount" to blockedCount.toString(),
                        "historyCount" to historyMessages.size.toString(),
                        "pendingCount" to pendingMessagesDuringHistoryLoad.size.toString(),
                        "messageId" to sampleMessage?.messageId.orEmpty(),
                        "messageConversationId" to sampleMessage?.conversationId.orEmpty(),
                        "messageSender" to sampleMessage?.sender.orEmpty(),
                        "messageReceiver" to sampleMessage?.receiver.orEmpty(),
                    )
                )
            }
        }
        // Deduplicates history against the messages that arrived while it was loading.
        val mergedMessages = mergeMessages(safeHistoryMessages, safePendingMessages)
        // From here on, handleReceivedMessages appends live messages directly instead of queueing
        // them.
        pendingMessagesDuringHistoryLoad.clear()
        isHistoryLoading = false
        //更新消息到缓存
        msgCache.clear()
        msgCache.addAll(mergedMessages)
        //未读的打招呼消息标记为已读
        msgCache.filterIsInstance<IMKitTextOrderSayHelloMessage>()
            .filter { !it.hasRead() }
            .forEach { it.markReadState() }
        //添加默认消息
        msgCache.add(createDefaultMessage(taUid))
        //更新C2C关系消息的状态
        updateRelationMsg()
        //绑定到适配器
        adapterRef.get()?.onDataSourceChanged(msgCache)
        // Runs after the adapter has been given the rebuilt cache.
        mLoadCallback?.invoke(true)
        return
    }

    /**
     * The tip is appended after the merge and sort, so it is always the last item. Its messageId
     * and sendTs come from the current time.
     */
    private fun createDefaultMessage(taUid: String): IMKitMessage {
        // Falls back to a built-in hint when the app config provides none.
        val msgFriendlyHint = AppSwitchConfig.appContent?.userCenter?.msgFriendlyHint
            ?: "请使用文明用语，禁止发送违规内容"
        return MessageBuilder
            .createTextTipsMessage(conversatioId, msgFriendlyHint).apply {
                receiver = taUid
                sender = UserUtils.getUserInfo().uid
                messageId = System.currentTimeMillis().toString()
                sendTs = System.currentTimeMillis()
            }
    }

    private fun mergeMessages(
        historyMessages: List<IMKitMessage>,
        pendingMessages: List<IMKitMessage>,
    ): List<IMKitMessage> {
        // The merge key is messageId, or a composite of sendTs, sender, receiver, type, content
        // length and content hash when the id is empty. associateBy keeps the last value for a
        // key, so a pending copy replaces the history copy. The result is sorted by sendTs, then
        // messageId. Example: history [a@100] with pending [a@100, b@90] gives [b, pending a].
        return (historyMessages + pendingMessages)
            .associateBy { message ->
                message.messageId.takeIf { it.isNotEmpty() }
                    ?: "${message.sendTs}:${message.sender}:${message.receiver}:${message.type}:${message.content.length}:${message.content.hashCode()}"
            }
            .values
            .sortedWith(compareBy<IMKitMessage> { it.sendTs }.thenBy { it.messageId })
    }

    /**
     * Registers both SDK observers only once. destroy() unregisters them by passing false to the
     * same calls.
     */
    private fun registerObserversIfNeeded() {
        if (hasRegisteredObservers) return
        IMClientManager.instance.observeService?.observeReceiveMessage(onReceiveMsgObserver, true)
        IMClientManager.instance.observeService?.observeMessageStatusChange(msgStatusObserver, true)
        hasRegisteredObservers = true
    }

    /**
     * Both of these must hold: the uid is non-empty, and it is still the logged-in user. If the IM
     * SDK is on that account, the data manager must be ready for reads. If the SDK is logged into
     * anything else, the answer is no. Only when the SDK is UNLOGIN or INVALID is the account's
     * local cache opened, and an exception there counts as not ready, which leads to a retry.
     */
    private fun canAccessAccountHistory(accountUid: String): Boolean {
        if (accountUid.isEmpty() || UserUtils.getUserInfo().uid != accountUid) {
            return false
        }
        if (IMClientManager.instance.IMAccount == accountUid) {
            return IMCoreKitManager.instance.imDataManager?.isReadyForRead() == true
        }
        val statusCode = IMClientManager.instance.IMStatusCode
        if (statusCode != IMStatusCode.UNLOGIN && statusCode != IMStatusCode.INVALID) {
            return false
        }
        return try {
            IMClientManager.instance.authService.openLocalCache(accountUid) &&
                IMCoreKitManager.instance.imDataManager?.isReadyForRead() == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The request must still be current, and the IM side must be on the same account or not logged
     * in at all.
     */
    private fun isCurrentHistoryLoad(
        conversationId: String,
        accountUid: String,
        loadGeneration: Long,
    ): Boolean {
        if (!isHistoryRequestStillCurrent(conversationId, accountUid, loadGeneration)) {
            return false
        }
        return isCurrentImAccountOrSafeLocalCache(accountUid)
    }

    /**
     * True when the IM account matches. Otherwise it is true only while the IM status is UNLOGIN
     * or INVALID, where history comes from the local cache.
     */
    private fun isCurrentImAccountOrSafeLocalCache(accountUid: String): Boolean {
        if (IMClientManager.instance.IMAccount == accountUid) {
            return true
        }
        val statusCode = IMClientManager.instance.IMStatusCode
        return statusCode == IMStatusCode.UNLOGIN || statusCode == IMStatusCode.INVALID
    }

    private fun isHistoryRequestStillCurrent(
        conversationId: String,
        accountUid: String,
        loadGeneration: Long,
    ): Boolean {
        // All four must match: the generation, the conversation, the active account and the
        // logged-in user.
        return loadGeneration == historyLoadGeneration &&
            conversatioId == conversationId &&
            activeAccountUid == accountUid &&
            UserUtils.getUserInfo().uid == accountUid
    }

    private fun isMessageForCurrentConversation(
        message: IMKitMessage,
        conversationId: String,
        accountUid: String,
        peerUid: String,
    ): Boolean {
        // A message counts when its conversationId matches and it is not a self-send transient. In
        // addition, either the conversation passes ConversationUtils.isOfficeMes, or the p2p
        // policy accepts its sender, receiver and type for this account and peer.
        return message.conversationId == conversationId &&
            !ConversationManager.getInstance().isSelfSendTransient(message) &&
            (ConversationUtils.isOfficeMes(conversationId) ||
                IMAccountMessagePolicy.p2pMessageMatchesOrLocalTip(
                    currentAccountId = accountUid,
                    sessionId = peerUid,
                    type = message.type,
                    sender = message.sender,
                    receiver = message.receiver,
                ))
    }

    /**
     * Attempt 0 fails and schedules retryCount 0, which reloads with 1, and so on. Once a load
     * with 50 fails, the method stops and reports false. A retry or callback runs only while the
     * request is still current. If the RecyclerView is gone, the retry is never posted and no
     * callback fires.
     */
    private fun scheduleHistoryRetry(
        conversationId: String,
        taUid: String,
        accountUid: String,
        loadGeneration: Long,
        retryCount: Int,
    ) {
        // The retry limit is reached. The failure is reported only if no newer load has replaced
        // this one.
        if (retryCount >= IM_ACCOUNT_READY_MAX_RETRY) {
            if (isHistoryRequestStillCurrent(conversationId, accountUid, loadGeneration)) {
                mLoadCallback?.invoke(false)
            }
            return
        }
        // Each retry re-enters loadHistoryInternal, which bumps the generation and clears the
        // cache again.
        recyclerViewRef.get()?.postDelayed({
            if (isHistoryRequestStillCurrent(conversationId, accountUid, loadGeneration)) {
                loadHistoryInternal(conversationId, taUid, retryCount + 1)
            }
        }, IM_ACCOUNT_READY_RETRY_DELAY_MS)
    }

    /**
     * The observer holds the presenter weakly and does nothing in the callback itself. It posts
     * the work to the RecyclerView, and if that view is gone, the event is dropped.
     */
    private val onReceiveMsgObserver = object : IMObserver<List<IMKitMessage>> {
        private val presenterRef = WeakReference(this@MessagePresenter)
        override fun onEvent(event: List<IMKitMessage>) {
            // The IM account and the time are captured on arrival. An account switch before the
            // post runs then makes handleReceivedMessages reject the batch.
            val sourceAccountUid = IMClientManager.instance.IMAccount ?: ""
            val queuedAtElapsedMs = SystemClock.elapsedRealtime()
            presenterRef.get()?.let { presenter ->
                recyclerViewRef.get()?.post {
                    presenter.handleReceivedMessages(event, sourceAccountUid, queuedAtElapsedMs)
                }

            }
        }
    }

    /**
     * Runs on the RecyclerView's queue. It rejects batches for another account or when no
     * conversation is set. It splits the messages into own and foreign, queues them during a
     * history load, otherwise deduplicates and appends them, scrolls, and clears unread counts.
     */
    private fun handleReceivedMessages(
        event: List<IMKitMessage>,
        sourceAccountUid: String,
        queuedAtElapsedMs: Long,
    ) {
        if (event.isEmpty()) {
            return
        }
        // 校验必要条件: 会话ID和账户ID必须已初始化,且当前用户登录IM账户与查看账户一致
        val capturedConversationId = conversatioId
        val capturedAccountUid = activeAccountUid

        // Both fields are empty before the first load and after destroy().
        if (capturedConversationId.isEmpty() || capturedAccountUid.isEmpty()) {
            return
        }
        // The batch was delivered while the SDK was logged into a different account than the one
        // shown.
        if (sourceAccountUid != capturedAccountUid) {
            return
        }
        if (UserUtils.getUserInfo().uid != capturedAccountUid) {
            return
        }
        // The same account test that history results must pass.
        if (!isCurrentImAccountOrSafeLocalCache(capturedAccountUid)) {
            return
        }
        // Messages for other conversations are silently excluded here.
        val ownConversationMessages = event.filter {
            isMessageForCurrentConversation(
                it,
                capturedConversationId,
                capturedAccountUid,
                otherUid,
            )
        }
        // The delay between observer delivery and this run, clamped at zero. Example: queued at
        // 1000 and run at 1650 gives 650, which is at least 500, so a slow-queue event is sent
        // with up to 8 message ids.
        val queueElapsedMs = (SystemClock.elapsedRealtime() - queuedAtElapsedMs).coerceAtLeast(0L)
        if (ownConversationMessages.isNotEmpty() && queueElapsedMs >= 500L) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_ui_queue_slow",
                mapOf(
                    "account" to capturedAccountUid,
                    "conversation_id" to capturedConversationId,
                    "message_count" to ownConversationMessages.size.toString(),
                    "queue_elapsed_ms" to queueElapsedMs.toString(),
                    "message_ids" to ownConversationMessages.asSequence()
                        .take(8)
                        .joinToString(",") { it.messageId },
                ),
            )
        }
        // These are messages in this conversation that fail the ownership policy. They are
        // reported, never shown.
        val foreignMessages = event.filter {
            it.conversationId == capturedConversationId &&
                !ConversationManager.getInstance().isSelfSendTransient(it) &&
                !isMessageForCurrentConversation(
                    it,
                    capturedConversationId,
                    capturedAccountUid,
                    otherUid,
                )
        }
        if (foreignMessages.isNotEmpty()) {
            val sample = foreignMessages.first()
            val key = "realtime:$capturedAccountUid:$capturedConversationId:$otherUid"
            // The "realtime:" prefix keeps this key separate from the history key for the same
            // conversation.
            if (reportedForeignHistory.add(key)) {
                IMAccountDataDiagnostics.report(
                    "实时消息归属校验",
                    "非当前会话消息，已拦截",
                    mapOf(
                        "account" to capturedAccountUid,
                        "sourceAccount" to sourceAccountUid,
                        "conversationId" to capturedConversationId,
                        "peer" to otherUid,
                        "blockedCount" to foreignMessages.size.toString(),
                        "messageId" to sample.messageId,
                        "messageConversationId" to sample.conversationId,
                        "messageSender" to sample.sender,
                        "messageReceiver" to sample.receiver,
                    )
                )
            }
        }
        val myDialogEvents = ownConversationMessages
        if (myDialogEvents.isEmpty()) {
            return
        }
        // finishHistoryLoad filters and merges these when the load ends.
        if (isHistoryLoading) {
            // 历史尚未加载完成时，实时消息先排队，避免直接写入未初始化的适配器/状态。
            pendingMessagesDuringHistoryLoad.addAll(myDialogEvents)
            return
        }
        // Collects the ids already in the cache. add() on the same set also removes duplicates
        // within the batch. Messages with an empty id always pass.
        val existingIds = msgCache.asSequence()
            .map { it.messageId }
            .filter { it.isNotEmpty() }
            .toHashSet()
        val uniqueEvents = myDialogEvents.filter {
            val id = it.messageId
            id.isEmpty() || existingIds.add(id)
        }
        if (uniqueEvents.isEmpty()) {
            return
        }
        val messageAdapter = adapterRef.get()
        // The new messages enter the cache before updateRelationMsg, so relation markers in them
        // can rewrite earlier invites.
        msgCache.addAll(uniqueEvents)
        val relationUpdated = updateRelationMsg()
        // The item count is taken before the append, so the scroll below happens only if the
        // adapter actually grew.
        val beforeCount = messageAdapter?.itemCount ?: 0
        if (messageAdapter != null) {
            messageAdapter.appendMessages(uniqueEvents, relationUpdated)
            IMAccountDataDiagnostics.reportTransport(
                "p2p_ui_append_summary",
                mapOf(
                    "account" to capturedAccountUid,
                    "message_count" to uniqueEvents.size.toString(),
                    "message_id" to uniqueEvents.first().messageId,
                ),
            )
        }
        // When the adapter is gone, both counts are 0 and nothing scrolls.
        if ((messageAdapter?.itemCount ?: 0) > beforeCount) {
            val viewForScroll = recyclerViewRef.get()
            viewForScroll?.let {
                // Scrolls to the new last item. The append callback is posted so it runs after
                // that layout pass.
                it.scrollToPosition((messageAdapter?.itemCount ?: 1) - 1)
                it.post {
                    mAppendCallback?.invoke()
                }
            }
        }
        //有新消息,角标同步
        if (isConversationVisible && uniqueEvents.any { it.sender != capturedAccountUid }) {
            IMClientManager.instance.conversationService.clearUnreadCount(capturedConversationId)
            EventBus.getDefault().post(ConversationUnReadEvent(capturedConversationId, 0, capturedAccountUid))
        }
    }



    /**
     * A status change that matches no cached or adapter message by id and conversation is handled
     * as a newly received message.
     */
    private val msgStatusObserver = object : IMCustomObserver<IMKitMessage,String>() {
        override fun onEvent(event: IMKitMessage) {
            val sourceAccountUid = IMClientManager.instance.IMAccount ?: ""
            val queuedAtElapsedMs = SystemClock.elapsedRealtime()
            recyclerViewRef.get()?.post {
                if (!updateMsgStatus(event)) {
                    handleReceivedMessages(listOf(event), sourceAccountUid, queuedAtElapsedMs)
                }
            }

        }
    }
    /**
     * Bumping the generation invalidates any in-flight load and any posted retry. Emptying
     * activeAccountUid makes handleReceivedMessages return early for already-posted observer work.
     * Clearing the two maps means any send that has not completed is never reported.
     */
    override fun destroy() {
        isConversationVisible = false
        historyLoadGeneration++
        isHistoryLoading = false
        historyDisposable?.dispose()
        historyDisposable = null
        pendingMessagesDuringHistoryLoad.clear()
        activeAccountUid = ""
        IMClientManager.instance.observeService?.observeReceiveMessage(onReceiveMsgObserver, false)
        IMClientManager.instance.observeService?.observeMessageStatusChange(msgStatusObserver, false)
        pendingSendCallbacks.clear()
        sendTraces.clear()
    }

    /**
     * Rebinds every row once the peer's user data is available. It is skipped while history is
     * loading, because finishHistoryLoad rebinds the whole list anyway.
     */
    fun onPeerUserReady(taUid: String) {
        val adapter = adapterRef.get() ?: return
        if (isHistoryLoading) {
            return
        }
        // Only the current peer counts, and only once the adapter has a from-user and at least one
        // item.
        if (adapter.getFromUser() != null && taUid == otherUid && adapter.itemCount != 0) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * 清理操作
     */
    fun clear() {
        // Detaches the list and empties the cache. It does not cancel loads or unregister
        // observers; destroy() does that.
        mLoadCallback = null
        mAppendCallback = null
        hasRegisteredObservers = false
        adapterRef.get()?.onDataSourceChanged(ArrayList())
        adapterRef.clear()
        recyclerViewRef.get()?.adapter = null
        recyclerViewRef.clear()
        msgCache.clear()
    }

    /**
     * 添加默认消息
     */
    fun addServiceDafaultMessage(
        taUid: String,name: String
    ){
        //必须在主线程执行
        if (Looper.myLooper()!= Looper.getMainLooper()){
            // Work from other threads is re-posted to the view's queue. If the view is gone, the
            // message is dropped. The message itself has empty content, carries the name in the
            // user JSON, and takes its id and time from the current clock.
            recyclerViewRef.get()?.post {
                addServiceDafaultMessage(taUid, name)
            }
            return
        }
        MessageBuilder.createReceiveServiceTextMessage(conversatioId,"")
            .apply {
                receiver = UserUtils.getUserInfo().uid
                sender = taUid
                val json = JSONObject()
                json.put("name", name)
                user = json
                messageId = System.currentTimeMillis().toString()
                sendTs = System.currentTimeMillis()
            }.let { message ->
                msgCache.add(message)
                // Uses the position returned by the adapter, or the last cache index if the
                // adapter is gone.
                val lastIndex = adapterRef.get()?.appendMessages(listOf(message)) ?: (msgCache.size - 1)
                recyclerViewRef.get()?.let {
                    // 滚动到最后一条消息位置
                    it.scrollToPosition(lastIndex)
                    it.post {
                        mAppendCallback?.invoke()
                    }
                }
            }
        // Makes sure live updates arrive even when this runs before any history load.
        registerObserversIfNeeded()
    }

    /**
     * 更新C2C关系消息的状态
     */
    fun updateC2CRelationshipMsgStatus(
        messageId: String?,action: String
    ){
        // A null id changes nothing. Every cached message with this id is updated, and its
        // msgCache index is used as the adapter position.
        messageId ?: return
        msgCache.forEachIndexed { index, iMKitMessage ->
            if (messageId == iMKitMessage.messageId){
                //更新状态
                if (iMKitMessage is IMKitC2CRelationshipMessage){
                    // The action is written both to the field and into the JSON content.
                    // updateRelationMsg re-reads the content through setupWithJsonObject, so the
                    // two must agree.
                    iMKitMessage.action = action
                    JSON.parseObject(iMKitMessage.content).apply {
                        put("action",action)
                        iMKitMessage.content = this.toJSONString()
                    }
                }
                if (iMKitMessage is IMKitC2CTerminateRelationshipMessage){
                    iMKitMessage.action = action
                    JSON.parseObject(iMKitMessage.content).apply {
                        put("action",action)
                        iMKitMessage.content = this.toJSONString()
                    }
                }
                adapterRef.get()?.notifyItemChanged(index)
                //再把修改后的消息 存入数据库
                IMCoreKitManager.instance.imDataManager?.putMessage(iMKitMessage)
            }
        }
    }

    /**
     * Returns false for a blank id or another conversation, which makes msgStatusObserver treat
     * the event as a new message. Otherwise it returns true if either the cache or the adapter
     * held the message.
     */
    fun updateMsgStatus(msg: IMKitMessage): Boolean {
        if (msg.messageId.isBlank() || msg.conversationId != conversatioId) {
            return false
        }
        val cachedMessage = msgCache.firstOrNull { it.messageId == msg.messageId }
        cachedMessage?.setSendStatus(msg.getSendState())
        val adapterUpdated = adapterRef.get()?.updateMessageSendStatus(msg.messageId, msg.getSendState()) == true
        return cachedMessage != null || adapterUpdated
    }

    /**
     * Works in two passes over msgCache. The first pass resolves "-1" messages whose JSON has
     * unknownType into that type, re-parses relation messages, and records the final action per
     * qinYouId. The second pass rewrites older pending requests to the matching final state and
     * saves them. It returns true if any message changed.
     */
    private fun updateRelationMsg(): Boolean {
        var messageUpdated = false
        //key 是亲友关系id，value 是最终动作及其发送时间
        val terminateMarkerMsg = LinkedHashMap<String, Pair<String, Long>>()
        val logMessageIds = LinkedHashMap<String, String>()
        //过滤出消息类型为-1 并且包含了unknownType的
        msgCache.forEach {
            if (it.type == "-1"){
                val json = it.content.toSafeJsonObject()
                if (json.has("unknownType")){
                    val type = json.optString("unknownType")
                    it.type = type
                    IMCoreKitManager.instance.imDataManager?.putMessage(it)
                    messageUpdated = true
                }
            }
            if (it is IMKitC2CRelationshipMessage) {
                val json = JSON.parseObject(it.content)
                it.setupWithJsonObject(json)
                if (it.action == "refuse" || it.action == "accept") {
                    it.qinYouId?.let { relationId ->
                        terminateMarkerMsg[relationId] = Pair(it.action ?: "", it.sendTs)
                    }
                }
            }
            if (it is IMKitC2CTerminateRelationshipMessage) {
                val json = JSON.parseObject(it.content)
                it.setupWithJsonObject(json)
                if (it.action == "refuse" || it.action == "agree" || it.action == "force") {
                    it.qinYouId?.let { relationId ->
                        terminateMarkerMsg[relationId] = Pair(it.action ?: "", it.sendTs)
                    }
                }
            }
            if (it is IMKitLogMessage) {
                logMessageIds[it.messageId] = it.messageId
            }
        }
        //再次遍历清理数据库的问题
        val relationInviteMarkers = mapOf(
            "refuse" to "refused",
            "accept" to "accepted"
        )
        //如果有终止信息，则标记为已终止
        val relationTerminateMarkers = mapOf(
            "refuse" to "refused",
            "agree" to "agreed",
            "force" to "forced"
        )
        // Log messages are deleted from the database but stay in msgCache for this session.
        msgCache.forEach {
            if (it is IMKitLogMessage) {
                IMCoreKitManager.instance.imDataManager?.deleteMessage(it.conversationId,it.messageId)
            }
            if (it is IMKitC2CRelationshipMessage && it.action == "invite"){
                //如果 当前消息是一个亲友的请求，分析这个亲友，有没有同意或者拒绝的消息
                val relationId = it.qinYouId ?: ""
                val marker = terminateMarkerMsg[relationId]
                // Example: an invite at sendTs 100 and an "accept" at 200 with the same qinYouId.
                // The invite's action becomes "accepted", and the change is written into its JSON
                // and saved.
                if (marker != null && it.sendTs < marker.second){
                    it.action = relationInviteMarkers[marker.first] ?: it.action
                    JSON.parseObject(it.content).apply {
                        put("action",it.action)
                        it.content = this.toJSONString()
                    }
                    messageUpdated = true
                    IMCoreKitManager.instance.imDataManager?.putMessage(it)
                }
                // An invite is never also a terminate message, so the rest of the loop is skipped.
                return@forEach
            }

            if (it is IMKitC2CTerminateRelationshipMessage){
                //如果 当前消息是一个解除亲友的申请，分析这个亲友，有没有同意、拒绝或强制的消息
                val relationId = it.qinYouId ?: ""
                val marker = terminateMarkerMsg[relationId]
                // Only "apply" requests are rewritten, to refused, agreed or forced depending on
                // the later marker.
                if (marker != null && it.sendTs < marker.second && it.action == "apply"){
                    it.action = relationTerminateMarkers[marker.first] ?: it.action
                    JSON.parseObject(it.content).apply {
                        put("action",it.action)
                        it.content = this.toJSONString()
                    }
                    IMCoreKitManager.instance.imDataManager?.putMessage(it)
                    messageUpdated = true
                }
            }
        }
        return messageUpdated
    }

    fun setConversationVisible(visible: Boolean) {
        isConversationVisible = visible
    }

    fun sendReadAllMsg() {//清除会话未读数
        // Nothing is cleared while the screen is hidden or before a conversation is set.
        if (!isConversationVisible || conversatioId.isEmpty()) {
            return
        }
        val conversationId = conversatioId
        IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
    }

    override fun sendTextMessage(conversatioId: String, taUid: String, content: String, source: String?) {
        // The trace is registered before the local add. addLocalMessage looks up sendTraces to
        // time the local display, and without a trace nothing would be measured.
        MessageBuilder.createTextMessage(conversatioId,content, source).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            this.content = this.content
            // The source "buddyHome" sets triggerDSF, the same as in the other send methods.
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            addSendMessageListener(conversatioId,taUid,content,this)
            addLocalMessage(this)
        }

    }

    private fun addSendMessageListener(
        conversatioId: String,
        taUid: String,
        content: String,
        msg: IMKitMessage,
    ) {
        // The message is put into this send status before it is cached and displayed.
        msg.setSendStatus(1)
        // traceId combines the elapsed time with the message's identity hash, so two sends in the
        // same millisecond still differ.
        SendDisplayTrace(
            traceId = "${SystemClock.elapsedRealtime()}_${System.identityHashCode(msg)}",
            startedAt = SystemClock.elapsedRealtime(),
            messageType = msg.type,
        ).also { sendTraces[msg] = it }.let { trace ->
            try {
                IMAccountDataDiagnostics.reportTransport(
                    "chat_message_send_started",
                    mapOf(
                        "account" to msg.sender,
                        "conversation_id" to conversatioId,
                        "peer_uid" to taUid,
                        "message_id" to msg.messageId,
                        "message_type" to msg.type,
                        "trace_id" to trace.traceId,
                    ),
                )
            } catch (e: OutOfMemoryError) {
            }
        }
        // Failure codes 2009 and 2013 only show a toast. Codes 2010 and 2015 add a local tip built
        // from a string resource. Other codes only complete the trace.
        val callback = object : RequestCallback<IMKitMessage> {
            override fun onFailed(code: Int) {
                // The trace is completed before any tip is added, so the tip has no effect on it.
                completeSendTrace(msg, "failed", "code=$code")
                when (code) {
                    2009 -> {
                        ToastUtils.show("发送失败，已拉黑对方")
                    }
                    2013 -> {
                        ToastUtils.show("发送失败，你已被禁言")

                    }
                    2010 -> {
                        MessageBuilder.createTextTipsMessage(
                            conversatioId,
                            content
                        ).apply {
                            receiver = taUid
                            sender = UserUtils.getUserInfo().uid
                            this.content =
                                BaseApplication.applicationContext.getString(R.string.module_chat_tips_block)
                            this.messageId = System.currentTimeMillis().toString()
                            this.sendTs = System.currentTimeMillis()
                            // updateToDb(false) is set on the tip before addLocalMessage displays
                            // it.
                            updateToDb(false)
                        }.let {
                            addLocalMessage(it)
                        }
                    }
                    2015 -> {
                        //内容违规
                        MessageBuilder.createTextTipsMessage(
                            conversatioId,
                            content
                        ).apply {
                            receiver = taUid
                            sender = UserUtils.getUserInfo().uid
                            this.content =
                                BaseApplication.applicationContext.getString(R.string.mdoule_chat_tips_violation)
                            this.messageId = System.currentTimeMillis().toString()
                            this.sendTs = System.currentTimeMillis()
                            updateToDb(false)
                        }.let {
                            addLocalMessage(it)
                        }
                    }
                }
            }

            override fun onException(exception: Throwable) {
                completeSendTrace(msg, "exception", exception.javaClass.simpleName)
            }

            override fun onSuccess(param: IMKitMessage) {
                //消息发送成功
                completeSendTrace(msg, "success")
            }
        }
        // The callback stays in pendingSendCallbacks until completeSendTrace or destroy() removes
        // it.
        pendingSendCallbacks[msg] = callback
        // The message is cached in the data manager before the SDK send starts.
        IMCoreKitManager.instance.imDataManager?.putMessagesToCache(listOf(msg))
        IMClientManager.instance.messageService.sendMessage(msg, false, callback)
    }

    private fun completeSendTrace(msg: IMKitMessage, result: String, error: String = "") {
        // With no trace (already reported, or cleared by destroy()), only the callback entry is
        // dropped.
        val trace = sendTraces[msg] ?: run {
            pendingSendCallbacks.remove(msg)
            return
        }
        synchronized(trace) {
            trace.sdkMs = SystemClock.elapsedRealtime() - trace.startedAt
            trace.result = result
            // The error is flattened for the report: semicolons become commas, newlines become
            // spaces, and at most 200 characters are kept.
            trace.error = error.replace(';', ',').replace('\n', ' ').take(200)
            trace.sdkComplete = true
            // Failures and exceptions mark local display as done, so they are reported without
            // waiting for the frame callback.
            if (result != "success") {
                trace.localComplete = true
            }
        }
        pendingSendCallbacks.remove(msg)
        tryReportSendTrace(msg, trace)
    }

    private fun tryReportSendTrace(msg: IMKitMessage, trace: SendDisplayTrace) {
        // Check-and-set under the lock, so only one of the two completing paths sends the report.
        val shouldReport = synchronized(trace) {
            if (!trace.localComplete || !trace.sdkComplete || trace.reported) {
                false
            } else {
                trace.reported = true
                true
            }
        }
        if (!shouldReport) {
            return
        }
        try {
            val payload = linkedMapOf(
                "account" to msg.sender,
                "conversation_id" to msg.conversationId,
                "peer_uid" to msg.receiver,
                "message_id" to msg.messageId,
                "message_type" to trace.messageType,
                "trace_id" to trace.traceId,
                "local_display_ms" to trace.localDisplayMs.toString(),
                "sdk_ms" to trace.sdkMs.toString(),
            )
            val event = when (trace.result) {
                "failed" -> {
                    // Example: the error "code=2010" gives "2010", which is then parsed to look up
                    // a failure reason.
                    val code = trace.error.removePrefix("code=")
                    payload["code"] = code
                    code.toIntOrNull()
                        ?.let { IMAccountDataDiagnostics.sendFailureReason(it) }
                        ?.let { payload["reason"] = it }
                    "chat_message_send_failed"
                }
                "exception" -> {
                    payload["exception"] = trace.error
                    "chat_message_send_exception"
                }
                else -> "chat_message_send_success"
            }
            IMAccountDataDiagnostics.reportTransport(event, payload)
        } catch (e: OutOfMemoryError) {
        } finally {
            // In finally, so the trace is removed even if building the report throws
            // OutOfMemoryError.
            sendTraces.remove(msg)
        }
    }

    /**
     * Sends a type "152" click-tip message with no local echo. Only on success is a local tip
     * added, with the configured hint, the server's messageId and the current time. Failures are
     * ignored.
     */
    fun sendClickTipsMessage(conversatioId: String, taUid: String, contentTips: String, source: String?) {
        IMKitClickTipsMessage(conversatioId).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            type = "152"
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            content = contentTips
        }.let {
            IMClientManager.instance.messageService.sendMessage(it,true,object :
                RequestCallback<IMKitMessage> {
                override fun onSuccess(param: IMKitMessage) {
                    if (param != null){
                        MessageBuilder.createTextTipsMessage(conversatioId,"").apply {
                            receiver = param.receiver
                            sender = param.sender
                            sendTs = param.sendTs
                            content = "您已向对方发送请求，请耐心等待"
                            val msgFriendlyHint =
                                AppSwitchConfig.appContent?.userCenter?.msgFriendlyHint
                                    ?: "您已向对方发送请求，请耐心等待"
                            this.content = msgFriendlyHint
                            messageId =
                                if (param is IMKitMessage) param.messageId else System.currentTimeMillis()
                                    .toString()
                            // This overwrites the sendTs copied from param a few lines above.
                            this.sendTs = System.currentTimeMillis()
                            updateToDb(false)
                        }.let {
                            addLocalMessage(it)
                        }
                    }
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
        }
    }

    /**
     * Sends a log message without showing it. On success it adds the same waiting tip as
     * sendClickTipsMessage.
     */
    fun sendLogMessage(conversatioId: String,taUid: String, content: String) {
        MessageBuilder.createLogMessage(conversatioId,content).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            this.content = this.content

            IMClientManager.instance.messageService.sendMessage(this,true,object :
                RequestCallback<IMKitMessage> {
                override fun onSuccess(param: IMKitMessage) {
                    if (param != null){
                        MessageBuilder.createTextTipsMessage(conversatioId,"").apply {
                            receiver = param.receiver
                            sender = param.sender
                            sendTs = param.sendTs
                            this.content = "您已向对方发送请求，请耐心等待"
                            val msgFriendlyHint =
                                AppSwitchConfig.appContent?.userCenter?.msgFriendlyHint
                                    ?: "您已向对方发送请求，请耐心等待"
                            this.content = msgFriendlyHint
                            messageId =
                                if (param is IMKitMessage) param.messageId else System.currentTimeMillis()
                                    .toString()
                            this.sendTs = System.currentTimeMillis()
                            updateToDb(false)
                        }.let {
                            addLocalMessage(it)
                        }
                    }
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
        }
    }

    /**
     * The room's avatar, name and id are read from LiveRoomHolder when the message is built. The
     * message is then sent as type "151" and shown locally.
     */
    fun sendEnterRoomInvitedMessage(conversatioId: String, taUid: String, source: String?) {
        val roomJson = JSONObject().apply {
            put("avatar", LiveRoomHolder.getInstance().getRoomAvatar())
            put("name", LiveRoomHolder.getInstance().getRoomName())
            put("roomId", LiveRoomHolder.getInstance().getRoomId())
        }
        MessageBuilder.createEnteerRoomInvitedMessage(conversatioId,"邀请").apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            this.content = this.content
            type = "151"
            room = roomJson
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            addSendMessageListener(conversatioId,taUid,"邀请",this)
            addLocalMessage(this)
        }
    }

    /**
     * Same send-and-show flow as sendTextMessage, with fixed content and the source passed to the
     * builder.
     */
    fun senRechargeInvitationMessage(conversatioId: String, taUid: String, source: String?) {
        MessageBuilder.createRechargeInvitationMessage(conversatioId,"充值邀请",source).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            this.content = this.content
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            addSendMessageListener(conversatioId,taUid,"充值邀请",this)
            addLocalMessage(this)
        }
    }

    /**
     * Sent without a callback or trace and not added to msgCache. It uses the stored conversatioId
     * and a random greeting.
     */
    fun sayHello(taUid: String, source: String?) {
        IMKitTextSayHelloMessage(conversatioId).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            type = "103"
            if (source == "buddyHome") {
                triggerDSF = true
            }
            content = sayHelloList[sayHelloList.indices.random()]
            IMClientManager.instance.messageService.sendMessage(this)
        }
    }

    /**
     * 发送图片消息 自定义表情，本地消息
     */
    fun setImageMessage(conversatioId: String, taUid: String, url: String, size: Size, source: String?) {
        // The content is replaced by JSON holding mediaUrl and a size object with w and h. An
        // empty content string is passed to addSendMessageListener.
        MessageBuilder.createImageMessage(conversatioId,url,size).apply {
            receiver = taUid
            sender = UserUtils.getUserInfo().uid
            val json = JsonObject()
            json.addProperty("mediaUrl", url)
            val sizeJson = JsonObject()
            sizeJson.addProperty("w", size.w)
            sizeJson.addProperty("h", size.h)
            json.add("size", sizeJson)

            this.content = json.toString()
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            addSendMessageListener(conversatioId,taUid,"",this)
            addLocalMessage(this)
        }

    }

    /**
     * 发送语音消息，本地消息
     */
    fun setAudioMessage(receiverUid: String, path: String, time: Long, source: String) {
        // Uses the stored conversatioId rather than a parameter. The content holds the local path
        // as both url and mediaUrl, plus the duration.
        MessageBuilder.createAudioMessage(conversatioId,path, time).apply {
            receiver = receiverUid
            sender = UserUtils.getUserInfo().uid
            if (source == "buddyHome") {
                this.triggerDSF = true
            }
            val mediaData = JsonObject().also {
                it.addProperty("url", path)
                it.addProperty("mediaUrl", path)
                //duration: 时长
                it.addProperty("duration", time)
            }

            content = mediaData.toString()
             addSendMessageListener(conversatioId, receiverUid, "", this)
             addLocalMessage(this)
        }

    }


    /**
     * 添加的本地消息
     */
    fun addLocalMessage(msg: IMKitMessage) {
        // Posts itself to the view's queue when called off the main thread. If the view is gone,
        // the message is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            recyclerViewRef.get()?.post { addLocalMessage(msg) }
            return
        }
        msgCache.add(msg)
        // Falls back to the last cache index when the adapter has been released.
        val itemPosition = adapterRef.get()?.appendMessages(listOf(msg))?: msgCache.size-1//避免adatper被销毁
        val view = recyclerViewRef.get()
        view?.let {
            it.scrollToPosition(itemPosition)
            it.post {
                mAppendCallback?.invoke()
            }
        }
        // Only traced sends are timed. Example: started at 5000 with the next animation frame at
        // 5040 gives localDisplayMs 40.
        sendTraces[msg]?.let { trace ->
            val completeLocalDisplay = Runnable {
                synchronized(trace) {
                    trace.localDisplayMs = SystemClock.elapsedRealtime() - trace.startedAt
                    trace.localComplete = true
                }
                tryReportSendTrace(msg, trace)
            }
            if (view != null) {
                // postOnAnimation measures up to the next frame. Without a view, completion is
                // recorded at once.
                view.postOnAnimation(completeLocalDisplay)
            } else {
                completeLocalDisplay.run()
            }
        }
    }

}
