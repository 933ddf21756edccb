package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.event.RunWayEvent
import cn.calravio.common.utils.UserSwitchUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.service.IMObserveService
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus

class ChatRoomServiceV2 : IChatRoomService {
    companion object {
        private const val LOG_TAG = "ChatRoomServiceV2_"
        private val ROOM_OBSERVER_DIAGNOSTIC_TYPES = setOf(
            MessageType.ROOM_CHAT_NOTE,
            MessageType.ROOM_MESSAGE,
            MessageType.ROOM_GIFT,
            MessageType.ROOM_ENTER,
            MessageType.ROOM_RED_PACKET,
            MessageType.ROOM_PK_INFO,
            MessageType.ROOM_PK_RESULT,
            MessageType.ROOM_GIFT_CHANGE,
            MessageType.ROOM_USER_HORN,
            MessageType.ROOM_TRUMPET,
            MessageType.ROOM_USER_CHANGE_COLOR,
            MessageType.ROOM_INFO_CHANGE,
            MessageType.ROOM_GIFT_ACTIVITY_CHANGE,
            MessageType.ROOM_WAIT_QUEUE_CHANGE,
            MessageType.ROOM_ORDER_PROCESS_CHANGE,
            MessageType.ROOM_ORDER_DISPATCH,
            MessageType.ROOM_ORDER_STATUS_CHANGE,
            MessageType.ROOM_ORDER_SHOP_OFFER,
            MessageType.ROOM_REMOVE_USER,
        )
        private val PRIORITY_ROOM_DIAGNOSTIC_TYPES = setOf(
            MessageType.ROOM_GIFT,
            MessageType.ROOM_ORDER_DISPATCH,
            MessageType.ROOM_MIC_CHANGE,
            MessageType.ROOM_PK_INFO,
        )
    }
    @Volatile
    private var backgroundReceiverRegistered = false
    private var observedService: IMObserveService? = null

    private val roomInbox = RoomEventQueue<IMKitMessage>()
    private val chatRoomJob: CompletableJob = SupervisorJob()
    private val mainDispatch = RoomMainDispatcher()
    private var chatRoomListener: IChatRoomMessageListener? = null
    private var chatRoomPKListener: IChatRoomPKMessageListener? = null
    private val msgIdMap = HashMap<String, Any>()

    /** 用于区分多个 ChatRoomServiceV2 实例 */
    private val instanceId: Int = System.identityHashCode(this)

    private val roomReceiveDiagnosticTypes =
        ROOM_OBSERVER_DIAGNOSTIC_TYPES

    private val priorityRoomMessageTypes =
        PRIORITY_ROOM_DIAGNOSTIC_TYPES

    /**
     * 按广播 ID 去重，超出上限时丢弃最早的记录。
     */
    private val broadcastMessageIds = LinkedHashSet<Long>()
    private val MAX_BROADCAST_SEEN = 512

    val iMStatusCode: MutableLiveData<IMStatusCode> = MutableLiveData<IMStatusCode>()

    private fun rememberMessageDedupKey(key: String) {
        msgIdMap[key] = Unit
        // HashMap keys iterate in no set order, so trimming back to 4096 drops arbitrary keys, not
        // necessarily the oldest.
        if (msgIdMap.size > 4096) {
            val iterator = msgIdMap.keys.iterator()
            while (msgIdMap.size > 4096 && iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }
    }

    private fun removeObservers(service: IMObserveService) {
        // Each removal is tried on its own, so one failing unsubscribe does not stop the rest.
        listOf(
            { service.observeReceiveMessageCrossProcess(backgroundMessageObserver, false) },
            { service.observeReceiveRoomMessageCrossProcess(backgroundMessageObserver, false) },
            { service.observeReceiveSilentMessageCrossProcess(backgroundSilentMessageObserver, false) },
            { service.observeReceiveSilentRoomMessageCrossProcess(backgroundSilentMessageObserver, false) },
            { service.observeReceiveSysMessageCrossProcess(backgroundSysMessageObserver, false) },
            { service.observeReceiveBroadcastMessageCrossProcess(backgroundBroadCastObserver, false) },
        ).forEach { remove ->
            try {
                remove()
            } catch (e: Exception) {
                Log.w(LOG_TAG, "remove room observer failed", e)
            }
        }
    }

    private fun reportMicChange(
        parsed: IMKitMessage,
        currentRoomId: String,
        lastChatRoomSendTs: Long,
        reason: String,
        data: String = "",
    ) {
        val attrs = LinkedHashMap<String, String>()
        attrs["room_id"] = parsed.roomId ?: "null"
        attrs["current_room_id"] = currentRoomId
        // The type is fixed to "201" because this report only covers mic changes.
        attrs["message_type"] = roomMessageTypeName("201")
        attrs["send_ts"] = parsed.sendTs.toString()
        attrs["last_mic_change_send_ts"] = lastChatRoomSendTs.toString()
        attrs["message_id"] = parsed.messageId
        attrs["reason"] = reason
        if (data.isNotBlank()) attrs["mic_data"] = data
        IMAccountDataDiagnostics.reportTransport(
            "mic_change",
            attrs,
        )
    }

    private fun reportRoomObserverReceived(
        parsedMessages: List<IMKitMessage>,
        matched: Boolean,
        priorityReady: String,
        normalReady: String,
    ) {
        parsedMessages.forEach { parsed ->
            // 2 为聊天室会话
            if (parsed.chatType != 2) return@forEach
            // Only chat-room messages of the listed types are reported.
            if (parsed.type !in roomReceiveDiagnosticTypes) return@forEach
            // A room mismatch takes precedence over the priority or normal queue state.
            val queueState = when {
                !matched -> "room_mismatch"
                parsed.type in priorityRoomMessageTypes -> priorityReady
                else -> normalReady
            }
            val estimatedLatencyMs = IMAccountDataDiagnostics.estimateServerDelayMs(parsed.sendTs.toString())
            // A null or blank roomId falls back to the conversation id.
            val businessRoomId = parsed.roomId?.takeIf { it.isNotBlank() } ?: parsed.conversationId
            reportRoomTransport(
                "room_observer_received",
                mapOf(
                    "message_id" to parsed.messageId,
                    "message_type" to roomMessageTypeName(parsed.type),
                    "message_room_id" to businessRoomId,
                    "send_ts" to parsed.sendTs.toString(),
                    "server_to_client_ms" to (estimatedLatencyMs?.toString() ?: ""),
                    "room_match" to matched.toString(),
                    "queue_state" to queueState,
                ),
            )
        }
    }

    private fun reportRoomTransport(result: String, attrs: Map<String, String> = emptyMap()) {
        // Caller attrs go in first; room_id, room_state and room_service_id always overwrite them.
        // conversation_id and business_room_id are only filled when the caller left them out.
        val merged = LinkedHashMap<String, String>(attrs.size + 2)
        merged.putAll(attrs)
        // Falls back to the chat id while no business room id is set.
        merged["room_id"] = businessRoomId.ifBlank { roomChatId }
        merged["room_state"] = joinState.name
        merged["room_service_id"] = instanceId.toString()
        if (merged["conversation_id"] == null) merged["conversation_id"] = roomChatId
        if (merged["business_room_id"] == null) merged["business_room_id"] = businessRoomId
        IMAccountDataDiagnostics.reportTransport(result, merged)
    }

    val emotionMsg = MutableLiveData<JSONObject>()

    /** 耗时表情队列：每个表情播完后自动播下一个 */
    private val emotionQueue = ArrayDeque<Pair<Long, JSONObject>>()
    private val emotionHandler = Handler(Looper.getMainLooper())
    private var emotionRunning = false
    private val emotionTick = object : Runnable {
        override fun run() {
            if (emotionQueue.isEmpty()) {
                emotionRunning = false
                return
            }
            // Runs on the main looper through emotionHandler, which is also why emotionMsg can be
            // set with value. The head is shown first; it is removed and the next one scheduled
            // after its own duration (ms) only when another entry follows.
            val (during, msg) = emotionQueue.first()
            emotionMsg.value = msg
            if (emotionQueue.size > 1) {
                emotionQueue.removeAt(0)
                emotionHandler.postDelayed(this, during)
            } else {
                emotionRunning = false
            }
        }
    }

    private fun resetEmotionQueue(generation: Long) {
        val operation = object : Runnable {
            override fun run() {
                // A reset posted from another thread is skipped if the generation has moved on by
                // the time it runs, so a stale reset cannot clear a newer room's queue.
                if (roomGeneration.get() != generation) return
                emotionHandler.removeCallbacks(emotionTick)
                emotionQueue.clear()
                emotionRunning = false
            }
        }
        // Emotion state is only touched on the main thread, so a reset from any other thread is
        // posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            operation.run()
        } else {
            emotionHandler.post(operation)
        }
    }

    private fun roomMessageTypeName(type: String): String {
        val base = when (type) {
            "101" -> "公屏文本"
            "108" -> "公屏弹幕"
            "110" -> "礼物"
            "201" -> "麦位变动"
            "202" -> "房间信息变更"
            "203" -> "房间管理"
            "204" -> "房间关系变更"
            "205" -> "发红包"
            "206" -> "用户进房"
            "207" -> "邀请上麦"
            "211" -> "发起PK"
            "212" -> "拒绝PK"
            "213" -> "PK详情"
            "214" -> "PK结算"
            "217" -> "礼物变更"
            "218" -> "关闭房间"
            "219" -> "等待排麦变更"
            "220" -> "派单流程变更"
            "221" -> "派单"
            "222" -> "拍卖状态变更"
            "223" -> "拍卖出价"
            "224" -> "房间类型变更"
            "228" -> "PK房间变更"
            "229" -> "礼物活动变更"
            "231" -> "房间口令红包"
            "233" -> "房间道具"
            "318" -> "参与口令红包"
            "319" -> "口令红包中奖"
            "321" -> "派单段位升级"
            "501" -> "PK消息合并"
            "502" -> "房间内飘屏"
            else -> type.ifBlank { "未知" }
        }
        // For example "110" gives "礼物(110)", an unknown "999" gives "999(999)", and a blank type
        // gives "未知()".
        return "$base($type)"
    }

    /**
     * Returns true for an id already seen. LinkedHashSet keeps insertion order, so going over 512
     * evicts the earliest ids first; the 513th id pushes out the first.
     */
    private fun seenBroadcast(id: Long): Boolean {
        if (!broadcastMessageIds.add(id)) return true
        if (broadcastMessageIds.size > MAX_BROADCAST_SEEN) {
            val it = broadcastMessageIds.iterator()
            while (broadcastMessageIds.size > MAX_BROADCAST_SEEN && it.hasNext()) {
                it.next(); it.remove()
            }
        }
        return false
    }

    fun onReceiveBroadcastMessage(message: IMKitBroadcastMessage) {
        // Only runway and redPacket broadcasts are deduplicated by id.
        if (message.type == "runway" || message.type == "redPacket") {
            if (seenBroadcast(message.id)) return
        }
        if ("runway" == message.type) {
            val contentJson = JSON.parseObject(message.content)
            // A missing notifyType is passed on as "" to the ignore check.
            val notifyType = contentJson.getString("notifyType") ?: ""
            if (UserSwitchUtils.runwayIsIgnore(notifyType)) return
            // A runway event is only posted when the gift-turn switch is on; redPacket is always
            // posted.
            if (UserSwitchUtils.isShowGiftTurn()) {
                EventBus.getDefault().post(RunWayEvent(message.id, message.content))
            }
        } else if ("redPacket" == message.type) {
            EventBus.getDefault().post(RunWayEvent(message.id, message.content))
        }
    }

    fun onReceiveSysMessage(messages: List<IMKitSysMessage>) {
    }

    @Volatile
    private var consumeJob: Job? = null

    private fun stopConsume(reason: String = "stopConsume") {
        Log.d(LOG_TAG, "stopConsume reason=$reason, jobActive=${consumeJob?.isActive}, instanceId=$instanceId")
        consumeJob?.cancel(CancellationException(reason))
        // The inbox is reset to the current generation; after destroy this is the bumped value.
        roomInbox.reset(roomGeneration.get())
    }

    private fun syncJoinState(source: String) {
        val roomChatId = roomChatId
        // Joining needs both a chat id and a logged-in IM status; otherwise nothing changes.
        if (roomChatId.isEmpty()) return
        val value = IMClientManager.instance.iMStatusCode.value
        if (value != IMStatusCode.LOGINED.value && value != IMStatusCode.LOGIN_SUCCESS.value) return
        when (joinState) {
            JoinState.IDLE -> {
                Log.d(LOG_TAG, "syncJoinState($source): start join roomId=$roomChatId")
                // The state moves to JOINING before the join call, so repeated syncs only log
                // until the state changes.
                joinState = JoinState.JOINING
                // elapsedRealtime is monotonic and unaffected by wall-clock changes, so it is
                // suitable for timing the join.
                roomJoinStartedAtElapsedRealtime = SystemClock.elapsedRealtime()
                reportRoomTransport("room_join_start", mapOf("source" to source))
                joinChatRoomInternal(source)
            }
            JoinState.JOINING -> Log.d(LOG_TAG, "syncJoinState($source): already JOINING")
            JoinState.JOINED -> Log.d(LOG_TAG, "syncJoinState($source): already JOINED")
        }
    }

    enum class JoinState { IDLE, JOINING, JOINED }

    @Volatile
    private var joinState: JoinState = JoinState.IDLE
    private var prepareTimeout: Runnable? = null

    @Volatile private var roomChatId: String = ""
    @Volatile private var businessRoomId: String = ""
    private var roomJoinStartedAtElapsedRealtime = 0L

    @Volatile
    private var activeRoom = RoomSession(0L, "", "", "")

    private val roomGeneration = AtomicLong()

    @Volatile private var destroyed = false

    internal fun isBoundToEntry(roomId: String): Boolean {
        // A bound entry needs a chat id, the same room id and a current generation; a session from
        // an earlier generation never matches.
        val current = activeRoom
        return current.chatId.isNotBlank() &&
            current.roomId == roomId &&
            isRoomGenerationCurrent(current.generation)
    }

    internal fun canAttachPreparedEntry(roomId: String, account: String): Boolean {
        val current = activeRoom
        // 只允许填充已选定房间与账号、但尚未创建聊天连接的当前实例。
        return current.chatId.isBlank() &&
            current.roomId == roomId &&
            current.account == account &&
            isRoomGenerationCurrent(current.generation)
    }

    @Synchronized
    private fun unregisterChatMsgObserver() {
        // 先清空保存的 Service 引用，再从该 Service 上移除订阅。
        backgroundReceiverRegistered = false
        val service = observedService
        observedService = null
        service?.let(::removeObservers)
    }

    @Synchronized
    override fun destroy() {
        // destroy is idempotent; later calls return at once.
        if (destroyed) return
        destroyed = true
        Log.d(LOG_TAG, "destroy instance=$instanceId")
        prepareTimeout?.let { emotionHandler.removeCallbacks(it) }
        prepareTimeout = null

        // The generation is bumped before anything else, so work already queued for the old
        // generation sees a mismatch and is dropped.
        val generation = roomGeneration.incrementAndGet()
        roomInbox.close()
        mainDispatch.close()
        // Passing the new generation lets this reset run even if it has to be posted to the main
        // thread.
        resetEmotionQueue(generation)
        joinState = JoinState.IDLE
        unregisterChatMsgObserver()

        stopConsume("destroy")

        chatRoomJob.cancel(CancellationException("destroy"))
        parserDispatcher.close()

        roomChatId = ""
        businessRoomId = ""
        broadcastMessageIds.clear()
        chatRoomListener = null
        chatRoomPKListener = null
    }

    override fun exitRoom() {
        reportRoomTransport("room_exit")
        // The exit event is reported even when no chat id is set, but the chat room is only exited
        // when there is one.
        roomChatId.takeIf { it.isNotBlank() }?.let {
            IMClientManager.instance.conversationService.exitChatRoom(it)
        }
    }
}
