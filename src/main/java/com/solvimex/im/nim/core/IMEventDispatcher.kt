/*
 * Fans IM events out to the observers registered for each kind of event. Each `observe*` method
 * adds or removes an observer in the list for one event kind, and the matching `dispatch*` method
 * posts a callback through `scheduleMainThread` that walks that list. `dispatchMessage` also sends
 * diagnostics, calls background observers synchronously and throttles room batches that come from
 * worker threads with a semaphore. A shared generation counter lets `release` cancel deliveries
 * that are already queued. The `CopyOnWriteArrayList`s let a dispatch iterate a snapshot while
 * observers register or unregister at the same time.
 */
package com.solvimex.im.nim.core

import android.os.Looper
import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.listener.IEventDispatcher
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.NetWorkListener
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.DialException
import com.solvimex.im.nim.message.utils.IMMessageType
import com.solvimex.im.nim.service.IMObserveService
import com.solvimex.im.nim.utils.scheduleMainThread
import com.solvimex.im.nimlib.NimOnEventObserver
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * A list of conversation observers, despite its name; `addIfAbsent` keeps each observer in it only
 * once.
 */
private typealias ConversationObserverMap = CopyOnWriteArrayList<IMCustomObserver<IMConversation, String>>
private typealias NetworkMutableList = CopyOnWriteArrayList<NetWorkListener>

class IMEventDispatcher : IEventDispatcher, IMObserveService {

    // Matched against `message.type` by exact string equality, so only these exact type strings
    // count toward the room receive diagnostics.
    companion object {
        // 聊天室收消息诊断只统计这些类型。
        private val ROOM_RECEIVE_DIAGNOSTIC_TYPES = setOf(
            "101",
            "108",
            "206",
            "201",
            "202",
            "203",
            "204",
            "207",
            "221",
            "220",
            "219",
            "222",
            "223",
            "224",
            "218"
        )
    }

    // Null until the first registration, and the main-thread delivery in `dispatchMessage` does
    // nothing while it is null. Its size at dispatch time is also reported as `observer_count` in
    // the distribution-order diagnostic.
    private var msgList: CopyOnWriteArrayList<IMObserver<List<IMKitMessage>>>? = null

    /**
     * 在调用线程直接回调、只接收 incoming transport 消息的观察者，见 [observeReceiveMessageInBackground]。
     */
    private val backgroundMsgList = CopyOnWriteArrayList<IMObserver<List<IMKitMessage>>>()

    /**
     * 限制非主线程排队到主线程的聊天室消息批次数。
     */
    private val roomMainSlots = Semaphore(16)

    /** release 后递增；旧代的排队回调只释放名额，不再 onEvent。 */
    private val deliveryGeneration = AtomicLong()
    // Like the other nullable lists below, it is created on the first registration; while it is
    // null or empty, its dispatch method posts a callback that does nothing.
    private var sysMsgList: CopyOnWriteArrayList<IMObserver<List<IMKitSysMessage>>>? = null

    private var broadcastList: CopyOnWriteArrayList<IMObserver<IMKitBroadcastMessage>>? = null

    private var conversationList: ConversationObserverMap? = null

    private var msgStatusList: CopyOnWriteArrayList<IMCustomObserver<IMKitMessage, String>>? =
        null  // 消息状态观察者

    private var imStatusList: CopyOnWriteArrayList<IMObserver<IMStatusCode>>? = null  //  imClient 状态观察者

    private var dialMsgList: CopyOnWriteArrayList<IMCustomObserver<IMKitDialMessage, Int>>? =
        null  // 拨号事件观察者

    private var networkStatusList: NetworkMutableList? = null  //  网络状态监听者

    private var pushNotifyMessageList: CopyOnWriteArrayList<IMObserver<IMKitPushNotifyMessage>>? = null

    private var connectList: CopyOnWriteArrayList<IMObserver<NimOnEventObserver.ConnState>>? =
        null  //  连接状态

    // <editor-fold 拨号监听 >
    override fun observeDialEvent(
        observer: IMCustomObserver<IMKitDialMessage, Int>, register: Boolean
    ) {
        if (register) {
            if (dialMsgList == null) dialMsgList = CopyOnWriteArrayList()
            // `addIfAbsent` makes a repeated registration a no-op, so an observer gets each event
            // once.
            dialMsgList?.addIfAbsent(observer)
        } else dialMsgList?.remove(observer)
    }

    /**
     * 拨号事件通知
     */
    override fun dispatchDialEvent(dialMessage: IMKitDialMessage, error: DialException?) {
        scheduleMainThread {
            dialMsgList?.forEach {
                // The same `error` decides the call for every observer: all get `onError`, or all
                // get `onEvent`.
                if (error != null) it.onError(dialMessage, error)
                else it.onEvent(dialMessage)
            }
        }
    }
    // </editor-fold>

    // <editor-fold 消息状态变更和im状态变更 >
    override fun observeMessageStatusChange(
        observer: IMCustomObserver<IMKitMessage, String>, register: Boolean
    ) {
        if (register) {
            if (msgStatusList == null) msgStatusList = CopyOnWriteArrayList()
            msgStatusList?.addIfAbsent(observer)
        } else msgStatusList?.remove(observer)
    }

    override fun observeIMStatusChange(
        observer: IMObserver<IMStatusCode>, register: Boolean
    ) {
        if (register) {
            if (imStatusList == null) imStatusList = CopyOnWriteArrayList()
            imStatusList?.addIfAbsent(observer)
            // The new observer gets the current status synchronously on the calling thread instead
            // of waiting for the next change. This happens even when it was already registered.
            observer.onEvent(IMClientManager.instance.IMStatusCode)
        } else imStatusList?.remove(observer)
    }

    override fun dispatchMsgStatusChange(imKitMessage: IMKitMessage) {
        // The list is read when the posted callback runs, not when it is scheduled, so an observer
        // added in between also receives this message.
        scheduleMainThread { msgStatusList?.forEach { it.onEvent(imKitMessage) } }
    }

    override fun dispatchMsgStatusCustomChange(
        action: String, ids: List<String>
    ) {
        // Custom events pass an action string and a list of ids instead of a message object.
        scheduleMainThread { msgStatusList?.forEach { it.onCustomEvent(action, ids) } }
    }

    override fun dispatchLoginStatusChange(statusCode: IMStatusCode) {
        scheduleMainThread { imStatusList?.forEach { it.onEvent(statusCode) } }
    }
    // </editor-fold>

    // <editor-fold 收消息相关 >
    override fun observeReceiveMessage(
        observer: IMObserver<List<IMKitMessage>>, register: Boolean
    ) {
        if (register) {
            if (msgList == null) msgList = CopyOnWriteArrayList()
            msgList?.addIfAbsent(observer)
        } else {
            // When the list is null or empty, nothing is removed.
            if (msgList?.isEmpty() == false) msgList?.remove(observer)
        }
    }

    override fun observeReceiveMessageInBackground(
        observer: IMObserver<List<IMKitMessage>>, register: Boolean
    ) {
        if (register) {
            // This list is created eagerly and is never null, so registration needs no lazy
            // initialization.
            backgroundMsgList.addIfAbsent(observer)
        } else {
            backgroundMsgList.remove(observer)
        }
    }

    // </editor-fold>


    // <editor-fold 系统消息 >

    override fun observeReceiveSystemMessage(
        observer: IMObserver<List<IMKitSysMessage>>, register: Boolean
    ) {
        if (register) {
            if (sysMsgList == null) sysMsgList = CopyOnWriteArrayList()
            sysMsgList!!.addIfAbsent(observer)
        } else if (sysMsgList?.isEmpty() == false) sysMsgList?.remove(observer)
    }

    override fun dispatchSystemMessage(messageList: List<IMKitSysMessage>) {
        // Delivers the whole list as one batch to each system-message observer.
        scheduleMainThread { sysMsgList?.forEach { it.onEvent(messageList) } }
    }

    // </editor-fold>


    // <editor-fold 广播消息 >
    override fun observeReceiveBroadcastMessage(
        observer: IMObserver<IMKitBroadcastMessage>,
        register: Boolean
    ) {
        if (register) {
            if (broadcastList == null) broadcastList = CopyOnWriteArrayList()
            broadcastList!!.addIfAbsent(observer)
        } else if (broadcastList?.isEmpty() == false) broadcastList?.remove(observer)
    }

    override fun dispatchBroadcastMessage(broadcastMessage: IMKitBroadcastMessage) {
        // Each broadcast message is posted as a separate main-thread callback.
        scheduleMainThread { broadcastList?.forEach { it.onEvent(broadcastMessage) } }
    }
    // </editor-fold>

    // <editor-fold 会话监听 >
    override fun observeConversationChange(
        observer: IMCustomObserver<IMConversation, String>, register: Boolean
    ) {
        if (register) {
            if (conversationList == null) conversationList = CopyOnWriteArrayList()
            conversationList?.addIfAbsent(observer)
        } else conversationList?.remove(observer)
    }

    override fun dispatchConversationChange(conversation: IMConversation) {
        // A single conversation goes through `onEvent`; action-based changes go through
        // `dispatchConversationCustomChange`.
        scheduleMainThread { conversationList?.forEach { it.onEvent(conversation) } }
    }

    override fun dispatchConversationCustomChange(
        action: String, ids: List<String>
    ) {
        scheduleMainThread { conversationList?.forEach { it.onCustomEvent(action, ids) } }
    }
    // </editor-fold>

    // <editor-fold 网络监听 >
    override fun observeNetwork(observer: NetWorkListener, register: Boolean) {
        if (register) {
            if (networkStatusList == null) networkStatusList = CopyOnWriteArrayList()
            networkStatusList?.addIfAbsent(observer)
        } else networkStatusList?.remove(observer)
    }

    override fun dispatchNetworkStatus(good: Boolean) {
        // `good` is passed to every listener unchanged.
        scheduleMainThread { networkStatusList?.forEach { it.onEvent(good) } }
    }
    // </editor-fold>

    // <editor-fold 推送消息监听 >
    override fun observePushNotify(
        observer: IMObserver<IMKitPushNotifyMessage>, register: Boolean
    ) {
        if (register) {
            if (pushNotifyMessageList == null) pushNotifyMessageList = CopyOnWriteArrayList()
            pushNotifyMessageList?.addIfAbsent(observer)
        } else {
            pushNotifyMessageList?.remove(observer)
        }
    }

    override fun dispatchPushNotifyMessage(pushNotifyMessage: IMKitPushNotifyMessage) {
        // One push-notification message per callback, on the main thread.
        scheduleMainThread { pushNotifyMessageList?.forEach { it.onEvent(pushNotifyMessage) } }
    }
    // </editor-fold>

    // <editor-fold 连接状态监听 >
    override fun observeConnetStatusChange(
        observer: IMObserver<NimOnEventObserver.ConnState>,
        register: Boolean
    ) {
        if (register) {
            if (connectList == null) connectList = CopyOnWriteArrayList()
            connectList?.addIfAbsent(observer)
        } else {
            connectList?.remove(observer)
        }
    }

    override fun dispatchConnectStauts(status: NimOnEventObserver.ConnState) {
        // Forwards the SDK connection state to every registered observer without translating it.
        scheduleMainThread { connectList?.forEach { it.onEvent(status) } }
    }
    // </editor-fold>

    /**
     * 分发消息
     */
    override fun dispatchMessage(messageList: List<IMKitMessage>) {
        // Taken before any other work. If `release` bumps the counter later, the waiting loop and
        // the queued callback compare against this value and drop the batch.
        val generation = deliveryGeneration.get()
        // 【诊断】收到 221 消息时上报
        messageList.forEach {
            if (it.type == IMMessageType.DISTRIBUTION_ORDER) {
                // Unparseable content gives null through `runCatching`, and a missing `id` gives
                // an empty string from `optString`; the report is still sent either way.
                val orderOfferId = runCatching { JSONObject(it.content).optString("id") }.getOrNull()
                DistributionOrderPopupDiagnostics.report(
                    step = "im_received",
                    result = "收到221消息",
                    orderId = orderOfferId,
                    messageId = it.messageId,
                    account = IMClientManager.instance.IMAccount,
                    attributes = mapOf(
                        "send_ts" to it.sendTs.toString(),
                        "observer_count" to (msgList?.size ?: 0).toString()
                    )
                )
            }
        }
        // 后台观察者在当前线程同步回调，只收 incoming transport 消息；单个观察者异常不影响其他观察者。
        if (backgroundMsgList.isNotEmpty()) {
            // Only messages flagged `fromIncomingTransport` go to background observers. If the
            // batch has none, those observers are not called at all.
            val backgroundMessages = messageList.filter { it.fromIncomingTransport }
            if (backgroundMessages.isNotEmpty()) {
                backgroundMsgList.forEach { obs ->
                    try {
                        obs.onEvent(backgroundMessages)
                    } catch (t: Exception) {
                        IMAccountDataDiagnostics.reportTransport(
                            "room_background_observer_exception",
                            mapOf("exception" to t::class.java.simpleName)
                        )
                    }
                }
            }
        }

        // 统计本批聊天室（chatType 为 2）诊断类型消息数，取 sendTs 最早的一条估算服务端延迟
        var receivedRoomMessageCount = 0
        // Example: the batch holds room messages of counted types with `sendTs` 1000 and 900. The
        // count ends at 2 and the earliest message is the one with 900, which is the only one used
        // to estimate the delay.
        var earliestRoomDiagnosticMessage: IMKitMessage? = null
        messageList.forEach { message ->
            if (message.chatType == ConversationType.ROOM.value &&
                message.type in ROOM_RECEIVE_DIAGNOSTIC_TYPES
            ) {
                receivedRoomMessageCount += 1
                if (earliestRoomDiagnosticMessage == null ||
                    message.sendTs < earliestRoomDiagnosticMessage.sendTs
                ) {
                    earliestRoomDiagnosticMessage = message
                }
            }
        }
        earliestRoomDiagnosticMessage?.let { message ->
            val serverDelayMs = IMAccountDataDiagnostics.estimateServerDelayMs(message.sendTs.toString())
            if (IMAccountDataDiagnostics.isSlowServerDelay(serverDelayMs)) {
                IMAccountDataDiagnostics.reportTransport(
                    "im_dispatch_ready",
                    mapOf(
                        "source" to "im_event_dispatcher",
                        "message_id" to message.messageId,
                        "message_type" to message.type,
                        "chat_type" to message.chatType.toString(),
                        "room_id" to message.roomId.ifBlank { message.conversationId },
                        "send_ts" to message.sendTs.toString(),
                        "server_to_client_ms" to (serverDelayMs?.toString() ?: ""),
                        "message_count" to receivedRoomMessageCount.toString()
                    )
                )
            }
        }

        // Throttling applies only when an incoming room message is present and the caller is not
        // on the main looper. On the main thread, waiting could never succeed, because the permits
        // are released by callbacks that run on that same thread.
        val needsIsolateRoom = messageList.any { it.fromIncomingTransport && it.chatType == ConversationType.ROOM.value } &&
            Looper.myLooper() != Looper.getMainLooper()
        if (needsIsolateRoom) {
            try {
                // Polls in 50 ms steps and re-checks the generation each time, so `release` frees
                // a blocked producer, which then drops the batch. Example: with 16 batches queued,
                // a seventeenth thread waits until one of their callbacks finishes.
                do {
                    if (deliveryGeneration.get() != generation) return
                } while (!roomMainSlots.tryAcquire(50L, TimeUnit.MILLISECONDS))
            } catch (_: InterruptedException) {
                // Restores the interrupt flag for the caller, and the batch is dropped without
                // being delivered.
                Thread.currentThread().interrupt()
                return
            }
        }
        // Records whether this call holds a permit, so that exactly the calls that acquired one
        // give it back.
        val releaseRoomSlot = needsIsolateRoom
        try {
            scheduleMainThread {
                try {
                    // A batch queued before `release` is skipped here, but the `finally` below
                    // still returns its permit.
                    if (deliveryGeneration.get() != generation) return@scheduleMainThread
                    // Reads `msgList` when the callback runs, so observers cleared by `release` or
                    // added after scheduling are taken into account.
                    msgList?.forEach {
                        it.onEvent(messageList)
                    }
                } finally {
                    // Runs whether an observer throws or the generation is stale, so a permit
                    // taken for this batch is returned.
                    if (releaseRoomSlot) roomMainSlots.release()
                }
            }
        } catch (e: Exception) {
            // If scheduling throws, the permit is given back here, and the exception still reaches
            // the caller.
            if (releaseRoomSlot) roomMainSlots.release()
            throw e
        }
    }

    fun release() {
        // Incremented before the lists are cleared, so in-flight `dispatchMessage` calls stop
        // waiting and queued message callbacks skip delivery.
        deliveryGeneration.incrementAndGet()
        // The lists are emptied but kept allocated, so later registrations reuse them. Queued
        // callbacks for other event kinds still run, but they find no observers unless new ones
        // have registered.
        msgList?.clear()
        backgroundMsgList.clear()
        sysMsgList?.clear()
        broadcastList?.clear()
        conversationList?.clear()
        msgStatusList?.clear()
        imStatusList?.clear()
        dialMsgList?.clear()
        networkStatusList?.clear()
        pushNotifyMessageList?.clear()
        connectList?.clear()
    }

}
