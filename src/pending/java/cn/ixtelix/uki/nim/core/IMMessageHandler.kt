/*
 * Routes incoming IM traffic from the channel observer into local storage and listener dispatch.
 * onReceiveMessages checks that a batch belongs to one conversation and ensures its message table
 * exists. handlerReceiveMessages then splits the batch into messages to dispatch, system messages,
 * read receipts, recall requests and call signals. Call signals are reconciled against stored call
 * records by handlerDialMessages. The batch is persisted before listeners are notified and recalls
 * are applied through markRecallMessages. A 50-entry cache of recently received messages lets
 * recalls find their target without a storage lookup, while broadcast and push-notify messages go
 * straight to the dispatcher.
 */
package cn.ixtelix.uki.nim.core

import androidx.collection.ArrayMap
import androidx.collection.LruCache
import cn.ixtelix.uki.nim.IMChannelEnum
import cn.ixtelix.uki.nim.core.listener.IEventDispatcher
import cn.ixtelix.uki.nim.core.listener.IMessageObserverHandler
import cn.ixtelix.uki.nim.data.IMDataManager
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.message.IMKitBroadcastMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitEventMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitPushNotifyMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.IMKitTextMessage
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.message.utils.IMMessageType
import cn.ixtelix.uki.nim.message.utils.MessageBuilder
import cn.ixtelix.uki.nim.utils.formatCallDuration
import cn.ixtelix.uki.nim.utils.realTimestamp
import cn.ixtelix.uki.nim.utils.isDialBefore
import cn.ixtelix.uki.nim.utils.isTransient
import cn.ixtelix.uki.nim.utils.markRecallMessage
import cn.ixtelix.uki.nim.utils.updateConversation
import cn.ixtelix.uki.nim.utils.receiverSingleScheduler
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

internal class IMMessageHandler(private val imContext: IMContext, internal val dispatcher: IEventDispatcher) : IMessageObserverHandler {
    
    /**
     * Keyed by messageId. Only messages that reach the end of the receive loop are cached, so
     * recall events, forced recalls and call signals never enter it. The oldest entries drop out
     * after 50.
     */
    private val recallMessagesLruCache = LruCache<String, IMKitMessage>(50)
    
    /**
     * Starts an attachment download for a message whose type supports attachments, but only when
     * the preloadAttach option is on.
     */
    private fun checkPreloadAttachment(message: IMKitMessage) {
        if (!imContext.options.preloadAttach) return
        if (IMMessageType.isAttachmentSupport(message.type)) {
            IMCoreKit.downloadHelper.downloadAttachByMessage(message)
        }
    }
    
    /**
     * Looked up from IMCoreKit on every access rather than held. Each ?. call therefore tolerates
     * the manager being unavailable, and in that case the guarded step is simply skipped.
     */
    private val imDataManager: IMDataManager?
        get() = IMCoreKit.getIMDataManager()
    
    /**
     * Reconciles one batch of call signals, one per voiceId, against stored call records. A signal
     * with no stored record starts, answers or flags a call, and a signal with a record advances
     * it. Returns only the closed call records and busy replies that should be stored and shown as
     * messages, or null when there are none.
     */
    private fun handlerDialMessages(conversationId: String, dialMessages: Map<String, IMKitDialMessage>): List<IMKitDialMessage>? {
        if (dialMessages.isEmpty()) return null
        val result = ArrayList<IMKitDialMessage>()
        dialMessages.forEach { (_, message) ->
            //先从本地查询之前是否已经有了这次通话的通话记录之类
            val action = message.action
            val messageId = message.voiceId
            // The voiceId becomes the messageId, so the call record is stored and looked up under
            // the call's identity.
            message.messageId = messageId
            val dialMessage = imDataManager?.getDialMessage(messageId)
            if (dialMessage == null) {
                when (action) {
                    "call" -> {
                        // If a self-sent record is found by the sender's uid, the two calls
                        // collide. Our record is removed, relabelled busy, returned for storage
                        // and dispatched instead of the incoming call.
                        val hasSelfSendDial = imDataManager?.hasDialByUid(message.sender)
                        if (hasSelfSendDial != null && hasSelfSendDial.isSelfSend) {
                            imDataManager?.removeDialMessage(hasSelfSendDial.voiceId)
                            hasSelfSendDial.action = "busy"
                            result.add(hasSelfSendDial)
                            dispatcher.dispatchDialEvent(hasSelfSendDial)
                        } else {
                            // A call id already flagged as an exception is not revived. A null
                            // data manager also skips this branch, because null is not false.
                            if (imDataManager?.isExceptionDialMessage(messageId) == false) {
                                imDataManager?.putDialMessage(message)
                                dispatcher.dispatchDialEvent(message)
                            }
                        }
                    }

                    "heart_call" -> {
                        val hasSelfSendDial = imDataManager?.hasDialByUid(message.sender)
                        if (hasSelfSendDial != null && hasSelfSendDial.isSelfSend) {
                            imDataManager?.removeDialMessage(hasSelfSendDial.voiceId)
                            hasSelfSendDial.action = "busy"
                            dispatcher.dispatchDialEvent(hasSelfSendDial)
                        } else {
                            if (imDataManager?.isExceptionDialMessage(messageId) == false) {
                                imDataManager?.putDialMessage(message)
                                dispatcher.dispatchDialEvent(message)
                            }
                        }
                    }
                    "rec" -> {
                        LogUtils.o("dial event", "没有呼叫记录，收到接听事件")
                        // Only answer a stale accept with a hangup if it arrived within 30 seconds
                        if (realTimestamp - message.sendTs < 30000L) {
                            val endMessage = MessageBuilder.createDialMessage(conversationId, messageId, "hangup")
                            endMessage.receiver = message.sender
                            IMCoreKit.sendMessage(endMessage, false, false)
                        }
                    }
                    else -> {
                        // Any other action with no stored record is remembered as an exception, so
                        // a later call with this id is ignored at the check above.
                        imDataManager?.putExceptionDialMessage(message)
                        LogUtils.o("dial event", "没有呼叫记录，收到挂断事件")
                    }
                }
            } else {
                // Only signals that come after the stored action are applied. Out-of-order or
                // repeated signals leave the record unchanged and are not dispatched.
                if (isDialBefore(dialMessage, message)) {
                    dispatcher.dispatchDialEvent(message)
                    dialMessage.action = message.action
                    when (dialMessage.dialLifecycleStage()) {
                        // Stage 2 stamps startCallTime, and stage 3 closes the call using that
                        // stamp.
                        2 -> {
                            dialMessage.startCallTime = realTimestamp
                        }
                        3 -> {
                            imDataManager?.removeDialMessage(messageId)
                            dialMessage.sendTs = message.sendTs
                            dialMessage.receiveTimestamp = message.receiveTimestamp
                            // Example: a startCallTime 95,400 ms before now gives 95 whole seconds
                            // to formatCallDuration. A call never stamped at stage 2 keeps
                            // whatever startCallTime it had.
                            dialMessage.voiceDuration = formatCallDuration(((realTimestamp - dialMessage.startCallTime) / 1000).toInt())
                            // The closed record is removed from the store in every stage-3 case,
                            // but it is only returned for storage when the closing signal's
                            // extType is dial.
                            if (message.extType == "dial") {
                                result.add(dialMessage)
                            }
                        }
                    }
                }
            }
        }
        return if (result.isEmpty()) null else result
    }
    
    /**
     * Runs after the message table exists whenever conversationId is set. It first sorts
     * everything into local lists in one pass. Dial reconciliation, read marking, storage,
     * dispatch and recall marking then follow in that order.
     */
    private fun handlerReceiveMessages(from: IMChannelEnum,
                                       messageList: List<IMKitMessage>,
                                       conversationId: String?,
                                       imSessionId: String?,
                                       conversationType: ConversationType) {
        val putStorageMessageList = ArrayList<IMKitMessage>(messageList.size)
        val systemMessageList = ArrayList<IMKitSysMessage>(messageList.size)
        val message = ArrayList<IMKitMessage>(messageList.size)
        val readMessageMap = ArrayMap<String, MutableList<String>>(messageList.size)
        // RecallData compares by msgId only. If two recalls name the same message, the first one
        // added keeps its hint and sensitive text.
        val recallPayloads = HashSet<RecallData>(messageList.size.coerceAtMost(8))
        val dialMessages = ArrayMap<String, IMKitDialMessage>()
        messageList.forEach {
            val messageId = it.messageId
            when (it) {
                is IMKitEventMessage -> {
                    if ("recall" == it.action) {
                        // Plain recall events carry no hint or sensitive text, and they are
                        // neither dispatched nor stored.
                        recallPayloads.add(RecallData(it.recallMsgId(), "", ""))
                        return@forEach
                    } else if ("messageRead" == it.action) {
                        // An isAll of 1 marks the whole conversation read at once. Otherwise ids
                        // are merged per conversationId, so two receipts for one conversation with
                        // ids [a] and [b] become [a, b] in a single later call. An empty msgIds
                        // array adds nothing.
                        if (it.details.getString("isAll") == "1") {
                            imDataManager?.setAllMessagesToReadStates(it.conversationId)
                        } else {
                            val jsonArray = it.details.getJSONArray("msgIds")
                            val ids = if (jsonArray.isNotEmpty()) jsonArray else null

                            ids?.filterNotNull()?.map { id -> id.toString() }?.toMutableList()?.apply {
                                val data = readMessageMap[it.conversationId]
                                if (data != null) {
                                    data.addAll(this)
                                } else {
                                    readMessageMap[it.conversationId] = this
                                }
                            }
                        }
                    }
                    // Read receipts and other events still go to listeners and, unless transient,
                    // to storage.
                    message.add(it)
                }
                is IMKitSysMessage -> {
                    if ("forceRecall" == it.action) {
                        val extra = it.extra
                        when (extra.getString("type")) {
                            "text" -> {
                                // A forced text recall with no sensitive text uses ***** as the
                                // masked content.
                                val sensitive = if (extra.getString("sensitive").isNullOrEmpty()) {
                                    "*****"
                                } else {
                                    extra.getString("sensitive")
                                }
                                recallPayloads.add(RecallData(extra.getString("msgId"),  extra.getString("hint"),sensitive))
                            }
                            else -> {
                                recallPayloads.add(RecallData(extra.getString("msgId"),  extra.getString("hint"), ""))
                            }
                        }
                        return@forEach
                    } else {
                        systemMessageList.add(it)
                    }
                }
                else -> {
                    if (it.type == "sticker") {
                        if (it.isSelfSend) {
                            it.sendStatus = 3
                        }
                    }
                    // Within one batch only the latest signal per voiceId is kept for
                    // reconciliation. A superseded earlier signal is written straight to the data
                    // manager as a record. An incoming signal that does not come after the held
                    // one is dropped.
                    if (it is IMKitDialMessage) {
                        val voiceId = it.voiceId
                        val dialHistoryMessage = dialMessages[voiceId]
                        if (dialHistoryMessage != null) LogUtils.l("heart_vall_tag", "历史通话action:${dialHistoryMessage.action ?: -1}")
                        LogUtils.l("heart_vall_tag", "收到通话action:${it.action ?: -1}")
                        if (dialHistoryMessage == null || isDialBefore(dialHistoryMessage, it)) {
                            dialMessages[voiceId] = it
                            if (dialHistoryMessage != null) {
                                imDataManager?.putDialMessage(dialHistoryMessage)
                            }
                        }
                        return@forEach
                    } else {
                        message.add(it)
                    }
                }
            }

            // Transient messages are dispatched but never stored, yet they are still cached for
            // recall and preloaded.
            if (!it.isTransient) {
                putStorageMessageList.add(it)
            }
            recallMessagesLruCache.put(messageId, it)
            checkPreloadAttachment(it)
        }
        // To sort messages of appending combine more the recently.
        if (!conversationId.isNullOrEmpty()) {
            // Dial results are merged into both lists, and each list is re-sorted ascending by
            // sendTs so call records sit in time order among the other messages.
            val dialMessageList = handlerDialMessages(conversationId, dialMessages)
            if (dialMessageList != null) {
                putStorageMessageList.addAll(dialMessageList)
                if (putStorageMessageList.size > 1) {
                    putStorageMessageList.sortBy { it.sendTs }
                }
                message.addAll(dialMessageList)
                if (message.size > 1) {
                    message.sortBy { it.sendTs }
                }
            }
        }
        // Without a conversation id nothing is stored. The read receipts, recalls and call signals
        // collected above are discarded, and only messages and system messages are dispatched.
        if (conversationId.isNullOrEmpty()) {
            if (putStorageMessageList.isNotEmpty()) {   //会话ID是空的，消息又不是瞬态消息
                LogUtils.o("handlerReceiveMessages", "conversationId is null, putStorageMessageList: $putStorageMessageList")
            }
            if (message.isNotEmpty()) {
                dispatcher.dispatchMessage(message)
            }
            if (systemMessageList.isNotEmpty()) dispatcher.dispatchSystemMessage(systemMessageList)
        } else {
            if (readMessageMap.size > 0) {
                imDataManager?.setMessagesToReadWithConversationId(readMessageMap)
            }

            // Dispatch and recall marking wait for the storage callback, so listeners see messages
            // that are already persisted. The conversation is updated when something was stored or
            // a recall hit a known message.
            imDataManager?.putMessages(putStorageMessageList, SchedulerCallback(receiverSingleScheduler) {
                if (message.isNotEmpty()) dispatcher.dispatchMessage(message)
                if (systemMessageList.isNotEmpty()) dispatcher.dispatchSystemMessage(systemMessageList)
                if (!conversationId.isNullOrEmpty()) {
                    val isRecall = markRecallMessages(conversationId, recallPayloads)
                    if (putStorageMessageList.isNotEmpty() || isRecall) updateConversation(conversationId, imSessionId, putStorageMessageList, from, conversationType)
                }
            })
        }
    }

    /**
     * The hint and sensitive text are carried along but ignored by equals and hashCode.
     */
    class RecallData(val msgId: String, val recallContent: String, val sensitive: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as RecallData
            if (msgId != other.msgId) return false
            return true
        }

        override fun hashCode(): Int {
            return msgId.hashCode()
        }
    }
    
    /**
     * Returns true if at least one recall found its target in the cache or in storage. Lookup
     * checks the cache first, then the stored message block. A target found in neither gets a
     * placeholder text message under the same id, which does not count toward the result.
     */
    internal fun markRecallMessages(conversationId: String, recallSet: HashSet<RecallData>): Boolean {
        if(recallSet.isEmpty()) return false
        var hasMarker = false
        recallSet.forEach { recallData ->
            val messageId = recallData.msgId
            val message = recallMessagesLruCache.get(messageId)
            if (message != null) {
                imDataManager.markRecallMessage(dispatcher, message, recallData.recallContent, recallData.sensitive)
                hasMarker = true
            }
            if (message == null) {
                val messageBlock = imDataManager?.getMessageBlock(conversationId, messageId)
                if (messageBlock != null) {
                    imDataManager.markRecallMessage(dispatcher, messageBlock, recallData.recallContent, recallData.sensitive)
                    hasMarker = true
                } else {
                    // Message not found locally: mark a placeholder text message as recalled after a short delay
                    val messageTemp = IMKitTextMessage(conversationId).apply {
                        this.messageId = messageId
                        this.states = 3
                    }
                    Completable.T0(200, TimeUnit.MILLISECONDS).G0 {
                        imDataManager.markRecallMessage(dispatcher, messageTemp, recallData.recallContent, recallData.sensitive)
                    }
                }
            }
        }
        return hasMarker
    }
    
    override fun onReceiveBroadcastMessage(from: IMChannelEnum, broadcastMessage: IMKitBroadcastMessage) {
        dispatcher.dispatchBroadcastMessage(broadcastMessage)
    }
    
    override fun onReceiveMessages(from: IMChannelEnum, imSessionId: String?, messageList: List<IMKitMessage>, fromType: ConversationType) {
        if (messageList.isEmpty()) return
        
        // Collects the single non-empty conversationId of the batch, ignoring messages with an
        // empty one. The return inside fold leaves onReceiveMessages itself, so a batch mixing two
        // conversations is logged and dropped entirely.
        val conversationId = messageList.fold<IMKitMessage, String?>(null) { result, message ->
            val ccId = message.conversationId
            if (!ccId.isEmpty()) {
                if (result == null) ccId
                else {
                    if (result != ccId) {
                        LogUtils.o("onReceiveMessages", "$from 接收消息异常，不是来自同一个conversation \n messages: $messageList")
                        return
                    } else result
                }
            } else result
        }
    
        // A batch in which every message lacks a conversation id skips table creation and goes to
        // the dispatch-only path.
        if (conversationId == null) {
            handlerReceiveMessages(from, messageList, conversationId, imSessionId, fromType)
            return
        }
        
        // Processing is deferred until the table check completes, then runs on
        // receiverSingleScheduler.
        imDataManager?.checkCreateMessageTable(conversationId, SchedulerCallback(receiverSingleScheduler) { handlerReceiveMessages(from, messageList, conversationId, imSessionId, fromType) })
    }

    override fun onReceivePushNotifyMessage(from: IMChannelEnum, pushNotifyMessage: IMKitPushNotifyMessage) { dispatcher.dispatchPushNotifyMessage(pushNotifyMessage) }
}
