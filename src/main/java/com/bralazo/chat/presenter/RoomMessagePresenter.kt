/*
 * Runs one P2P chat screen. It loads up to 100 history messages into an in-memory cache and hands
 * the adapter a fresh copy of that cache after each change. Outgoing text and image messages are
 * added to the list straight away while the send runs, and certain failure codes add a local tip
 * message. Incoming messages for this conversation are collected over a 120 ms window and added as
 * one batch. Before each refresh, relationship messages are reconciled with later answers and log
 * messages are removed. `receive()` registers the observers only after history is loaded, and
 * `destroy()` unregisters them and cancels every coroutine.
 */
package com.bralazo.chat.presenter

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.BaseApplication
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.data.GiftBean

import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.bralazo.chat.R
import com.bralazo.chat.adapter.RoomChartMessageAdapter
import com.bralazo.chat.listenter.IMessageEventListener
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitClickTipsMessage
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RoomMessagePresenter(
    val otherUid: String,
    var recylewView: RecyclerView,
    var adapter: RoomChartMessageAdapter
) : IMessageEventListener {
    /**
     * Set only by `loadHistorySuspend`. The incoming filter, the gift, audio and hello senders,
     * and the one-argument `sendReadAllMsg` all read it, so they depend on history loading having
     * started.
     */
    private var conversatioId: String = ""
    /**
     * Parent of every coroutine in `scope`. As a SupervisorJob, a failing child does not cancel
     * its siblings, and cancelling it in `destroy` stops them all.
     */
    private val presenterJob = SupervisorJob()

    /**
     * `Main.immediate` runs a launch from the main thread at once instead of posting it, so
     * callers on the UI thread see the work start synchronously.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + presenterJob)
    /**
     * Buffer of filtered incoming messages waiting for the next batched flush. It is only touched
     * inside coroutines on the main-bound `scope`.
     */
    private val pendingIncoming = ArrayList<IMKitMessage>()
    /**
     * Holds the flush loop while it runs. A new batch starts a loop only when this is null or
     * finished.
     */
    private var incomingFlushJob: Job? = null

    /**
     * Passes a status change on only when the send state is 2. Every other state is ignored.
     */
    private val msgStatusObserver = object : IMCustomObserver<IMKitMessage, String>() {
        override fun onEvent(message: IMKitMessage) {
            if (message.getSendState() == 2) {
                updateMsgStatus(message)
            }
        }
    }

    /**
     * Unregisters both observers (the `false` flag) before cancelling the job, so no late callback
     * launches on a dead scope. Detaching the adapter drops the RecyclerView's reference to it.
     */
    override fun destroy() {
        IMClientManager.instance.observeService?.observeReceiveMessage(onReceiveMsgObserver, false)
        IMClientManager.instance.observeService?.observeMessageStatusChange(msgStatusObserver, false)
        presenterJob.cancel()
        pendingIncoming.clear()
        recylewView.adapter = null
    }

    override fun loadHistory(conversatioId: String, taUid: String) {
        scope.launch { loadHistorySuspend(conversatioId, taUid) }
    }

    /**
     * History is read as one page from offset 0 in ascending order. Older messages beyond 100 are
     * never loaded here.
     */
    private val pageSize = 100
    /**
     * The list the screen shows. The adapter always receives copies made with `toMutableList`,
     * never this list itself.
     */
    private val msgCache: MutableList<IMKitMessage> = mutableListOf<IMKitMessage>()
    /**
     * Serialises the cache appends and the full refresh on the main thread so they do not
     * interleave across suspension points.
     */
    private val cacheMutex = Mutex()

    override fun sendTextMessage(
        conversationId: String,
        taUid: String,
        content: String,
        source: String?
    ) {
        // `chatType` and `type` are set explicitly to 1 and "101" after the builder runs.
        val msg = MessageBuilder.createTextMessage(conversationId, content, source)
        msg.receiver = taUid
        msg.sender = UserUtils.getUserInfo().uid
        msg.chatType = 1
        msg.type = "101"
        // The send starts first and the local append is launched without waiting for a callback,
        // so the message appears before the server answers.
        addSendMessageListener(conversationId, taUid, content, msg)
        addLocalMessage(msg)
    }

    /**
     * Clears the unread count of the conversation passed in. `fromUserId` is not read.
     */
    fun sendReadAllMsg(conversationId: String, fromUserId: String) {
        IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
    }

    /**
     * Sends a tips message (type "152") that is never added to `msgCache`. On success it is
     * deleted again by id, and the adapter is only asked to redraw.
     */
    fun sendClickTipsMessage(
        conversatioId: String,
        taUid: String,
        contentTips: String,
        source: String?
    ) {
        val msg = IMKitClickTipsMessage(conversatioId)
        msg.receiver = taUid
        msg.sender = UserUtils.getUserInfo().uid
        msg.type = "152"

        // `triggerDSF` is set only when the source is exactly "buddyHome".
        if (source == "buddyHome") {
            msg.triggerDSF = true
        }
        msg.content = contentTips
        IMClientManager.instance.messageService.sendMessage(
            msg,
            true,
            object : RequestCallback<IMKitMessage> {
                override fun onSuccess(param: IMKitMessage) {
                    IMClientManager.instance.messageService
                        .deleteMessage(conversatioId, param.messageId)
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
    }


    /**
     * Performs the actual send and installs the failure handling. On success nothing changes
     * locally, because the message was already appended by the caller.
     */
    private fun addSendMessageListener(
        conversationId: String,
        taUid: String,
        content: String,
        msg: IMKitMessage
    ) {
        IMClientManager.instance.messageService.sendMessage(
            msg,
            false,
            object : RequestCallback<IMKitMessage> {
                override fun onSuccess(param: IMKitMessage) {}

                // Builds a local tip message whose id and timestamp both come from the current
                // time in milliseconds, so it sorts after the failed message.
                override fun onFailed(code: Int) {
                    val newTextTipsMsg =
                        MessageBuilder.createTextTipsMessage(conversationId, content)
                    newTextTipsMsg.receiver = taUid
                    newTextTipsMsg.sender = UserUtils.getUserInfo().uid
                    newTextTipsMsg.messageId = System.currentTimeMillis().toString()
                    newTextTipsMsg.sendTs = System.currentTimeMillis()
                    // Codes 2010 and 2015 replace the content with a string resource. Code 2009
                    // shows a toast and keeps the original content: the sent text, or an empty
                    // string for images. Any other code returns, so no tip is stored or shown.
                    when (code) {
                        2009 -> ToastUtils.show("发送失败，已拉黑对方")

                        2010 -> newTextTipsMsg.content =
                            BaseApplication.applicationContext.getString(R.string.module_chat_tips_block)

                        2015 -> newTextTipsMsg.content =
                            BaseApplication.applicationContext.getString(R.string.mdoule_chat_tips_violation)

                        else -> return
                    }

                    // The tip is persisted first and then appended, so it survives a reload of
                    // history.
                    newTextTipsMsg.updateToDb(false)
                    addLocalMessage(newTextTipsMsg)
                }

                override fun onException(exception: Throwable) {}
            })
    }

    /**
     * Same as the two-argument version, but uses the stored conversation id.
     */
    fun sendReadAllMsg(fromUserId: String) {
        IMClientManager.instance.conversationService.clearUnreadCount(conversatioId)
    }

    /**
     * Copies the five gift fields into a message body and sends it. Nothing is appended to
     * `msgCache` here.
     */
    fun sendGifMessage(receiverUid: String, giftBean: GiftBean) {
        val giftMsg = IMKitGiftMessage.GiftMsgBean().apply {
            this.giftId = giftBean.giftId
            this.name = giftBean.name
            this.coverUrl = giftBean.coverUrl
            this.diamonds = giftBean.diamonds
            this.num = giftBean.num
        }
        val msg = MessageBuilder.createGiftMessage(conversatioId, giftMsg)
        msg.receiver = receiverUid
        msg.sender = UserUtils.getUserInfo().uid
        IMClientManager.instance.messageService.sendMessage(msg)
    }

    /**
     * Sends an audio message for the stored conversation. Like the gift, it is not added to the
     * local cache.
     */
    fun setAudioMessage(receiverUid: String, path: String, time: Long) {
        val msg = MessageBuilder.createAudioMessage(conversatioId, path, time)
        msg.receiver = receiverUid
        msg.sender = UserUtils.getUserInfo().uid
        IMClientManager.instance.messageService.sendMessage(msg)
    }

    fun sendImageMessage(
        conversationId: String,
        taUid: String,
        url: String,
        size: Size
    ) {
        // The builder's content is then overwritten with JSON of the form
        // `{"mediaUrl":url,"size":{"w":w,"h":h}}`.
        val msg = MessageBuilder.createImageMessage(conversationId, url, size)
        msg.receiver = taUid
        msg.sender = UserUtils.getUserInfo().uid
        val content = JsonObject().apply {
            addProperty("mediaUrl", url)
            val sizeJsObj = JsonObject()
            sizeJsObj.addProperty("w", size.w)
            sizeJsObj.addProperty("h", size.h)
            add("size", sizeJsObj)
        }.toString()
        msg.content = content
        // An empty string is passed as the text, so a 2009 failure produces a tip with empty
        // content.
        addSendMessageListener(conversationId, taUid, "", msg)
        addLocalMessage(msg)
    }

    /**
     * Changes the action of every cached relationship or terminate message with this id. It sets
     * both the field and the `action` key inside the JSON content, because `updateRelationMsg`
     * re-applies the content on every refresh.
     */
    fun updateC2CRelationshipMsgStatus(messageId: String?, action: String) {
        if (messageId == null) {
            return
        }
        val iterator = msgCache.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (messageId == next.messageId) {
                if (next is IMKitC2CRelationshipMessage) {
                    next.action = action
                    val jsonObj = JSON.parseObject(next.content)
                    jsonObj.put("action", action)
                    next.content = jsonObj.toJSONString()
                }
                if (next is IMKitC2CTerminateRelationshipMessage) {
                    next.action = action
                    val jsonObj = JSON.parseObject(next.content)
                    jsonObj.put("action", action)
                    next.content = jsonObj.toJSONString()
                }
                // `index` counts every cache entry, so it equals the adapter position only while
                // the adapter list mirrors `msgCache` in order.
                adapter.notifyItemChanged(index)
                IMCoreKitManager.instance.imDataManager?.putMessage(next)
            }
            index++

        }
    }

    /**
     * Updates every cached message with a matching id. The adapter is refreshed once, and only if
     * at least one message matched.
     */
    fun updateMsgStatus(msg: IMKitMessage) {
        var isUpdateMsgStatus = false
        msgCache.indices.forEach {
            val message = msgCache[it]
            if (msg.messageId == message.messageId) {
                message.setSendStatus(msg.getSendState())
                isUpdateMsgStatus = true
            }
        }
        if (isUpdateMsgStatus) {
            adapter.onDataSourceChanged(msgCache.toMutableList())
        }
    }

    fun addLocalMessage(msg: IMKitMessage) {
        scope.launch { appendAndScroll(msg) }
    }

    /**
     * The scroll runs only if the adapter grew. For example, with 10 items, appending an
     * `IMKitLogMessage` removes it again in `updateRelationMsg`, so the count stays 10 and no
     * scroll happens.
     */
    suspend fun appendAndScroll(msg: IMKitMessage) = withContext(Dispatchers.Main) {
        val lastCount = adapter.itemCount

        cacheMutex.withLock {
            msgCache.add(msg)
            updateRelationMsg(true)
            adapter.onDataSourceChanged(msgCache.toMutableList())
        }
        if (adapter.itemCount > lastCount) {
            // Posted so the scroll runs after the RecyclerView has laid out the new item. `last`
            // is re-read there because the count may change meanwhile.
            recylewView.post {
                val last = adapter.itemCount - 1
                if (last >= 0) {
                    try {
                        recylewView.smoothScrollToPosition(last)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Batch version used by the incoming flush. An empty list returns before touching the cache or
     * the adapter.
     */
    suspend fun appendAndScroll(msgs: List<IMKitMessage>) = withContext(Dispatchers.Main) {
        if (msgs.isEmpty()) {
            return@withContext
        }
        // Measured before the insert. The view auto-scrolls only if it could not scroll further
        // down, meaning the user was already at the bottom, so someone reading older messages is
        // not pulled away.
        val shouldSticky = !recylewView.canScrollVertically(1)
        val lastCount = adapter.itemCount

        cacheMutex.withLock {
            msgCache.addAll(msgs)
            updateRelationMsg(true)
            adapter.onDataSourceChanged(msgCache.toMutableList())
        }

        if (shouldSticky && adapter.itemCount > lastCount) {
            recylewView.post {
                val last = adapter.itemCount - 1
                if (last >= 0) {
                    try {
                        recylewView.scrollToPosition(last)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Clears the cache and stores the conversation id before loading. The pull runs on IO under
     * both a coroutine timeout and an Rx timeout of 15 s. A timeout or null result becomes an
     * empty list, and null entries are dropped.
     */
    suspend fun loadHistorySuspend(
        conversatioId: String,
        taUid: String
    ) {
        try {
            msgCache.clear()
            this.conversatioId = conversatioId
            val rawList = withContext(Dispatchers.IO) {
                withTimeoutOrNull(15_000) {
                    IMClientManager.instance.messageService
                        .pullMessageHistory(conversatioId, 0, pageSize, SortDirection.SORT_ASC)
                        .timeout(15_000, TimeUnit.MILLISECONDS).blockingGet()
                }?.filterNotNull() ?: emptyList()
            }

            for (msg in rawList) {
                msgCache += msg

                // Any unread `IMKitTextOrderSayHelloMessage` found in history is marked read while
                // it is copied into the cache.
                if (msg is IMKitTextOrderSayHelloMessage && !msg.hasRead()) {
                    msg.markReadState()
                }
            }
            // Passes `false` so no `notifyDataSetChanged` is issued here, because
            // `safeUpdateAllMessages` does the full refresh next.
            updateRelationMsg(false)
            safeUpdateAllMessages()
            // Observers are registered only after the history is in the cache, so live messages
            // are not mixed into a half-loaded list.
            receive()
        } catch (e: Exception) {
            Log.e("RoomMessagePresenter", "loadHistory error", e)
            // On failure, observers are still registered unless the presenter was cancelled.
            // Cancellation also arrives here as an Exception, and then `isActive` is false.
            if (presenterJob.isActive) {
                receive()
            }
        }
    }

    /**
     * Layout is suppressed while the data is swapped and `notifyDataSetChanged` runs, then
     * re-enabled in `finally`. The jump to the last item is posted to run after layout.
     */
    private fun safeUpdateAllMessages() {
        scope.launch(Dispatchers.Main) {
            cacheMutex.withLock {
                recylewView.suppressLayout(true)
                try {
                    adapter.onDataSourceChanged(msgCache.toMutableList())
                    adapter.notifyDataSetChanged()
                } finally {
                    recylewView.suppressLayout(false)
                }
                recylewView.post {
                    val last = adapter.itemCount - 1
                    if (last >= 0) {
                        try {
                            recylewView.scrollToPosition(last)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in two passes over the cache. The first pass records log message ids and the answer for
     * each `qinYouId`. Because later entries overwrite earlier ones, the last answer in cache
     * order wins. It also restores the `unknownType` of type "-1" messages and persists them.
     */
    private fun updateRelationMsg(isObserver: Boolean) {
        // 已处理的好友业务状态
        val handledFriendMsg = mutableMapOf<String, Pair<String, Long>>()
        // 待删除的日志消息ID
        val deletedMsgUids = mutableMapOf<String, String>()
        msgCache.forEach { message ->
            // 删除不用TIPS
            if (message is IMKitLogMessage) {
                deletedMsgUids[message.messageId] = message.messageId
            }
            if (message.type == "-1") {
                val jsonObject = message.content.toSafeJsonObject()
                if (jsonObject.has("unknownType")) {
                    val unknownType = jsonObject.optString("unknownType")
                    message.type = unknownType
                    IMCoreKitManager.instance.imDataManager?.putMessage(message)
                }
            }
            // 互为关系
            if (message is IMKitC2CRelationshipMessage) {
                val contentObj = JSON.parseObject(message.content)
                message.setupWithJsonObject(contentObj)
                // 已处理好友业务状态
                if (message.action == "refuse" || message.action == "accept") {
                    message.qinYouId?.let {
                        handledFriendMsg[it] = Pair(message.action ?: "", message.sendTs)
                    }
                }
            }
            // 解除关系
            if (message is IMKitC2CTerminateRelationshipMessage) {
                val contentObj = JSON.parseObject(message.content)
                message.setupWithJsonObject(contentObj)
                if (message.action == "refuse" || message.action == "agree" || message.action == "force") {
                    message.qinYouId?.let {
                        handledFriendMsg[it] = Pair(message.action ?: "", message.sendTs)
                    }
                }
            }
        }
        // The second pass deletes log messages from storage and rewrites pending messages that are
        // older than their answer. For example, an invite at `sendTs` 100 with an accept at 200
        // becomes "accepted", while an invite at 300 keeps "invite".
        msgCache.forEach { message ->
            if (message is IMKitLogMessage) {
                IMCoreKitManager.instance.imDataManager?.deleteMessage(
                    message.conversationId,
                    message.messageId
                )
            }

            // 更新已被处理过的 TIPS
            if (message is IMKitC2CRelationshipMessage && message.action == "invite") {
                val qinYouId = message.qinYouId ?: ""
                val action = handledFriendMsg[qinYouId]?.first
                val sendTs = handledFriendMsg[qinYouId]?.second ?: 0L
                // Relationship and terminate answers share one map keyed by `qinYouId`. An answer
                // the `when` does not map leaves the action unchanged, but the content is still
                // rewritten and persisted.
                if (action != null && message.sendTs < sendTs) {
                    if (message is IMKitC2CRelationshipMessage) {
                        when (action) {
                            "refuse" -> message.action = "refused"
                            "accept" -> message.action = "accepted"
                        }
                        val jsonObj = JSON.parseObject(message.content)
                        jsonObj.put("action", message.action)
                        message.content = jsonObj.toJSONString()
                    }
                    IMCoreKitManager.instance.imDataManager?.putMessage(message)
                }
            }
            if (message is IMKitC2CTerminateRelationshipMessage) {
                val qinYouId = message.qinYouId ?: ""
                val action = handledFriendMsg[qinYouId]?.first
                val sendTs = handledFriendMsg[qinYouId]?.second ?: 0L
                if (action != null && message.sendTs < sendTs) {
                    // Only a terminate message still in "apply" is rewritten and persisted. Other
                    // actions are left as they are.
                    if (message.action == "apply") {
                        when (action) {
                            "refuse" -> message.action = "refused"
                            "agree" -> message.action = "agreed"
                            "force" -> message.action = "forced"
                        }
                        val jsonObj = JSON.parseObject(message.content)
                        jsonObj.put("action", message.action)
                        message.content = jsonObj.toJSONString()
                        IMCoreKitManager.instance.imDataManager?.putMessage(message)
                    }
                }
            }
        }
        // Log messages are removed from the cache only after the storage deletes above, which
        // iterate over them.
        msgCache.removeAll { it is IMKitLogMessage }
        // Only callers that pass `true` get this extra full notify. It fires whenever any answered
        // relationship message or log message is in the cache, not only when something changed.
        if ((handledFriendMsg.isNotEmpty() || deletedMsgUids.isNotEmpty()) && isObserver) {
            adapter.notifyDataSetChanged()
        }
    }

    //接收到消息
    private val onReceiveMsgObserver = object : IMObserver<List<IMKitMessage>> {
        // Keeps P2P messages of this conversation whose sender is not "1000". Of those, it passes
        // messages from `otherUid`, plus any message whose type is in the listed set whoever sent
        // it.
        override fun onEvent(messages: List<IMKitMessage>) {
            if (messages.isEmpty()) {
                return
            }
            val batch = messages
                .filter {
                    val fit =
                        it.chatType == ConversationType.P2P.value &&
                                it.sender != "1000" &&
                                it.conversationId == conversatioId
                    if (!fit) return@filter false

                    val isFromTarget = it.sender == otherUid


                    val isSystemOrTipsType = it.type in setOf(
                        "310",
                        "301",
                        "102",
                        "311",
                        "305"
                    )


                    isFromTarget || isSystemOrTipsType
                }
            if (batch.isEmpty()) return
            // Hops onto `scope` so `pendingIncoming` is only touched on the main thread. If
            // batches arrive at 0, 50 and 100 ms, the loop started at 0 ms appends all three
            // together at about 120 ms.
            scope.launch {
                pendingIncoming.addAll(batch)
                if (incomingFlushJob?.isActive != true) {
                    incomingFlushJob = scope.launch {
                        do {
                            delay(120) // 合并抖动窗口
                            // The copy is needed because the buffer is cleared before
                            // `appendAndScroll` suspends. Batches that arrive during the append
                            // make the loop run again.
                            val toAppend = pendingIncoming.toList() // 拷贝出来
                            pendingIncoming.clear()
                            appendAndScroll(toAppend)
                        } while (pendingIncoming.isNotEmpty())
                    }
                }
            }
        }
    }

    /**
     * Sends a fixed-content hello (type "103") to the stored conversation. It is not appended to
     * the local cache.
     */
    fun sayHello(taUid: String) {
        val msg = IMKitTextSayHelloMessage(conversatioId)
        msg.receiver = taUid
        msg.sender = UserUtils.getUserInfo().uid
        msg.type = "103"
        msg.content = "风里雨里我在等你,云里雾里我在寻你"
        IMClientManager.instance.messageService.sendMessage(msg)
    }

    /**
     * Registers both observers with the `true` flag. `destroy` removes them with `false`.
     */
    fun receive() {
        IMClientManager.instance.observeService?.observeReceiveMessage(onReceiveMsgObserver, true)
        IMClientManager.instance.observeService?.observeMessageStatusChange(msgStatusObserver, true)
    }

}
