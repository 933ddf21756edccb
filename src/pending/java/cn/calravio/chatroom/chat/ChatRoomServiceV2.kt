package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.R
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.RoomUserInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage2
import com.solvimex.im.nim.service.IMObserveService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong

class ChatRoomServiceV2 : IChatRoomService {
    internal var chatRoomListener: IChatRoomMessageListener? = null
    private var chatRoomPKListener: IChatRoomPKMessageListener? = null

    @Volatile
    private var backgroundReceiverRegistered = false

    @Volatile
    private var consumeJob: Job? = null

    @Volatile
    private var destroyed = false

    private var emotionRunning = false
    private var hasEverReceivedRoomMsg = false
    private var hasStartedConsumer = false
    private var imConversation: IMConversation? = null
    private var lastJoinSuccessTime = 0L
    private var lastMicChangeSendTs = 0L
    private var lastRoomMsgReceiveTime = 0L
    private var msgHandlerTime = 0L
    private var observedService: IMObserveService? = null
    private var prepareTimeout: Runnable? = null
    private var roomJoinStartedAtElapsedRealtime = 0L

    @Volatile
    internal var joinState: JoinState = JoinState.IDLE

    @Volatile
    private var roomChatId: String = ""

    @Volatile
    private var businessRoomId: String = ""

    @Volatile
    private var activeRoom = RoomSession(0L, "", "", "")
    private val roomGeneration = AtomicLong()
    private val roomRegistrationLock = Any()
    private var parserGeneration = -1L
    private var parserEventBytes = 1024L
    private val roomInbox = RoomEventQueue<IMKitMessage>()
    private val mainDispatch = RoomMainDispatcher(
        dispatch = ChatRoomMainDispatchTask(this),
        reportSlow = { reportRoomTransport("room_main_queue_slow", it) }
    )
    private val msgIdMap = HashMap<String, Any>()

    /**
     * LinkedHashSet keeps insertion order, so the first element is the oldest id.
     */
    private val broadcastMessageIds = LinkedHashSet<Long>()
    private val MAX_BROADCAST_SEEN = 50

    val iMStatusCode = MutableLiveData<IMStatusCode>()

    val emotionMsg = MutableLiveData<JSONObject>()
    private val emotionHandler = Handler(Looper.getMainLooper())
    private val emotionQueue = ArrayDeque<Pair<Long, JSONObject>>()

    // Emits one queued emotion of the current room generation every 200 ms; stale ones are skipped
    private val emotionTick = object : Runnable {
        override fun run() {
            while (emotionQueue.isNotEmpty()) {
                val next = emotionQueue.removeFirst()
                // Stale items are dropped without a delay; the loop goes on to the next one at
                // once.
                if (!isRoomGenerationCurrent(next.first)) continue
                val data = next.second
                // An empty object is not posted but still uses up one 200 ms slot.
                if (data.isNotEmpty()) emotionMsg.value = data
                // Returning here leaves emotionRunning true while the timer is still posted.
                emotionHandler.postDelayed(this, 200)
                return
            }
            // Cleared only once the queue is drained, so a later item must start the tick again.
            emotionRunning = false
        }
    }

    internal enum class JoinState {
        IDLE, JOINING, JOINED
    }

    /**
     * identityHashCode is not guaranteed to be unique; it serves only to tell instances apart in
     * logs.
     */
    private val instanceId = System.identityHashCode(this)

    init {
        Log.d(TAG, "instance created, id=$instanceId")
    }

    /**
     * Although lazy, this is built during construction, because chatRoomScope reads it.
     */
    private val parserDispatcher: ExecutorCoroutineDispatcher by lazy {
        val holder = ParserDispatcherInit()
        holder
    }

    internal val chatRoomJob: CompletableJob = SupervisorJob()

    /**
     * Under a SupervisorJob, a failing child does not cancel its siblings or the scope.
     */
    internal val chatRoomScope: CoroutineScope = CoroutineScope(chatRoomJob + parserDispatcher)

    private val roomMessageDiagnosticTypes: Set<String> = setOf(
        "201", "202", "203", "204", "207", "211", "212", "213",
        "214", "228", "501", "502", "110", "217", "229", "205", "231", "318", "319", "233", "221", "220", "219",
        "321", "222", "223", "224", "218"
    )

    /**
     * Every message diagnostic type is also a receive diagnostic type, plus three more.
     */
    private val roomReceiveDiagnosticTypes: Set<String> =
        roomMessageDiagnosticTypes + setOf("101", "108", "206")

    private val priorityRoomMessageTypes: Set<String> = setOf(
        "201", "202", "203", "204", "219", "220", "230", "233",
        "235", "234", "231", "224", "218", "227"
    )

    private val consumeJobLock = Any()

    private val snapshotRoomTypes: Set<String> = setOf("235", "215")

    private val displayRoomTypes: Set<String> = setOf("101", "108", "103", "502", "107")

    internal val localMsgObserver = LocalMsgObserver(this)

    internal val msgStatusChangeObserver = MsgStatusChangeObserver(this)

    internal val iMStatusChangeObserver = IMStatusChangeObserver(this)

    internal val msgObserver = MsgObserver(this)

    internal val sysMsgObserver = SysMsgObserver(this)

    internal val broadcastMsgObserver = BroadcastMsgObserver(this)

    companion object {
        const val TAG = "ChatRoomServiceV2_"

        @JvmStatic
        fun newInstance(): ChatRoomServiceV2 = ChatRoomServiceV2()

        private const val MAX_MESSAGE_DEDUP_SIZE = 4096
        private const val ROOM_MESSAGE_CHANNEL_CAPACITY = 64
        private const val ROOM_PRIORITY_MESSAGE_CHANNEL_CAPACITY = 32
    }

    /**
     * 把本地消息加到 list
     */
    private fun addLocalMessage(
        msg: IMKitMessage,
        content: String,
        user: JSONObject?,
        remindUser: JSONObject?
    ) {
        val contentMessage = ContentMessage(content, null, null, null, null)

        val uid = user?.getString("uid")
        val name = user?.getString("name")
        val identity = user?.getString("identity")
        val charm = user?.getLong("charm")
        val wealth = user?.getLong("wealth")
        val bubbleId = user?.getString("bubbleId")
        val label = user?.getString("label")
        val medalId = user?.getString("medalId")
        val logo1 = user?.getString("logo1")
        val logo = user?.getString("logo")
        val mysteriousPerson = user?.getBoolean("mysteriousPerson")
        contentMessage.user = RoomUserInfo(
            identity,
            name,
            uid,
            wealth,
            charm,
            bubbleId,
            label,
            medalId,
            logo1,
            logo,
            mysteriousPerson
        )

        contentMessage.remindUser = remindUser

        // The status and id are set before the listener is called, so it receives a complete
        // message.
        contentMessage.messageStatus = "1"
        contentMessage.messageId = msg.messageId
        // The listener is not told about empty text or type "108" messages.
        if (!TextUtils.isEmpty(contentMessage.text) && msg.type != "108") {
            chatRoomListener?.onLocSendTextUpdate(contentMessage)
        }
    }

    private fun addSendMessageListener(
        msg: IMKitTextMessage2,
        content: String,
        user: JSONObject,
        remindUser: JSONObject?
    ) {
        // Unlike addLocalMessage, user is non-null here, so its fields are read without null
        // checks.
        val contentMessage = ContentMessage(content)

        val uid = user.getString("uid")
        val name = user.getString("name")
        val identity = user.getString("identity")
        val charm = user.getLong("charm")
        val wealth = user.getLong("wealth")
        val bubbleId = user.getString("bubbleId")
        val label = user.getString("label")
        val medalId = user.getString("medalId")
        val logo1 = user.getString("logo1")
        val logo = user.getString("logo")
        val mysteriousPerson = user.getBoolean("mysteriousPerson")
        contentMessage.user = RoomUserInfo(
            identity,
            name,
            uid,
            wealth,
            charm,
            bubbleId,
            label,
            medalId,
            logo1,
            logo,
            mysteriousPerson
        )

        contentMessage.remindUser = remindUser
        contentMessage.messageId = msg.messageId
        // The send callback receives both the display message and the outgoing message.
        IMClientManager.instance.messageService
            .sendMessage(msg, false, AddSendMessageListener(contentMessage, this, msg))
    }

    private fun addSendTextDanMuMessageListener(
        msg: IMKitTextDanMuMessage,
        content: String,
        user: JSONObject,
        remindUser: JSONObject?
    ) {
        val contentMessage = ContentMessage(content)

        val uid = user.getString("uid")
        val name = user.getString("name")
        val identity = user.getString("identity")
        val charm = user.getLong("charm")
        val wealth = user.getLong("wealth")
        val bubbleId = user.getString("bubbleId")
        val label = user.getString("label")
        val medalId = user.getString("medalId")
        val logo1 = user.getString("logo1")
        val logo = user.getString("logo")
        val mysteriousPerson = user.getBoolean("mysteriousPerson")
        contentMessage.user = RoomUserInfo(
            identity,
            name,
            uid,
            wealth,
            charm,
            bubbleId,
            label,
            medalId,
            logo1,
            logo,
            mysteriousPerson
        )
        contentMessage.remindUser = remindUser
        contentMessage.messageId = msg.messageId
        IMClientManager.instance.messageService
            .sendMessage(
                msg,
                false,
                AddSendTextDanMuMessageListener(contentMessage, this, msg)
            )
    }

    private fun bindRoomSession(
        chatId: String,
        roomId: String,
        listener: IChatRoomMessageListener
    ): Boolean = synchronized(roomRegistrationLock) {
        // Returns false once destroyed, so no session is set up on a torn-down service.
        if (destroyed) return false
        // The pending prepare timeout was posted on the main-looper handler and is dropped before
        // the session changes.
        prepareTimeout?.let(emotionHandler::removeCallbacks)
        prepareTimeout = null
        // The account is recorded so that a rebind under another user never reuses the previous
        // generation.
        val account = UserUtils.getUserInfo().uid
        val previousSession = activeRoom
        // The generation is reused only when the previous session has a blank chat id, a non-blank
        // room id equal to this one, the same account, and a still-current generation. The initial
        // session has a blank room id, so the first bind always takes a new generation.
        val canNormalizeChatId = previousSession.chatId.isBlank() &&
            !previousSession.roomId.isBlank() &&
            previousSession.roomId == roomId &&
            previousSession.account == account &&
            isRoomGenerationCurrent(previousSession.generation)
        // The counter starts at 0 and incrementAndGet returns 1 first, so a real bind never shares
        // generation 0 with the initial session.
        val generation = if (canNormalizeChatId) previousSession.generation
        else roomGeneration.incrementAndGet()
        // The inbox is cleared only for a new generation; a reused one keeps the events already
        // queued for the same room.
        if (!canNormalizeChatId) roomInbox.reset(generation)
        // The main-thread dispatcher is reset on every bind, even when the generation is reused.
        mainDispatch.reset(generation)
        // When the same room is bound again once its chat id is known, the current
        // generation is kept and its queued events are not reset.
        chatRoomListener = listener
        roomChatId = chatId
        businessRoomId = roomId
        // The new session is published only after the listener and ids are set; activeRoom is
        // volatile, so other threads see the finished object.
        activeRoom = RoomSession(
            generation = generation,
            account = account,
            chatId = chatId,
            roomId = roomId,
            accountSession = AccountSessionManager.capture(account)
        )
        // Queued emotions are tied to the new generation, so items from an earlier room are
        // skipped.
        resetEmotionQueue(generation)
        return true
    }

    private fun checkMysterious(user: JSONObject) {
        // Changes the given object in place. Callers see the name, logos and bubble replaced, and
        // wealth and charm set to 0.
        if (UserUtils.getUserInfo().isMysteriousPerson) {
            val mysteriousPerson = UserUtils.getUserInfo().guiZu?.mysteriousPerson
            user.put(
                "name",
                mysteriousPerson?.name ?: AppResourcesUtil.getString(R.string.mysterious)
            )
            user.put("logo1", mysteriousPerson?.mysteriousLogo1())
            user.put("logo", mysteriousPerson?.mysteriousLogo())
            user.put("bubbleId", UserUtils.getUserInfo().bubbleId)
            user.put("mysteriousPerson", true)
            user.put("wealth", 0)
            user.put("charm", 0)
        }
    }
}
