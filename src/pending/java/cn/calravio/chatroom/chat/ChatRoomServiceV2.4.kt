package cn.calravio.chatroom.chat

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSON
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.service.IMObserveService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

class ChatRoomServiceV2 : IChatRoomService {

    /**
     * The identity hash tells instances apart in logs.
     */
    private val instanceId = System.identityHashCode(this)

    @Volatile
    private var destroyed = false

    /**
     * A single thread runs tasks one at a time in submission order.
     */
    private val parserDispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * With a SupervisorJob, one failing child does not cancel its siblings.
     */
    internal val chatRoomJob: CompletableJob = SupervisorJob()
    private val msgIdMap = HashMap<String, Any>()
    private val iMStatusCode = MutableLiveData<IMStatusCode>()

    enum class JoinState { IDLE, JOINING, JOINED }
    @Volatile internal var joinState = JoinState.IDLE
    private var lastJoinSuccessTime = 0L
    private var roomJoinStartedAtElapsedRealtime = 0L

    private var hasEverReceivedRoomMsg = false
    private var lastRoomMsgReceiveTime = 0L

    @Volatile private var consumeJob: Job? = null

    @Volatile private var roomChatId: String = ""
    @Volatile private var businessRoomId: String = ""

    @Volatile private var activeRoom = RoomSession(0L, "", "", "")

    private val roomGeneration = AtomicLong()
    private val roomInbox = RoomEventQueue<IMKitMessage>()

    private val roomMessageDiagnosticTypes: Set<String>

    private val roomReceiveDiagnosticTypes: Set<String>

    private val priorityRoomMessageTypes: Set<String>

    private val displayRoomTypes: Set<String>

    internal val localMsgObserver: LocalMsgObserver

    internal val msgStatusChangeObserver: MsgStatusChangeObserver

    internal val iMStatusChangeObserver: IMStatusChangeObserver

    internal val msgObserver: MsgObserver

    internal val sysMsgObserver: SysMsgObserver

    internal val broadcastMsgObserver: BroadcastMsgObserver

    private var observedService: IMObserveService? = null
    @Volatile private var backgroundReceiverRegistered = false

    @Synchronized
    private fun ensureObserversRegistered() {
        if (destroyed) return
        val service = IMClientManager.instance.observeService ?: return
        // If the IM client hands out a new observe service, the old one's observers are removed
        // first so callbacks are not delivered twice. Background registration is then redone on
        // the new one.
        if (observedService !== service) {
            observedService?.let(::removeObservers)
            observedService = service
            backgroundReceiverRegistered = false
        }

        service.observeReceiveMessageInBackground(msgObserver, true)
        backgroundReceiverRegistered = true

        // Room-scoped observers are attached only once a chat id exists. The background receiver
        // above is registered even without a room.
        if (activeRoom.chatId.isBlank()) return
        try {
            service.observeMessageStatusChange(msgStatusChangeObserver, true)
            service.observeReceiveMessage(localMsgObserver, true)
            service.observeReceiveSystemMessage(sysMsgObserver, true)
            service.observeReceiveBroadcastMessage(broadcastMsgObserver, true)
            service.observeIMStatusChange(iMStatusChangeObserver, true)
        } catch (e: Exception) {
            Log.e("ChatRoomServiceV2_", "register room observers failed", e)
            reportRoomTransport(
                "room_observer_register_failed",
                mapOf("exception" to e.javaClass.simpleName),
            )
        }

        Log.d("ChatRoomServiceV2_", "ensureObserversRegistered success, instanceId=$instanceId")

        val currentStatus = IMClientManager.instance.imStatusCode.value
        // postValue is used because this may run off the main thread. An unknown or null status
        // maps to INVALID.
        iMStatusCode.postValue(mapToIMStatusCode(currentStatus))
    }

    private fun mapToIMStatusCode(status: Int?): IMStatusCode {
        return IMStatusCode.values().firstOrNull { status != null && it.value == status }
            ?: IMStatusCode.INVALID
    }

    private fun isCurrentRoomControlMessage(
        message: IMKitMessage,
        payloadRoomId: String? = null,
    ): Boolean {
        // The payload room id wins over the message room id. The business room id is compared only
        // when both sides are known; otherwise matching falls back to the conversation id.
        val roomId = payloadRoomId?.takeIf { it.isNotBlank() }
            ?: message.roomId.takeIf { it.isNotBlank() }
        return if (roomId != null && businessRoomId.isNotBlank()) {
            roomId == businessRoomId
        } else {
            message.conversationId == roomChatId
        }
    }

    private fun isCurrentRoomMessage(message: IMKitMessage): Boolean {
        return message.conversationId == roomChatId
            || businessRoomId.isNotBlank() && message.roomId == businessRoomId
    }

    private fun isRoomMessageForDiagnostics(message: IMKitMessage): Boolean {
        return isCurrentRoomMessage(message) && message.type in roomMessageDiagnosticTypes
    }

    private fun isDuplicateMessage(message: IMKitMessage): Boolean {
        val key = messageDedupKey(message)
        if (msgIdMap.containsKey(key)) return true
        rememberMessageDedupKey(key)
        return false
    }

    /**
     * Messages without a usable id (blank or the literal "null") fall back to
     * type_sendTs_contentHash. Two distinct messages with equal type, timestamp and content
     * therefore count as one.
     */
    private fun messageDedupKey(message: IMKitMessage): String =
        message.messageId?.takeUnless { it.isBlank() || it == "null" }
            ?: "${message.type}_${message.sendTs}_${message.content.hashCode()}"

    /**
     * A generation counts as current only while the service is alive, the job is active, both the
     * counter and the active session still hold this generation, and the same account and session
     * are signed in. Before a chat id is known, it stays valid only until prepareDeadline.
     */
    internal fun isRoomGenerationCurrent(generation: Long): Boolean {
        val current = activeRoom
        return !destroyed &&
            chatRoomJob.isActive &&
            roomGeneration.get() == generation &&
            current.generation == generation &&
            current.account.isNotBlank() &&
            UserUtils.getUserInfo().uid == current.account &&
            (current.accountSession == null ||
                AccountSessionManager.isCurrent(current.accountSession, UserUtils.getUserInfo().uid)) &&
            (current.chatId.isNotBlank() ||
                SystemClock.elapsedRealtime() <= current.prepareDeadline)
    }

    private fun joinChatRoomInternal(source: String) {
        // The id is captured so the callbacks report the conversation that was actually joined,
        // even if roomChatId changes meanwhile.
        val conversationId = roomChatId
        if (conversationId.isEmpty()) {
            joinState = JoinState.IDLE
            return
        }
        IMClientManager.instance.conversationService.joinChatRoom(conversationId, 0)
            .setCallback(object : RequestCallback<String> {
                override fun onSuccess(param: String) {
                    joinState = JoinState.JOINED
                    lastJoinSuccessTime = System.currentTimeMillis()
                    reportRoomTransport(
                        "room_join_success",
                        mapOf(
                            "join_elapsed_ms" to (
                                SystemClock.elapsedRealtime() - roomJoinStartedAtElapsedRealtime
                                ).coerceAtLeast(0L).toString(),
                        ),
                    )
                }

                override fun onFailed(code: Int) {
                    joinState = JoinState.IDLE
                    reportRoomTransport(
                        "room_join_failed",
                        mapOf(
                            "code" to code.toString(),
                            "join_elapsed_ms" to (
                                SystemClock.elapsedRealtime() - roomJoinStartedAtElapsedRealtime
                                ).coerceAtLeast(0L).toString(),
                        ),
                    )
                }

                override fun onException(exception: Throwable) {
                    // Exact message text is matched; any wording change falls into "other".
                    val reason = when (exception.message) {
                        "not is room conversation" -> "conversation_type_mismatch"
                        "join room rejected: IM account is changing" -> "account_context_unavailable"
                        "join room result ignored: IM account changed" -> "account_changed_after_join"
                        "join room cancelled: IM account changed" -> "account_changed_during_lookup"
                        else -> "other"
                    }
                    // The state is captured before the reset so the report shows what was
                    // interrupted.
                    val previousState = joinState
                    joinState = JoinState.IDLE
                    reportRoomTransport(
                        "room_join_exception",
                        mapOf(
                            "exception" to exception.javaClass.simpleName,
                            "reason" to reason,
                            "source" to source,
                            "conversation_id" to conversationId,
                            "previous_state" to previousState.name,
                            "join_elapsed_ms" to (
                                SystemClock.elapsedRealtime() -
                                    roomJoinStartedAtElapsedRealtime
                                ).coerceAtLeast(0L).toString(),
                        ),
                    )
                }
            })
    }

    private fun micChangeData(message: MikePosDetailMessage): String {
        // Null entries and entries with blank uids are dropped. Sorting by position, then uid,
        // makes the same mic set give the same string whatever the input order. An empty list
        // yields "".
        val micList = (message.list ?: emptyList())
            .filterNotNull()
            .filter { !it.uid.isNullOrBlank() }
            .sortedWith(compareBy<MikePosDetail> { it.mikePos ?: "" }.thenBy { it.uid ?: "" })
        if (micList.isEmpty()) return ""
        return JSON.toJSONString(micList.map {
            mapOf("pos" to (it.mikePos ?: ""), "uid" to (it.uid ?: ""))
        })
    }

    internal fun onMsgStatusChanged(message: IMKitMessage) {
        if (message.sceneFrom == 8 && message.conversationId == roomChatId) {
            // Status changes of room messages need no handling.
        }
    }

    internal fun onReceiveMessage(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) return
        val receiveTime = System.currentTimeMillis()
        // activeRoom is read once so the whole batch is matched and queued against one session and
        // one generation.
        val current = activeRoom
        val currentRooms = ArrayList<IMKitMessage>(messages.size)
        val unmatchedRooms = ArrayList<IMKitMessage>()
        messages.forEach { message ->
            if (
                (current.chatId.isNotBlank() && message.conversationId == current.chatId) ||
                (current.roomId.isNotBlank() && message.roomId == current.roomId) ||
                // Type 502 chat-room messages are accepted whenever a room conversation is active.
                (current.chatId.isNotBlank() && message.type == "502" &&
                    message.chatType == 2)
            ) {
                currentRooms += message
            } else if (
                message.chatType == 2 &&
                message.type in roomReceiveDiagnosticTypes
            ) {
                // Room-type messages for another room are only reported, never queued.
                unmatchedRooms += message
            }
        }
        if (unmatchedRooms.isNotEmpty()) {
            reportRoomObserverReceived(
                messages = unmatchedRooms,
                roomMatched = false,
                priorityQueueState = "room_mismatch",
                normalQueueState = "room_mismatch",
            )
        }
        if (currentRooms.isEmpty()) return
        val currentDisplayBatchSize = currentRooms.count { isRoomMessageForDiagnostics(it) }
        val currentBatchSize = currentRooms.count {
            it.chatType == 2 && it.type in roomReceiveDiagnosticTypes
        }
        // The receive time is updated only when a batch matched this room.
        lastRoomMsgReceiveTime = receiveTime
        hasEverReceivedRoomMsg = true
        val generation = current.generation
        // Receiver callbacks arriving off the main thread ask the queue to hand off to the main
        // thread.
        val shouldHandOffReceiverCallback = Looper.myLooper() != Looper.getMainLooper()

        var priorityQueueSendSuccess = true
        var normalQueueSendSuccess = true
        currentRooms.forEach { message ->
            val isPriority = message.type in priorityRoomMessageTypes
            // The size estimate is two bytes per UTF-16 char plus 512 of overhead, e.g. 100 chars
            // gives 712. The lambda rechecks the generation lazily, so stale events can be dropped
            // after a room switch.
            val accepted = roomInbox.offer(
                event = message,
                generation = generation,
                receivedAtMs = SystemClock.elapsedRealtime(),
                estimatedBytes = message.content.length * 2L + 512L,
                priority = isPriority,
                coalescible = message.type in displayRoomTypes,
                shouldHandOffToMainThread = shouldHandOffReceiverCallback,
            ) { isRoomGenerationCurrent(generation) }
            // One rejected offer marks that lane failed for the whole batch.
            if (isPriority) priorityQueueSendSuccess = priorityQueueSendSuccess && accepted
            else normalQueueSendSuccess = normalQueueSendSuccess && accepted
        }
        val priorityQueueState = if (priorityQueueSendSuccess) "queued" else "closed_or_local_saturated"
        val normalQueueState = if (normalQueueSendSuccess) "queued" else "closed_or_local_saturated"
        if (currentBatchSize > 0) {
            reportRoomObserverReceived(
                messages = currentRooms,
                roomMatched = true,
                priorityQueueState = priorityQueueState,
                normalQueueState = normalQueueState,
            )
        }
        val queueSendSuccess = priorityQueueSendSuccess && normalQueueSendSuccess
        // A transport report is sent only when the batch holds display-diagnostic types.
        if (currentDisplayBatchSize > 0) {
            reportRoomTransport(
                result = "room_message_received",
                attributes = mapOf(
                    "message_batch_size" to currentDisplayBatchSize.toString(),
                    "queue_send_success" to queueSendSuccess.toString(),
                    "priority_queue_send_success" to priorityQueueSendSuccess.toString(),
                    "normal_queue_send_success" to normalQueueSendSuccess.toString(),
                ),
            )
            if (!queueSendSuccess) {
                reportRoomTransport(
                    result = "room_message_queue_failed",
                    attributes = mapOf(
                        "message_batch_size" to currentDisplayBatchSize.toString(),
                    ),
                )
            }
        }

        // A null or finished consumer is restarted so queued events get drained.
        if (consumeJob?.isActive != true) {
            ensureConsume()
        }
    }
}
