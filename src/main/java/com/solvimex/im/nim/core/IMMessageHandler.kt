/*
 * Receives incoming IM callbacks for the current account, vets them, stores what should be stored
 * and forwards them to the event dispatcher, acknowledging P2P sync-inbox entries once they are
 * handled. onReceiveMessages is the entry point for chat batches: it splits off application
 * notifications, applies the retention cutoff, and rejects batches with mixed conversations or
 * foreign peers. It then hands a single-conversation batch to handlerReceiveMessages, which sorts
 * messages into chat, system, recall, read-receipt and call-signal groups. Storable messages are
 * written through IMDataManager, whose callbacks dispatch, mark recalls, update the conversation
 * and queue acknowledgments, which flushInboxAcks drains per account on an IO thread. Each stage
 * re-checks isReceiveContextCurrent because callbacks can arrive after the account has changed.
 */
package com.solvimex.im.nim.core

import androidx.collection.ArrayMap
import androidx.collection.LruCache

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.core.listener.IEventDispatcher
import com.solvimex.im.nim.core.listener.IMessageObserverHandler
import com.solvimex.im.nim.data.ChatRetentionPolicy
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitEventMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.IMMessageType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nim.utils.formatCallDuration
import com.solvimex.im.nim.utils.isDialBefore
import com.solvimex.im.nim.utils.markRecallMessage
import com.solvimex.im.nim.utils.realTimestamp
import com.solvimex.im.nim.utils.receiverSingleScheduler
import com.solvimex.im.nim.utils.updateConversation
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.data.NimP2PSyncInbox

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the message observer. The account held by imContext is what every incoming batch is
 * compared against, and dispatcher receives every forwarded message, dial event and recall mark.
 */
internal class IMMessageHandler(
    private val imContext: IMContext,
    private val dispatcher: IEventDispatcher,
) : IMessageObserverHandler {

    companion object {
        private const val TAG = "IMMessageHandler"
        /**
         * Message types whose presence among stored P2P messages makes the inbox acknowledgment
         * also wait for updateConversation to report a durable route migration.
         */
        private val ROUTE_REQUIRED_MESSAGE_TYPES = setOf(
            "101",
            "102",
            "103",
            "video",
            "sticker",
            "111",
            "104",
            "303",
            "304"
        )
    }

    /**
     * Guarded by inboxAckLock. It is true from the moment a flush is scheduled until
     * flushInboxAcks finds the pending map empty, so at most one flush is running or waiting at a
     * time.
     */
    private var inboxAckFlushScheduled = false
    /**
     * Holds the last 50 received messages, keyed by account plus ":" plus messageId, so
     * markRecallMessages can find a recalled message without a database lookup. Because the key
     * includes the account, a recall for one account never matches another account's cached
     * message.
     */
    private val recallMessagesLruCache = LruCache<String, IMKitMessage>(50)
    /**
     * Serves as a bounded set of diagnostic keys that were already reported. A repeated invalid or
     * foreign P2P batch is therefore reported once, for as long as its key stays among the 50 most
     * recent.
     */
    private val reportedForeignP2p = LruCache<String, Unit>(50)
    private val inboxAckLock = Any()
    /**
     * Maps each account to the transport ids awaiting acknowledgment. The linked set keeps arrival
     * order and drops an id that is queued twice before a flush.
     */
    private val pendingInboxAcks = LinkedHashMap<String, MutableSet<String>>()

    /**
     * Identifies one recall request. Equality and hash use only msgId, so in a HashSet the first
     * RecallData added for a message wins, and later entries with a different hint or sensitive
     * text are ignored.
     */
    class RecallData(val msgId: String, val recallContent: String, val sensitive: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (msgId != (other as RecallData).msgId) return false
            return true
        }

        override fun hashCode(): Int {
            return msgId.hashCode()
        }

    }

    /**
     * Queues the transport ids of the given messages for acknowledgment and schedules a flush 100
     * ms later if none is pending. Blank ids are skipped and duplicates collapsed, and an empty
     * result returns before the lock is taken. For example, three calls within the 100 ms window
     * all add to the same map and schedule a single flush.
     */
    private fun acknowledgeInbox(account: String, messages: Collection<IMKitMessage>) {
        val ids = messages.map { it.sourceTransportId }.filter(String::isNotBlank).distinct()
        if (ids.isEmpty()) return
        val shouldSchedule = synchronized(inboxAckLock) {
            pendingInboxAcks.getOrPut(account) { linkedSetOf() }.addAll(ids)
            if (inboxAckFlushScheduled) false else {
                inboxAckFlushScheduled = true
                true
            }
        }
        // Scheduling happens outside the lock, so the lock is held only for the map update and the
        // flag change.
        if (shouldSchedule) {
            Schedulers.io().scheduleDirect(
                { flushInboxAcks() },
                100,
                TimeUnit.MILLISECONDS,
            )
        }
    }

    /**
     * Drains pendingInboxAcks in rounds until it is empty. Each round copies and clears the map
     * under the lock, then acknowledges each account outside it, so ids queued during a round are
     * picked up by the next one. The flag is cleared inside the lock only when the map is empty,
     * so a concurrent acknowledgeInbox either sees the flag set and has its ids drained here, or
     * schedules a new flush.
     */
    private fun flushInboxAcks() {
        while (true) {
            val batches = synchronized(inboxAckLock) {
                if (pendingInboxAcks.isEmpty()) {
                    inboxAckFlushScheduled = false
                    // This return is non-local from the inline synchronized block and ends
                    // flushInboxAcks itself.
                    return
                }
                pendingInboxAcks.mapValues { it.value.toList() }.also {
                    pendingInboxAcks.clear()
                }
            }
            // A failure for one account is logged and reported but does not stop the other
            // accounts. Its ids were already removed from the map, so this method does not queue
            // them again.
            batches.forEach { (account, ids) ->
                runCatching {
                    NimP2PSyncInbox.acknowledge(account, ids)
                    // Replayed messages are fed back to the event observer only while the account
                    // is still the active one.
                    if (imContext.account == account) {
                        val replayed = NimP2PSyncInbox.replay(account)
                        if (replayed.isNotEmpty()) {
                            NimConfig.eventObserver().onEventReceiveSingleMessage(replayed)
                        }
                    }
                }.onFailure { throwable ->
                    LogUtils.e(
                        "IMMessageHandler",
                        "P2P sync inbox acknowledgment failed account=$account",
                        throwable
                    )
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_sync_inbox_ack_failed",
                        mapOf(
                            "account" to account,
                            "message_count" to ids.size.toString(),
                        ))
                }
            }
        }
    }

    /**
     * Starts an attachment download only when preloading is enabled in the options and the message
     * type supports attachments. If the download helper is absent, nothing happens.
     */
    private fun checkPreloadAttachment(message: IMKitMessage) {
        if (imContext.options.preloadAttach) {
            if (IMMessageType.isAttachmentSupport(message.type)) {
                IMCoreKitManager.instance.getDownloadHelper()?.downloadAttachByMessage(message)
            }
        }
    }

    private fun getImDataManager(): IMDataManager? {
        return IMCoreKitManager.instance.getIMDataManager()
    }

    /**
     * Processes one application notification on its own, after IMAccountMessagePolicy confirms it
     * belongs to the account. A missing session id is checked as an empty string.
     */
    private fun handleApplicationNotification(
        from: IMChannelEnum,
        account: String,
        imSessionId: String?,
        message: IMKitMessage,
        fromType: ConversationType,
        imDataManager: IMDataManager?,
    ) {
        if (!IMAccountMessagePolicy.applicationNotificationMatchesAccount(
                currentAccountId = account,
                sessionId = imSessionId.orEmpty(),
                type = message.type,
                sender = message.sender,
                receiver = message.receiver,
            )
        ) {
            // 应用通知与当前账号不匹配时直接丢弃
            LogUtils.e(
                TAG,
                "drop cross-account application notification account=$account type=${message.type} messageId=${message.messageId} sender=${message.sender} receiver=${message.receiver}"
            )
            return
        }
        // An empty conversationId becomes null, which sends the message down the dispatch-only
        // path of handlerReceiveMessages. The session id uses the peer derived from sender and
        // receiver when there is one, and falls back to imSessionId.
        handlerReceiveMessages(
            from,
            listOf(message),
            message.conversationId.ifEmpty { null },
            IMAccountMessagePolicy.p2pPeer(account, message.sender, message.receiver)
                ?: imSessionId,
            fromType,
            account,
            imDataManager
        )
    }

    /**
     * Applies the newest call signal for each voiceId against the stored call state and returns
     * the call records to show in the conversation, or null when there are none. Each message's
     * messageId is overwritten with its voiceId, so records are keyed by call.
     */
    private fun handlerDialMessages(
        conversationId: String,
        dialMessages: Map<String, IMKitDialMessage>,
        imDataManager: IMDataManager?
    ): List<IMKitDialMessage>? {
        if (dialMessages.isEmpty()) return null
        val dialRecordList = ArrayList<IMKitDialMessage>()
        for (item in dialMessages.entries) {
            val message = item.value
            val action = message.action
            val voiceId = message.voiceId
            message.messageId = voiceId
            val dbMessage = imDataManager?.getDialMessage(voiceId)
            // With no stored call, the action decides what happens. Every branch ends in continue,
            // so the comparison further down runs only for calls that are already stored.
            if (dbMessage == null) {
                // 本地没有该通话记录
                when (action) {
                    "heart_call" -> {
                        // If this user already has an outgoing call to the same sender stored, the
                        // incoming call collides with it. The outgoing call is removed and
                        // dispatched as busy, and the new call is not stored.
                        val hasDialMessage = imDataManager?.hasDialByUid(message.sender)
                        if (hasDialMessage != null && hasDialMessage.isSelfSend()) {
                            imDataManager?.removeDialMessage(hasDialMessage.voiceId)
                            hasDialMessage.action = "busy"
                            dispatcher.dispatchDialEvent(hasDialMessage)
                            continue
                        }
                        // A call whose voiceId was marked as an exception, such as an end signal
                        // seen before any call, is neither stored nor dispatched.
                        if (imDataManager != null && !imDataManager.isExceptionDialMessage(voiceId)) {
                            imDataManager.putDialMessage(message)
                            dispatcher.dispatchDialEvent(message)
                        }
                    }

                    "call" -> {
                        val hasDialMessage = imDataManager?.hasDialByUid(message.sender)
                        if (hasDialMessage != null && hasDialMessage.isSelfSend()) {
                            imDataManager?.removeDialMessage(hasDialMessage.voiceId)
                            hasDialMessage.action = "busy"
                            // Unlike heart_call, a colliding call also adds a busy record to the
                            // conversation.
                            dialRecordList.add(hasDialMessage)
                            dispatcher.dispatchDialEvent(hasDialMessage)
                            continue
                        }

                        if (imDataManager != null && !imDataManager.isExceptionDialMessage(voiceId)) {
                            imDataManager.putDialMessage(message)
                            dispatcher.dispatchDialEvent(message)
                        }
                    }

                    "rec" -> {
                        LogUtils.e("dial event", "没有呼叫记录，收到接听事件")
                        // An answer with no stored call that arrives within 30 seconds of its send
                        // time gets a hangup sent back to its sender. Older answers are only
                        // logged.
                        if (realTimestamp - message.sendTs < 30 * 1000) {
                            val hangupMessage = MessageBuilder.createDialMessage(
                                conversationId,
                                voiceId,
                                "hangup"
                            )
                            hangupMessage.receiver = message.sender
                            IMCoreKitManager.instance.sendMessage(hangupMessage, false, false)
                        }
                    }

                    else -> {
                        // Any other action without a stored call, such as a hangup that arrives
                        // first, records the voiceId as an exception. A later call or heart_call
                        // for that voiceId is then skipped by the isExceptionDialMessage checks
                        // above.
                        imDataManager?.putExceptionDialMessage(message)
                        LogUtils.e("dial event", "没有呼叫记录，收到挂断事件")
                    }
                }
                continue
            }
            // Only signals that isDialBefore orders after the stored one are applied. Stale or
            // out-of-order signals for a stored call are dropped.
            if (isDialBefore(dbMessage, message)) {
                dispatcher.dispatchDialEvent(message)
                dbMessage.action = message.action
                when (dbMessage.dialLifecycleStage()) {
                    // 通话开始，记录起始时间
                    2 -> {
                        dbMessage.startCallTime = realTimestamp
                    }

                    // 通话结束
                    3 -> {
                        imDataManager?.removeDialMessage(voiceId)
                        dbMessage.sendTs = message.sendTs
                        dbMessage.receiveTimestamp = message.receiveTimestamp
                        // The duration is whole seconds since the recorded start. For example, a
                        // start at 1,000,000 ms and an end at 1,065,000 ms gives 65 seconds before
                        // formatting.
                        dbMessage.voiceDuration =
                            formatCallDuration(((realTimestamp - dbMessage.startCallTime) / 1000).toInt())
                        // Only end signals whose ext type is dial become visible records.
                        if (message.getExtType() == "dial") {
                            dialRecordList.add(dbMessage)
                        }
                    }
                }
            }
        }
        return if (dialRecordList.isNotEmpty()) dialRecordList else null
    }

    /**
     * Sorts one single-conversation batch into lists, then stores, dispatches and acknowledges it.
     * With no conversationId or no IMDataManager, the batch is only dispatched. Otherwise
     * putMessages writes the storable messages, and its callbacks dispatch, apply recalls, update
     * the conversation and acknowledge the P2P inbox.
     */
    private fun handlerReceiveMessages(
        from: IMChannelEnum,
        messageList: List<IMKitMessage>,
        conversationId: String?,
        imSessionId: String?,
        conversationType: ConversationType,
        account: String,
        imDataManager: IMDataManager?
    ) {
        if (!isReceiveContextCurrent(account, imDataManager)) {
            return
        }
        val msgList = ArrayList<IMKitMessage>(messageList.size)
        val sysMsgList = ArrayList<IMKitSysMessage>(messageList.size)
        val storageMsgList = ArrayList<IMKitMessage>(messageList.size)
        val messageReadMap = ArrayMap<String, MutableList<String>>(messageList.size)
        // RecallData equality is by msgId, so this set keeps one recall per target message.
        val forceRecallSet = HashSet<RecallData>(messageList.size.coerceAtMost(8))
        // 按 voiceId 只保留最新的通话信令
        val dialCacheMap = ArrayMap<String, IMKitDialMessage>()
        for (message in messageList) {
            // The do-while(false) block runs once. break@handlerMessage skips the storage, cache
            // and preload steps below for recalls, forced recalls and call signals.
            handlerMessage@ do {
                val messageId = message.messageId
                when (message) {
                    is IMKitEventMessage -> {
                        when (message.action) {
                            "recall" -> {
                                // A recall event is collected but not added to msgList, so the
                                // event itself is never dispatched or stored.
                                val msgId = message.recallMsgId()
                                forceRecallSet.add(RecallData(msgId, "", ""))
                                break@handlerMessage
                            }

                            "messageRead" -> {
                                val isAll = message.details.getString("isAll")
                                // isAll equal to "1" marks the whole conversation as read at once.
                                // Otherwise the message ids are collected per conversation and
                                // applied together after the loop.
                                if (isAll == "1") {
                                    imDataManager?.setAllMessagesToReadStates(message.conversationId)
                                } else {
                                    val messageIdJsonArray = message.details.getJSONArray("msgIds")
                                    if (messageIdJsonArray.size > 0) {
                                        val messageIdList =
                                            messageIdJsonArray.filterNotNull()
                                                .map { it.toString() }
                                                .toMutableList()
                                        // Appends to the existing list for the conversation if
                                        // there is one; otherwise this list becomes its entry.
                                        messageReadMap[message.conversationId]?.addAll(
                                            messageIdList
                                        )
                                            ?: run {
                                                messageReadMap[message.conversationId] =
                                                    messageIdList
                                            }
                                    }
                                }
                            }
                        }
                        msgList.add(message)
                    }

                    is IMKitSysMessage -> {
                        if (message.action == "forceRecall") {
                            val data = message.extra
                            val type = data.getString("type")
                            if (type == "text") {
                                // For text recalls, a missing or empty sensitive field falls back
                                // to a fixed mask string.
                                var sensitive = data.getString("sensitive")
                                if (sensitive.isNullOrEmpty()) {
                                    sensitive = "*****"
                                } else {
                                    sensitive = data.getString("sensitive")
                                }
                                val msgId = data.getString("msgId")
                                val recallHint = data.getString("hint")
                                forceRecallSet.add(RecallData(msgId, recallHint, sensitive))
                            } else {
                                val msgId = data.getString("msgId")
                                val recallHint = data.getString("hint")
                                forceRecallSet.add(RecallData(msgId, recallHint, ""))
                            }
                            break@handlerMessage
                        } else {
                            sysMsgList.add(message)
                        }
                    }

                    else -> {
                        // A self-sent sticker gets send status 3 before it is dispatched or
                        // stored.
                        if ("sticker" == message.type && message.isSelfSend()) {
                            message.setSendStatus(3)
                        }
                        // Call signals are set aside by voiceId and are neither dispatched nor
                        // stored here; handlerDialMessages processes them after the loop.
                        if (message is IMKitDialMessage) {
                            val voiceId = message.voiceId
                            val oldMessage = dialCacheMap[voiceId]
                            if (oldMessage != null) {
                                LogUtils.d("heart_vall_tag", "历史通话action:${oldMessage.action ?: -1}")
                            }
                            LogUtils.d("heart_vall_tag", "收到通话action:${message.action ?: -1}")
                            // When two signals share a voiceId, the one that isDialBefore orders
                            // later is kept and the earlier one is written with putDialMessage. A
                            // signal older than the cached one is discarded.
                            if (oldMessage == null) {
                                dialCacheMap[voiceId] = message
                            } else if (isDialBefore(oldMessage, message)) {
                                dialCacheMap[voiceId] = message
                                if (imDataManager != null) {
                                    imDataManager.putDialMessage(oldMessage)
                                }
                            }
                            break@handlerMessage
                        }
                        msgList.add(message)
                    }
                }
                // Only event and chat messages reach this point. IMReceiveStoragePolicy decides
                // which of them are written, while all of them are cached for recall lookups.
                if (IMReceiveStoragePolicy.shouldStore(message)) {
                    storageMsgList.add(message)
                }
                recallMessagesLruCache.put(account + ":" + messageId, message)
                checkPreloadAttachment(message)
            } while (false)
        }
        // Call records are merged only when a conversation is known. Both lists are then re-sorted
        // by sendTs, so the records fall in send order among the chat messages.
        if (!conversationId.isNullOrEmpty()) {
            handlerDialMessages(conversationId, dialCacheMap, imDataManager)?.let {
                storageMsgList.addAll(it)
                if (storageMsgList.size > 1) {
                    storageMsgList.sortBy { message -> message.sendTs }
                }
                msgList.addAll(it)
                if (msgList.size > 1) {
                    msgList.sortBy { message -> message.sendTs }
                }
            }
        }
        // Without a conversation nothing is persisted, and messages are dispatched directly.
        if (conversationId.isNullOrEmpty()) {
            if (!isReceiveContextCurrent(account, imDataManager)) return
            // P2P batches that had storable messages but no conversation are reported with up to
            // eight message ids.
            if (conversationType == ConversationType.P2P && storageMsgList.isNotEmpty()) {
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_receive_no_conversation",
                    mapOf(
                        "account" to account,
                        "message_count" to storageMsgList.size.toString(),
                        "message_ids" to storageMsgList.asSequence().take(8).joinToString(",") { it.messageId },
                    ))
            }
            if (storageMsgList.isNotEmpty()) {
                val first = storageMsgList[0]
                LogUtils.e(
                    TAG,
                    "skip persistence: empty conversationId count=${storageMsgList.size} " +
                        "messageId=${first.messageId} sender=${first.sender} receiver=${first.receiver}"
                )
            }
            if (msgList.isNotEmpty()) dispatcher.dispatchMessage(msgList)
            if (sysMsgList.isNotEmpty()) dispatcher.dispatchSystemMessage(sysMsgList)
            if (conversationType == ConversationType.P2P) {
                // P2P acknowledgment here covers messages allowed to omit a conversation id and
                // messages the storage policy would not store. Storage candidates are not
                // acknowledged on this path.
                acknowledgeInbox(
                    account,
                    messageList.filter { message ->
                        IMAccountMessagePolicy.mayOmitP2pConversationId(message.type) ||
                            !storageMsgList.contains(message)
                    },
                )
            }
            return
        }
        // Without a data manager, the P2P leases for the whole batch are released, nothing is
        // acknowledged, and messages are only dispatched.
        if (imDataManager == null) {
            if (conversationType == ConversationType.P2P) {
                NimP2PSyncInbox.releaseLease(account, messageList.map { it.sourceTransportId })
            }
            if (conversationType == ConversationType.P2P && storageMsgList.isNotEmpty()) {
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_db_unavailable_dispatch",
                    mapOf(
                        "account" to account,
                        "conversation_id" to conversationId,
                        "message_count" to storageMsgList.size.toString(),
                        "message_ids" to storageMsgList.asSequence().take(8).joinToString(",") { it.messageId },
                    ))
            }
            LogUtils.e(TAG, "handlerReceiveMessages: imDataManager is null, dispatch-only, convId=$conversationId")
            if (msgList.isNotEmpty()) dispatcher.dispatchMessage(msgList)
            if (sysMsgList.isNotEmpty()) dispatcher.dispatchSystemMessage(sysMsgList)
            return
        }
        if (messageReadMap.size > 0) {
            imDataManager.setMessagesToReadWithConversationId(messageReadMap)
        }
        // Acknowledging stored P2P messages needs a durable write and, when the batch holds a
        // route-required type, a durable route migration. Separate callbacks report these two in
        // either order. The flags let whichever arrives second trigger the acknowledgment, and
        // compareAndSet makes it happen only once.
        val requiresRouteMigration = conversationType == ConversationType.P2P &&
            storageMsgList.any { it.type in ROUTE_REQUIRED_MESSAGE_TYPES }
        val messagesStored = AtomicBoolean(false)
        val routeReady = AtomicBoolean(!requiresRouteMigration)
        val inboxAcked = AtomicBoolean(false)
        val tryAcknowledgeP2p = {
            if (messagesStored.get() && routeReady.get() &&
                inboxAcked.compareAndSet(false, true)
            ) {
                acknowledgeInbox(account, storageMsgList)
            }
        }
        // Runs on receiverSingleScheduler after putMessages completes, and ignores the write
        // result. Messages are dispatched only after the write, and recalls are marked afterwards
        // so that a message from this same batch can be found.
        val dbWriteCallback = SchedulerCallback<List<IMKitMessage>>(
            receiverSingleScheduler
        ) { _ ->
            if (!isReceiveContextCurrent(account, imDataManager)) return@SchedulerCallback
            if (msgList.isNotEmpty()) {
                dispatcher.dispatchMessage(msgList)
                if (conversationType == ConversationType.P2P) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_dispatch_summary",
                        mapOf(
                            "account" to account,
                            "message_count" to msgList.size.toString(),
                            "message_id" to msgList.first().messageId,
                        ))
                }
            }
            if (sysMsgList.isNotEmpty()) dispatcher.dispatchSystemMessage(sysMsgList)
            // Messages that were not written, matched by transport id, are acknowledged at once
            // because no durability is awaited for them.
            if (conversationType == ConversationType.P2P) {
                val storedSourceIds = storageMsgList.map { it.sourceTransportId }.toSet()
                acknowledgeInbox(
                    account,
                    messageList.filter { message ->
                        message.sourceTransportId !in storedSourceIds
                    },
                )
            }
            val isRecall = markRecallMessages(
                conversationId,
                forceRecallSet,
                imDataManager,
                account,
            )
            // The conversation is updated when something was stored or a recall was marked. Its
            // last callback reports whether the route migration is durable. If it is not and the
            // batch needed one, the stored messages' leases are released instead of acknowledged.
            if (storageMsgList.isNotEmpty() || isRecall) {
                updateConversation(
                    conversationId,
                    imSessionId,
                    storageMsgList,
                    from,
                    conversationType,
                    imDataManager,
                    { isReceiveContextCurrent(account, imDataManager) },
                    account,
                ) { routeMigrationDurable ->
                    if (routeMigrationDurable) {
                        routeReady.set(true)
                        tryAcknowledgeP2p()
                    } else if (requiresRouteMigration) {
                        NimP2PSyncInbox.releaseLease(
                            account,
                            storageMsgList.map { it.sourceTransportId },
                        )
                    }
                }
            }
        }
        // Reports whether the stored messages are durable. It is passed only for P2P batches with
        // messages to store, so other batches never set messagesStored and never acknowledge
        // through tryAcknowledgeP2p. A non-durable write releases the leases and reports whether
        // the database was ready for reading.
        val callback = SchedulerCallback<Boolean> { durable ->
            if (!isReceiveContextCurrent(account, imDataManager)) return@SchedulerCallback
            if (durable == true) {
                messagesStored.set(true)
                tryAcknowledgeP2p()
            } else {
                NimP2PSyncInbox.releaseLease(account, storageMsgList.map { it.sourceTransportId })
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_db_write_failed",
                    mapOf(
                        "account" to account,
                        "conversation_id" to conversationId,
                        "message_count" to storageMsgList.size.toString(),
                        "message_ids" to storageMsgList.asSequence().take(8).joinToString(",") { it.messageId },
                        "db_ready" to imDataManager.isReadyForRead().toString(),
                    ))
            }
        }
        imDataManager.putMessages(
            storageMsgList,
            dbWriteCallback,
            if (
                conversationType == ConversationType.P2P && storageMsgList.isNotEmpty()
            ) callback else null,
        )
    }

    /**
     * True only when account is non-empty, equals the context's current account, and is accepted
     * by the data manager when one is given. A null manager does not by itself make the context
     * stale.
     */
    private fun isReceiveContextCurrent(account: String, imDataManager: IMDataManager?): Boolean {
        return account.isNotEmpty() &&
            imContext.account == account &&
            (imDataManager == null || imDataManager.checkAccountAvailable(account, false))
    }

    /**
     * Applies each collected recall and returns true if at least one target was found in the cache
     * or the database. A target found in neither gets a placeholder text message with its id and
     * states 3, marked after 200 ms if the context is still current. Placeholder marks do not
     * count toward the result.
     */
    private fun markRecallMessages(
        conversationId: String,
        forceRecallSet: HashSet<RecallData>,
        imDataManager: IMDataManager?,
        account: String,
    ): Boolean {
        if (forceRecallSet.isEmpty()) return false
        var isMarkRecall = false
        for (data in forceRecallSet) {
            val msgId = data.msgId
            var recallMessage = recallMessagesLruCache[account + ":" + msgId]
            if (recallMessage != null) {
                markRecallMessage(
                    imDataManager,
                    dispatcher,
                    recallMessage,
                    data.recallContent,
                    data.sensitive
                )
                isMarkRecall = true
            }
            if (recallMessage == null) {
                recallMessage = imDataManager?.getMessageBlock(conversationId, msgId)
                if (recallMessage != null) {
                    markRecallMessage(
                        imDataManager,
                        dispatcher,
                        recallMessage,
                        data.recallContent,
                        data.sensitive
                    )
                    isMarkRecall = true
                } else {
                    // 本地找不到被撤回的消息时，延迟用占位消息标记撤回
                    val recallTextMessage = IMKitTextMessage(conversationId)
                    recallTextMessage.messageId = msgId
                    recallTextMessage.states = 3
                    Completable.timer(200L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            if (isReceiveContextCurrent(account, imDataManager)) {
                                markRecallMessage(
                                    imDataManager,
                                    dispatcher,
                                    recallTextMessage,
                                    data.recallContent,
                                    data.sensitive
                                )
                            }
                        }
                }
            }
        }
        return isMarkRecall
    }

    /**
     * Broadcasts are forwarded as they arrive, without the account check applied to chat batches.
     */
    override fun onReceiveBroadcastMessage(
        from: IMChannelEnum,
        broadcastMessage: IMKitBroadcastMessage
    ) {
        dispatcher.dispatchBroadcastMessage(broadcastMessage)
    }

    /**
     * Entry point for chat batches. Empty batches and batches for a stale account are dropped, and
     * P2P drops are reported with up to eight message ids.
     */
    override fun onReceiveMessages(
        from: IMChannelEnum,
        account: String,
        imSessionId: String?,
        messageList: List<IMKitMessage>,
        fromType: ConversationType
    ) {
        if (messageList.isEmpty()) {
            return
        }
        val imDataManager = getImDataManager()
        if (!isReceiveContextCurrent(account, imDataManager)) {
            if (fromType == ConversationType.P2P) {
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_receive_context_dropped",
                    mapOf(
                        "account" to account,
                        "message_count" to messageList.size.toString(),
                        "message_ids" to messageList.asSequence().take(8).joinToString(",") { it.messageId },
                    ))
            }
            LogUtils.w(TAG, "drop stale receive callback account=$account current=${imContext.account}")
            return
        }
        // Application notifications are split out only for P2P batches. Each is handled on its
        // own, and the remaining messages continue as routedMessages.
        val applicationNotifications = if (fromType == ConversationType.P2P) {
            messageList.filter { IMAccountMessagePolicy.isApplicationNotification(it.type) }
        } else {
            emptyList()
        }
        applicationNotifications.forEach { notification ->
            handleApplicationNotification(
                from,
                account,
                imSessionId,
                notification,
                fromType,
                imDataManager
            )
        }
        val routedMessages = if (applicationNotifications.isEmpty()) messageList else {
            messageList.filterNot { IMAccountMessagePolicy.isApplicationNotification(it.type) }
        }
        // Only P2P batches get a retention cutoff. Events, system messages and messages without a
        // positive sendTs are always kept. For example, with a cutoff of 1000, a message sent at
        // 900 is dropped and one sent at 1000 is kept.
        val cutoff = if (fromType == ConversationType.P2P) {
            ChatRetentionPolicy.cutoffFor(account)
        } else null
        val retainedMessages = if (cutoff == null) routedMessages else {
            routedMessages.filter { message ->
                message is IMKitEventMessage ||
                    message is IMKitSysMessage ||
                    message.sendTs <= 0 ||
                    message.sendTs >= cutoff
            }
        }
        // Messages dropped by the cutoff are acknowledged without being stored or dispatched.
        if (fromType == ConversationType.P2P && cutoff != null) {
            acknowledgeInbox(
                account,
                routedMessages.filter { it !in retainedMessages },
            )
        }
        if (retainedMessages.isEmpty()) {
            return
        }
        if (fromType == ConversationType.P2P) {
            // 允许省略 conversationId 且 conversationId 为空的消息不参与会话校验
            val resolvedMessages = retainedMessages.filter { message ->
                message.conversationId.isNotEmpty() ||
                    !IMAccountMessagePolicy.mayOmitP2pConversationId(message.type)
            }
            // The checked ids must form one non-empty conversation. Otherwise the whole batch is
            // dropped, logged, and reported once per account and id list.
            if (resolvedMessages.isNotEmpty()) {
                val rawConversationIds = resolvedMessages.map { it.conversationId }
                val conversationIds = retainedMessages.map { it.conversationId }.distinct()
                if (
                    !IMAccountMessagePolicy.hasSingleNonEmptyConversationId(
                        rawConversationIds
                    )
                ) {
                    val first = retainedMessages.first()
                    LogUtils.e(
                        TAG,
                        "drop invalid P2P conversation batch account=$account " +
                            "count=${retainedMessages.size} conversationIds=$conversationIds " +
                            "messageId=${first.messageId}",
                    )
                    val diagnosticKey = "conversation_batch:$account:${conversationIds.joinToString(",")}"
                    // The lock makes the check and the put a single step, so two threads cannot
                    // both report the same key.
                    val shouldReport = synchronized(reportedForeignP2p) {
                        if (reportedForeignP2p[diagnosticKey] != null) false
                        else reportedForeignP2p.put(diagnosticKey, Unit).let { true }
                    }
                    if (shouldReport) {
                        IMAccountDataDiagnostics.report(
                            "私聊回调会话校验",
                            "会话ID为空或混批，已拦截",
                            mapOf(
                                "account" to account,
                                "conversation_ids" to conversationIds.joinToString(","),
                                "message_id" to first.messageId,
                                "message_count" to retainedMessages.size.toString(),
                                "source" to from.name,
                            ))
                    }
                    return
                }
            }
        }
        var isolatedPeer: String? = null
        var foreignMessage: IMKitMessage? = null
        // Every P2P message must resolve to one peer, matching imSessionId when that is given.
        // Messages allowed to omit participants that lack a full sender and receiver pair are
        // checked by p2pMessageMatchesOrLocalTip instead, and then set isolatedPeer to whatever
        // p2pPeer returned, possibly null. The first message that fails marks the batch as
        // foreign.
        if (fromType == ConversationType.P2P) {
            for (message in retainedMessages) {
                val peer = IMAccountMessagePolicy.p2pPeer(
                    account,
                    message.sender,
                    message.receiver,
                )
                val hasExplicitPair = message.sender.isNotBlank() &&
                    message.receiver.isNotBlank()
                if (IMAccountMessagePolicy.mayOmitP2pParticipants(message.type) &&
                    !hasExplicitPair
                ) {
                    val storedLocalTip = IMAccountMessagePolicy.p2pMessageMatchesOrLocalTip(
                        currentAccountId = account,
                        sessionId = imSessionId ?: "",
                        type = message.type,
                        sender = message.sender,
                        receiver = message.receiver,
                    )
                    if (!storedLocalTip) {
                        foreignMessage = message
                        break
                    }
                    isolatedPeer = peer
                    continue
                }
                if (
                    peer == null ||
                    (isolatedPeer != null && isolatedPeer != peer) ||
                    (!imSessionId.isNullOrEmpty() && imSessionId != peer)
                ) {
                    foreignMessage = message
                    break
                }
                isolatedPeer = peer
            }
        }
        // A foreign message drops the whole batch. Reports are deduplicated by account, sender and
        // receiver.
        foreignMessage?.let { foreign ->
            LogUtils.e(
                TAG,
                "drop cross-account P2P callback account=$account count=${retainedMessages.size} " +
                    "messageId=${foreign.messageId} conversationId=${foreign.conversationId} " +
                    "sender=${foreign.sender} receiver=${foreign.receiver}",
            )
            val diagnosticKey = "$account:${foreign.sender}:${foreign.receiver}"
            val shouldReport = synchronized(reportedForeignP2p) {
                if (reportedForeignP2p[diagnosticKey] != null) false
                else reportedForeignP2p.put(diagnosticKey, Unit).let { true }
            }
            if (shouldReport) {
                IMAccountDataDiagnostics.report(
                    "私聊回调账号校验",
                    "非当前账号消息，已拦截",
                    mapOf(
                        "account" to account,
                        "sender" to foreign.sender,
                        "receiver" to foreign.receiver,
                        "message_id" to foreign.messageId,
                        "conversation_id" to foreign.conversationId,
                        "source" to from.name,
                    ))
            }
            return
        }
        // For P2P, the session id passed on is the peer found above rather than the one supplied.
        // It may be null when no message fixed a peer.
        val effectiveSessionId = if (fromType == ConversationType.P2P) isolatedPeer else imSessionId
        val conversationIds = retainedMessages
            .mapNotNull { message ->
                message.conversationId.takeIf { it.isNotEmpty() }
            }
        // Empty ids are ignored. Any two different non-empty ids abort the batch, and a batch with
        // no non-empty id continues with a null conversation id.
        var resolvedConversationId: String? = null
        for (conversationId in conversationIds) {
            if (resolvedConversationId == null) {
                resolvedConversationId = conversationId
            } else if (resolvedConversationId != conversationId) {
                LogUtils.e(
                    TAG,
                    "$from received mixed conversations count=${retainedMessages.size} " +
                        "firstConversation=$resolvedConversationId currentConversation=$conversationId"
                )
                return
            }
        }
        // This is only logged here; handlerReceiveMessages takes the dispatch-only path when the
        // manager is null.
        if (imDataManager == null && !resolvedConversationId.isNullOrEmpty()) {
            LogUtils.e(
                TAG,
                "onReceiveMessages: imDataManager is null, fallback to dispatch-only, convId=$resolvedConversationId"
            )
        }
        handlerReceiveMessages(
            from,
            retainedMessages,
            resolvedConversationId,
            effectiveSessionId,
            fromType,
            account,
            imDataManager,
        )
    }

    /**
     * Push notifications are forwarded unchanged, without any account check.
     */
    override fun onReceivePushNotifyMessage(
        from: IMChannelEnum,
        pushNotifyMessage: IMKitPushNotifyMessage
    ) {
        dispatcher.dispatchPushNotifyMessage(pushNotifyMessage)
    }
}
