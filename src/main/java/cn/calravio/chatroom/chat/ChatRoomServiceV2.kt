/*
 * Manages one chat-room session for the IM client. It binds a room's chat id and business room id,
 * registers IM observers, joins the room, sends text, danmu, image and emotion messages, and turns
 * incoming room messages into listener callbacks. onReceiveMessage keeps the messages that belong
 * to the active room and queues them in roomInbox. One consumer coroutine at a time takes them in
 * batches of up to 50, deduplicates them and parses them into a DispatchBatch, and
 * dispatchBatchOnMain offers each entry to mainDispatch as a callback. Every queued step carries a
 * room generation from roomGeneration, and isRoomGenerationCurrent turns stale work into no-ops
 * once a rebind, prepare timeout, account switch or destroy has moved the generation on. The
 * expected order is an optional prepareForEntry, then register, with destroy ending the instance
 * for good.
 */
package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.R
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.controller.RoomRecommendationUpdates
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DispatchLevelUpgradeIm
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GameRoomType
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.ManagerMessage
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomPropUseMessage
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomTipNoticeIm
import cn.calravio.chatroom.entity.RoomUserInfo
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.event.RunWayEvent
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GsonUtils as CommonGsonUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersWaitPeopleUpdateMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.IMKitTextMessage2
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nim.service.IMObserveService
import com.solvimex.im.nimlib.utils.postCatchedException
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.Pair
import kotlin.collections.ArrayDeque
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.greenrobot.eventbus.EventBus

/**
 * Implements IChatRoomService for one room at a time. After destroy, register and prepareForEntry
 * refuse all further work, so a new room needs a new instance.
 */
class ChatRoomServiceV2 : IChatRoomService {
    /**
     * Receives nearly every parsed room callback and is set by bindRoomSession.
     * dispatchBatchOnMain drops a batch when this is null at dispatch time, and each queued action
     * reads it again when it runs.
     */
    internal var chatRoomListener: IChatRoomMessageListener? = null

    /**
     * Receives the 228 PK room updates, the 501 merges and the 312, 313 and xiangqin callbacks. It
     * is only set through registerRoomPKListener, and its callbacks are skipped with the rest of
     * the batch when chatRoomListener is null.
     */
    private var chatRoomPKListener: IChatRoomPKMessageListener? = null

    /**
     * Becomes true once the background receive observer is added to the current observe service.
     * It is reset when that service changes or the observers are removed, and prepareForEntry
     * returns it as its result.
     */
    @Volatile
    private var backgroundReceiverRegistered = false

    /**
     * The running consumer coroutine. It is written under consumeJobLock and cleared by the job
     * itself in its finally block, but only while it still refers to that same job.
     */
    @Volatile
    private var consumeJob: Job? = null

    /**
     * Set once by destroy and never cleared. After that, bindRoomSession, prepareForEntry and
     * ensureObserversRegistered return early, and isRoomGenerationCurrent reports false for every
     * generation.
     */
    @Volatile
    private var destroyed = false

    /**
     * True while emotionTick is scheduled on emotionHandler. enqueueEmotionOnMain restarts the
     * tick only when this flag is false, and resetEmotionQueue clears it.
     */
    private var emotionRunning = false

    /**
     * Set when a batch matches the active room; register resets it to false.
     */
    private var hasEverReceivedRoomMsg = false

    /**
     * Records that a consumer was launched before, so every later launch is reported as
     * room_consumer_restarted. It is never reset.
     */
    private var hasStartedConsumer = false

    /**
     * The conversation obtained for roomChatId in register.
     */
    private var imConversation: IMConversation? = null

    /**
     * Wall-clock time of the last successful join whose result still matched roomChatId.
     */
    private var lastJoinSuccessTime = 0L

    /**
     * The sendTs of the newest accepted 201 mic update, used to reject older ones. The consumer
     * resets it to 0 when it moves to a new generation.
     */
    private var lastMicChangeSendTs = 0L

    /**
     * Wall-clock time of the last batch matched to the active room; register resets it to 0.
     */
    private var lastRoomMsgReceiveTime = 0L

    /**
     * Time of the last message that got past the skip checks in parseAndMergeInBackground.
     * Together with the map size, it gates the bulk clear of msgIdMap.
     */
    private var msgHandlerTime = 0L

    /**
     * The observe service the observers are attached to. It is compared by identity, so a new
     * service instance gets a fresh registration after the old one is cleaned up.
     */
    private var observedService: IMObserveService? = null

    /**
     * The pending runnable from prepareForEntry that drops a prepared entry with no chat id after
     * 60 s. bindRoomSession, a new prepare and destroy all cancel it.
     */
    private var prepareTimeout: Runnable? = null

    /**
     * Monotonic start time of the current join, used for join_elapsed_ms in reports. The
     * differences are clamped at 0.
     */
    private var roomJoinStartedAtElapsedRealtime = 0L

    /**
     * Tracks join progress. syncJoinState moves it from IDLE to JOINING, the join callbacks move
     * it to JOINED or back to IDLE, and register, destroy and a missing chat id set it to IDLE.
     */
    @Volatile
    internal var joinState: JoinState = JoinState.IDLE

    /**
     * The IM conversation id of the bound room. It is empty before register and after destroy, and
     * the join callbacks compare against it so that results for an earlier room are ignored.
     */
    @Volatile
    private var roomChatId: String = ""

    /**
     * The business room id, set by prepareForEntry before a chat id exists and again by
     * bindRoomSession. When it is blank, the room-id branch of the match checks is off.
     */
    @Volatile
    private var businessRoomId: String = ""

    /**
     * An immutable snapshot of the session, always replaced as a whole. Readers copy it into a
     * local first, so generation, account, chat id and room id are seen consistently.
     */
    @Volatile
    var activeRoom = RoomSession(0L, "", "", "")

    /**
     * Incremented by each new binding, each prepare, a prepare timeout and destroy. Work tagged
     * with an older value fails isRoomGenerationCurrent.
     */
    private val roomGeneration = AtomicLong()

    /**
     * Guards the replacement of activeRoom in bindRoomSession, prepareForEntry and the prepare
     * timeout, so these cannot interleave.
     */
    private val roomRegistrationLock = Any()

    /**
     * The generation of the batch the consumer is parsing, or -1 before the first batch.
     * dispatchSafely and dispatchBatchOnMain tag their callbacks with it, so they rely on the
     * consumer having stored it before dispatch.
     */
    private var parserGeneration = -1L

    /**
     * The average estimated bytes per message of the last batch. It is passed to mainDispatch for
     * every callback from that batch, starts at 1024 and is never set lower.
     */
    private var parserEventBytes = 1024L

    /**
     * Holds messages between the IM receive callback and the consumer. Each offer carries its
     * expected generation, and take returns a batch tagged with the generation it belongs to.
     */
    private val roomInbox = RoomEventQueue<IMKitMessage>()

    /**
     * Takes the callback actions built by dispatchSafely and postEmotionValue. isCurrent lets it
     * test a generation with isRoomGenerationCurrent, and onSlow forwards its attributes as a
     * room_main_queue_slow report.
     */
    private val mainDispatch = RoomMainDispatcher(
        isCurrent = { isRoomGenerationCurrent(it) },
        onSlow = { reportRoomTransport("room_main_queue_slow", it) }
    )

    /**
     * Dedup keys of handled messages; the values are unused. Only the consumer path touches it,
     * and it is cleared on a generation change and bulk-cleared in parseAndMergeInBackground.
     */
    private val msgIdMap = HashMap<String, Any>()

    /**
     * Ids of recent runway and redPacket broadcasts, in insertion order. seenBroadcast keeps only
     * the newest 50.
     */
    private val broadcastMessageIds = LinkedHashSet<Long>()

    private val MAX_BROADCAST_SEEN = 50

    /**
     * The IM connection status for UI observers. ensureObserversRegistered posts the client's
     * current status here, mapped to IMStatusCode.
     */
    val iMStatusCode = MutableLiveData<IMStatusCode>()

    /**
     * Receives emotion payloads one at a time from emotionTick, at most one every 200 ms.
     */
    val emotionMsg = MutableLiveData<JSONObject>()

    /**
     * A main-looper handler that paces emotions and also carries the 60 s prepare timeout.
     */
    private val emotionHandler = Handler(Looper.getMainLooper())

    /**
     * Pending emotions, each paired with the generation it was queued under. enqueueEmotionOnMain
     * caps it at 50.
     */
    private val emotionQueue = ArrayDeque<Pair<Long, JSONObject>>()

    // Emits one queued emotion of the current room generation every 200 ms; stale ones are skipped
    private val emotionTick = object : Runnable {
        override fun run() {
            while (emotionQueue.isNotEmpty()) {
                val next = emotionQueue.removeFirst()
                if (!isRoomGenerationCurrent(next.first)) continue
                val data = next.second
                // An empty payload is consumed without being posted but still takes a 200 ms slot
                // before the next one.
                if (data.isNotEmpty()) emotionMsg.value = data
                emotionHandler.postDelayed(this, 200)
                return
            }
            // The queue is drained, so the next enqueue starts the tick again immediately.
            emotionRunning = false
        }
    }

    internal enum class JoinState {
        IDLE, JOINING, JOINED
    }

    /**
     * The identity hash of this instance. It is used only to tell instances apart in logs and in
     * the room_service_id of reports.
     */
    private val instanceId = System.identityHashCode(this)

    init {
        Log.d(TAG, "instance created, id=$instanceId")
    }

    /**
     * The executor dispatcher for the consumer. chatRoomScope reads it during construction, so it
     * is created with the instance even though it is lazy, and destroy closes it.
     */
    private val parserDispatcher: ExecutorCoroutineDispatcher by lazy {
        ParserDispatcherFactory()
    }

    /**
     * The supervisor parent of every coroutine in chatRoomScope, so one failing child does not
     * cancel the others. Once destroy cancels it, ensureConsume returns early and
     * isRoomGenerationCurrent is false.
     */
    internal val chatRoomJob: CompletableJob = SupervisorJob()

    internal val chatRoomScope: CoroutineScope = CoroutineScope(chatRoomJob + parserDispatcher)

    /**
     * Types counted as room display messages. isRoomMessageForDiagnostics uses them to size the
     * room_message_received report.
     */
    private val roomMessageDiagnosticTypes: Set<String> = setOf(
        "201", "202", "203", "204", "207", "211", "212", "213",
        "214", "228", "501", "502", "110", "217", "229", "205", "231", "318", "319", "233", "221", "220", "219",
        "321", "222", "223", "224", "218"
    )

    /**
     * A wider set that adds 101, 108 and 206. It decides which unmatched chat-room messages are
     * reported as room_mismatch and which batches produce observer and parse reports.
     */
    private val roomReceiveDiagnosticTypes: Set<String> =
        roomMessageDiagnosticTypes + setOf("101", "108", "206")

    /**
     * Messages of these types are offered to roomInbox as priority, and observer reports give them
     * the priority lane's queue state.
     */
    private val priorityRoomMessageTypes: Set<String> = setOf(
        "201", "202", "203", "204", "219", "220", "230", "233",
        "235", "234", "231", "224", "218", "227"
    )

    /**
     * Serialises the check-and-launch in ensureConsume with the job clearing consumeJob in its
     * finally block.
     */
    private val consumeJobLock = Any()

    /**
     * Messages of these types go to roomInbox with their own type as snapshotKey, and their
     * callbacks go to mainDispatch with the snapshot flag set.
     */
    private val snapshotRoomTypes: Set<String> = setOf("235", "215")

    /**
     * Messages of these types are flagged as display to roomInbox, and their callbacks are flagged
     * as display to mainDispatch.
     */
    private val displayRoomTypes: Set<String> = setOf("101", "108", "103", "502", "107")

    /**
     * The observer objects are built once per instance with a reference back to it.
     * ensureObserversRegistered attaches these same instances, and removeObservers detaches them.
     */
    internal val localMsgObserver = LocalMsgObserver(this)

    internal val msgStatusChangeObserver = MsgStatusChangeObserver(this)

    internal val iMStatusChangeObserver = IMStatusChangeObserver(this)

    internal val msgObserver = MsgObserver(this)

    internal val sysMsgObserver = SysMessageObserver(this)

    internal val broadcastMsgObserver = BroadcastMsgObserver(this)

    companion object {
        const val TAG = "ChatRoomServiceV2_"

        @JvmStatic
        fun newInstance(): ChatRoomServiceV2 = ChatRoomServiceV2()

        private const val MAX_MESSAGE_DEDUP_SIZE = 4096
        private const val ROOM_MESSAGE_CHANNEL_CAPACITY = 64
        private const val ROOM_PRIORITY_MESSAGE_CHANNEL_CAPACITY = 32
        // The largest number of messages the consumer takes from roomInbox in one pass.
        private const val PARSE_BATCH_SIZE = 50
        // The base per-message size estimate, and the floor for parserEventBytes.
        private const val DEFAULT_PARSER_EVENT_BYTES = 1024L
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
        // Builds a local echo of a message the user just sent, with user fields read from the same
        // JSON that was put on the message. A null user gives a RoomUserInfo whose fields are all
        // null.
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

        contentMessage.messageStatus = "1"
        contentMessage.messageId = msg.messageId
        // Only a non-empty text that is not type 108 reaches onLocSendTextUpdate, so the danmu
        // path gets no echo from here.
        if (!TextUtils.isEmpty(contentMessage.text) && msg.type != "108") {
            chatRoomListener?.onLocSendTextUpdate(contentMessage)
        }
    }

    /**
     * Sends a text message and gives SendTextMessageCallback a ContentMessage that mirrors it with
     * the same messageId. Unlike addLocalMessage, user must be non-null here.
     */
    private fun addSendMessageListener(msg: IMKitTextMessage, content: String, user: JSONObject, remindUser: JSONObject?) {
        val imKitMessage2 = ContentMessage(content)
        imKitMessage2.user = RoomUserInfo(
            user.getString("identity"),
            user.getString("name"),
            user.getString("uid"),
            user.getLong("wealth"),
            user.getLong("charm"),
            user.getString("bubbleId"),
            user.getString("label"),
            user.getString("medalId"),
            user.getString("logo1"),
            user.getString("logo"),
            user.getBoolean("mysteriousPerson")
        )
        imKitMessage2.remindUser = remindUser
        imKitMessage2.messageId = msg.messageId
        IMClientManager.instance.messageService.sendMessage(msg, false, SendTextMessageCallback(imKitMessage2, this, msg))
    }

    /**
     * The IMKitTextMessage2 variant, reporting through SendMessageCallback. Kotlin picks the
     * overload from the static type of the message passed in.
     */
    private fun addSendMessageListener(
        msg: IMKitTextMessage2,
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
            .sendMessage(msg, false, SendMessageCallback(contentMessage, this, msg))
    }

    /**
     * The danmu variant: it sends through SendTextDanMuMessageCallback with a mirrored
     * ContentMessage carrying the same messageId.
     */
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
                SendTextDanMuMessageCallback(contentMessage, this, msg)
            )
    }

    /**
     * Binds the chat id, business room id and listener under roomRegistrationLock, and returns
     * false only after destroy. It cancels any prepare timeout, because a bound chat id ends the
     * prepare phase.
     */
    private fun bindRoomSession(
        chatId: String,
        roomId: String,
        listener: IChatRoomMessageListener?
    ): Boolean = synchronized(roomRegistrationLock) {
        if (destroyed) return false
        prepareTimeout?.let(emotionHandler::removeCallbacks)
        prepareTimeout = null
        val account = UserUtils.getUserInfo().uid
        val previousSession = activeRoom
        // The generation is kept only when the previous session is a still-current prepared entry
        // for the same room and account. For example, prepareForEntry("r1") followed by
        // register(chat, "r1") keeps the generation, so messages already queued under it survive.
        val canNormalizeChatId = previousSession.chatId.isBlank() &&
            !previousSession.roomId.isBlank() &&
            previousSession.roomId == roomId &&
            previousSession.account == account &&
            isRoomGenerationCurrent(previousSession.generation)
        val generation = if (canNormalizeChatId) previousSession.generation
        else roomGeneration.incrementAndGet()
        if (!canNormalizeChatId) roomInbox.reset(generation)
        mainDispatch.reset(generation)
        // When the same room is bound again once its chat id is known, the current
        // generation is kept and its queued events are not reset.
        chatRoomListener = listener
        roomChatId = chatId
        businessRoomId = roomId
        // activeRoom is replaced after the id fields are written. prepareDeadline keeps its
        // Long.MAX_VALUE default, so a bound session never expires by time.
        activeRoom = RoomSession(
            generation = generation,
            account = account,
            chatId = chatId,
            roomId = roomId,
            accountSession = AccountSessionManager.capture(account)
        )
        // Drops the emotions still pending from the previous session.
        resetEmotionQueue(generation)
        return true
    }

    /**
     * When the current user is in mysterious mode, rewrites the outgoing user JSON in place. It
     * sets the mask name (or the mysterious string resource), the mask logos and the user's own
     * bubble, and zeroes wealth and charm. Every send method calls it before attaching the JSON.
     */
    private fun checkMysterious(user: JSONObject) {
        if (UserUtils.getUserInfo().isMysteriousPerson()) {
            val mysteriousPerson = UserUtils.getUserInfo().guiZu?.mysteriousPerson
            user.put(
                "name",
                mysteriousPerson?.name ?: AppResourcesUtil.getString(R.string.mysterious)
            )
            user.put("logo1", mysteriousPerson?.mysteriousLogo1())
            user.put("logo", mysteriousPerson?.mysteriousLogo())
            user.put("bubbleId", UserUtils.getUserInfo().getBubbleId())
            user.put("mysteriousPerson", true)
            user.put("wealth", 0)
            user.put("charm", 0)
        }
    }

    /**
     * Turns one parsed batch into queued callbacks in a fixed order, from runways and the
     * relationship invite through chat, room state, PK and notices down to emotions. Each
     * dispatchSafely call reads parserGeneration, so all callbacks of one batch share the same
     * generation.
     */
    private suspend fun dispatchBatchOnMain(batch: DispatchBatch) {
        // Runway entries are offered before the listener check, so they are queued even when the
        // rest of the batch is dropped.
        for ((runwayId, sourceId) in batch.roomRunwayList) dispatchSafely("502") {
            RunWayEventAction(
                runwayId,
                sourceId
            )()
        }
        // The listener is checked once for the whole batch. Each action still reads
        // chatRoomListener again, because it may change before the action runs.
        val listener = chatRoomListener
        if (listener != null) {
            batch.relationshipInvite?.let { msg ->
                dispatchSafely("310") {
                    chatRoomListener?.onRelationImMsg(
                        msg
                    )
                }
            }
            if (batch.otherRoomToastList.isNotEmpty()) for (msg in batch.otherRoomToastList) dispatchSafely(
                "101"
            ) { ToastAction(msg)() }
            for (info in batch.micPeopleUpdateList) dispatchSafely("219") {
                chatRoomListener?.onMicPopepleUpdate(
                    info
                )
            }
            for (entity in batch.distributionFlowUpdateList) dispatchSafely("220") {
                chatRoomListener?.onDistributionOrdersFlowUpdate(
                    entity
                )
            }
            for (entity in batch.auctionFlowUpdateList) dispatchSafely("222") {
                chatRoomListener?.onAuctionFlowUpdate(
                    entity
                )
            }
            for (entity in batch.auctionPriceUpdateList) dispatchSafely("223") {
                chatRoomListener?.onAuctionPriceUpdate(
                    entity
                )
            }
            for (msg in batch.textList) dispatchSafely("101") {
                chatRoomListener?.onTextUpdate(
                    msg
                )
            }
            for (msg in batch.danmuList) dispatchSafely("108") {
                chatRoomListener?.onDanMuUpdate(
                    msg
                )
            }
            // Skips entries whose message is null.
            for ((msg, id) in batch.imageList) {
                val m = msg ?: continue
                dispatchSafely("103") {
                    chatRoomListener?.onImageMessage(
                        m,
                        id
                    )
                }
            }
            for (msg in batch.welcomeTextList) dispatchSafely("101") {
                chatRoomListener?.onTextWelcome(
                    msg
                )
            }
            for (msg in batch.enterRoomList) dispatchSafely("206") {
                chatRoomListener?.onEnterRoomUpdate(
                    msg
                )
            }
            for (value in batch.roomTypeList) dispatchSafely("224") {
                chatRoomListener?.onRoomTypeChange(
                    value
                )
            }
            for (bean in batch.guiZuTipsList) dispatchSafely("225") {
                chatRoomListener?.onGuizuTips(
                    bean
                )
            }
            // Rocket payloads are parsed here instead of in the parser. An event with isUpgrade
            // reports type 1, isDowngrade reports type 2 and neither reports nothing; a rocketL
            // list reports type 0. Any exception drops only that payload, silently.
            for (raw in batch.rocketRawList) {
                try {
                    val parsed = raw.toSafeJsonObject()
                    if (parsed.has("event")) {
                        val event = parsed.optJSONObject("event")
                        val upgradeResult = event?.optJSONObject("upgradeResult")
                        val isUpgrade = upgradeResult?.optBoolean("isUpgrade")
                        val isDowngrade = upgradeResult?.optBoolean("isDowngrade")
                        val user = CommonGsonUtils.jsonToObj(
                            event?.optString("user"),
                            UserInfo::class.java
                        )
                        val rocket = CommonGsonUtils.jsonToObj(
                            upgradeResult?.optString("rocket"),
                            RocketLevel::class.java
                        )
                        rocket.user = user
                        // isUpgrade takes precedence, so isUpgrade=true with isDowngrade=true
                        // still gives 1.
                        val typeValue = if (isUpgrade == true) 1 else if (isDowngrade == true) 2 else 0
                        if (typeValue > 0) dispatchSafely("226") {
                            chatRoomListener?.onRocketUpdate(
                                rocket,
                                typeValue
                            )
                        }
                    }
                    if (parsed.has("rocketL")) {
                        val list = CommonGsonUtils.jsonToList(
                            parsed.optString("rocketL"),
                            RocketLevel::class.java
                        )
                        dispatchSafely("226") {
                            chatRoomListener?.onRocketList(
                                list,
                                0
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
            for (msg in batch.exitRoomContentList) if (!TextUtils.isEmpty(msg)) dispatchSafely(
                "227"
            ) { chatRoomListener?.onExitRoomImMsg(msg) }
            for (msg in batch.micChangeList) dispatchSafely("201") {
                chatRoomListener?.onMicUpdate(
                    msg
                )
            }
            for (info in batch.roomInfoList) dispatchSafely("202") {
                chatRoomListener?.onRoomInfoUpdate(
                    info
                )
            }
            for (msg in batch.roomManageList) dispatchSafely("203") {
                chatRoomListener?.onManageUpdate(
                    msg
                )
            }
            for (msg in batch.roomOpList) dispatchSafely("204") {
                chatRoomListener?.onRoomOpUpdate(
                    msg
                )
            }
            for (msg in batch.redPacketList) dispatchSafely("205") {
                chatRoomListener?.onRedPacketUpdate(
                    msg
                )
            }
            for (msg in batch.kickRoomList) dispatchSafely("208") {
                chatRoomListener?.onKickRoomMessage(
                    msg
                )
            }
            for (msg in batch.inviteUpMicList) dispatchSafely("207") {
                chatRoomListener?.onInviteMessage(
                    msg
                )
            }
            for (msg in batch.userUpdateList) dispatchSafely("209") {
                chatRoomListener?.onUpMessage(
                    msg
                )
            }
            for (msg in batch.giftUpdateList) dispatchSafely("217") {
                chatRoomListener?.onGiftsUpdate(
                    msg
                )
            }
            for (msg in batch.closeRoomList) dispatchSafely("218") {
                chatRoomListener?.onRoomCloseMessage(
                    msg
                )
            }
            for (msg in batch.pkInviteList) dispatchSafely("211") {
                chatRoomListener?.onPkInviteUpdate(
                    msg
                )
            }
            for (msg in batch.pkRefuseList) dispatchSafely("212") {
                chatRoomListener?.onPkRefuseUpdate(
                    msg
                )
            }
            for (msg in batch.pkDetailList) dispatchSafely("213") {
                chatRoomListener?.onPkRoomDetailUpdate(
                    msg
                )
            }
            for (msg in batch.pkSettlementList) dispatchSafely("214") {
                chatRoomListener?.onPkSettleUpdate(
                    msg
                )
            }
            for (msg in batch.roomValueList) dispatchSafely("215") {
                chatRoomListener?.onRoomValueMessage(
                    msg
                )
            }
            for (msg in batch.roomHeatList) dispatchSafely("235") {
                chatRoomListener?.onRoomHeatMessage(
                    msg
                )
            }
            for (msg in batch.lowUpList) dispatchSafely("216") {
                chatRoomListener?.onLowUpMessage(
                    msg
                )
            }
            for (msg in batch.roomGiftActiveUpdateList) dispatchSafely("229") {
                chatRoomListener?.onGifActiveMsg(
                    msg
                )
            }
            for ((json, sendTs) in batch.pkRoomUpdateList) dispatchSafely("228") {
                chatRoomPKListener?.onRoomPK(
                    json,
                    sendTs
                )
            }
            for ((json, sendTs) in batch.pkMergeList) dispatchSafely("501") {
                chatRoomPKListener?.onMessageMerge(
                    json,
                    sendTs
                )
            }
            for (msg in batch.relationSayHiList) dispatchSafely("312") {
                chatRoomPKListener?.onRelationSayHi(
                    msg
                )
            }
            for (msg in batch.relationMikeSeatList) dispatchSafely("313") {
                chatRoomPKListener?.onRelationMikeSeat(
                    msg
                )
            }
            for (msg in batch.xiangqinList) dispatchSafely("315") {
                chatRoomPKListener?.onXiangQin(
                    msg
                )
            }
            for (msg in batch.hudongGiftList) dispatchSafely("316") {
                chatRoomListener?.onHudongGift(msg)
            }
            for (im in batch.roomSystemNoticeList) dispatchSafely("230") {
                chatRoomListener?.onRoomSystemNotice(im)
            }
            for (im in batch.passwordRedPacketCreatedList) dispatchSafely("231") {
                chatRoomListener?.onPasswordRedPacketCreated(im)
            }
            for (im in batch.passwordRedPacketJoinedList) dispatchSafely("318") {
                chatRoomListener?.onPasswordRedPacketJoined(im)
            }
            for (im in batch.passwordRedPacketWonList) dispatchSafely("319") {
                chatRoomListener?.onPasswordRedPacketWon(im)
            }
            for (im in batch.dispatchLevelUpgradeList) dispatchSafely("321") {
                chatRoomListener?.onDispatchLevelUpgrade(im)
            }
            // Read once so that every emotion in this batch is queued under the batch's
            // generation. enqueueEmotionOnMain discards it if that generation is no longer
            // current.
            val generation = parserGeneration
            for (e in batch.emotionList) dispatchSafely("107") {
                enqueueEmotionOnMain(
                    e,
                    generation
                )
            }
        } else {
            // Without a listener, every entry except the runways is dropped, including the PK and
            // emotion entries.
            Log.w(
                "ChatRoomServiceV2_",
                "dispatchBatchOnMain: listener is null, messages dropped, instanceId=$instanceId"
            )
        }
    }

    // Runs the action on main only while the room generation it was queued for is still current.
    private fun dispatchSafely(messageType: String, action: () -> Unit) {
        // The generation is captured when the action is offered, not when it runs, so a rebind in
        // between turns the action into a no-op.
        val generation = parserGeneration
        // parserEventBytes is the batch's average size estimate, and the message type sets the
        // snapshot and display flags.
        mainDispatch.offer(
            generation,
            parserEventBytes,
            messageType,
            messageType in snapshotRoomTypes,
            messageType in displayRoomTypes,
        ) {
            if (isRoomGenerationCurrent(generation)) {
                try {
                    // A listener exception is logged and reported as room_listener_exception, and
                    // later actions still run.
                    action()
                } catch (error: Exception) {
                    Log.e("ChatRoomServiceV2_", "room listener exception type=$messageType", error)
                    reportRoomTransport("room_listener_exception", mapOf("message_type" to messageType, "exception" to error.javaClass.simpleName))
                }
            }
        }
    }

    /**
     * Adds one emotion for the pacer if its generation is current. Running the tick directly
     * releases the first emotion at once, and later ones follow every 200 ms.
     */
    private fun enqueueEmotionOnMain(value: JSONObject, generation: Long) {
        if (!isRoomGenerationCurrent(generation)) return
        // Keep at most 50 pending emotions, dropping the oldest.
        if (emotionQueue.size >= 50) {
            emotionQueue.removeFirst()
        }
        emotionQueue.addLast(generation to value)
        if (!emotionRunning) {
            emotionRunning = true
            emotionTick.run()
        }
    }

    /**
     * Starts the consumer unless chatRoomJob is cancelled, no chat id is bound or a consumer is
     * already active. The job is created LAZY and started only after consumeJob is assigned, so
     * its finally block can always compare against the stored job.
     */
    fun ensureConsume() {
        val shouldReportConsumerRestart: Boolean
        synchronized(consumeJobLock) {
            if (!chatRoomJob.isActive || activeRoom.chatId.isBlank()) return
            if (consumeJob?.isActive == true) return
            // The restart report is sent after the lock is released.
            shouldReportConsumerRestart = hasStartedConsumer
            hasStartedConsumer = true
            val job = chatRoomScope.launch(start = CoroutineStart.LAZY) {
                try {
                    while (isActive) {
                        // A failed or cancelled take ends the loop normally.
                        val parseBatch = try {
                            roomInbox.take(PARSE_BATCH_SIZE)
                        } catch (cancelled: CancellationException) {
                            Log.d(TAG, "consumer cancelled: ${cancelled.message}")
                            break
                        } catch (throwable: Throwable) {
                            Log.e(TAG, "consumer receive exception: ${throwable.message}")
                            break
                        }
                        // Batches from an older generation are skipped without parsing.
                        if (!isRoomGenerationCurrent(parseBatch.generation)) continue
                        // On the first batch of a new generation, the dedup map and the mic
                        // timestamp are reset, so the new room starts with no history.
                        if (parserGeneration != parseBatch.generation) {
                            parserGeneration = parseBatch.generation
                            msgIdMap.clear()
                            lastMicChangeSendTs = 0L
                        }
                // Example: messages of 100 and 300 characters give (1024+600 + 1024+1800)/2 = 2224
                // bytes. An empty batch gives 0/1 = 0, which is raised to 1024.
                val parseBatchMessages = parseBatch.entries.map { it.value }
                // Average estimated size per message, never below the default.
                parserEventBytes = (parseBatchMessages.sumOf { message ->
                    DEFAULT_PARSER_EVENT_BYTES + message.content.length * 6L
                } / parseBatchMessages.size.coerceAtLeast(1)).coerceAtLeast(DEFAULT_PARSER_EVENT_BYTES)
                // An empty batch goes straight back to take.
                if (parseBatchMessages.isEmpty()) continue
                val receivedRoomMessages = parseBatchMessages.count {
                    it.chatType == 2 && it.type in roomReceiveDiagnosticTypes
                }
                val parseStartedAt = SystemClock.elapsedRealtime()
                // A parse exception drops the whole batch and reports room_parse_exception when
                // the batch held room messages; the loop keeps running.
                val result = try {
                    val processed = parseAndMergeInBackground(parseBatchMessages)
                    if (receivedRoomMessages > 0) {
                        reportRoomTransport(
                            "room_parse_complete",
                            mapOf(
                                "message_batch_size" to receivedRoomMessages.toString(),
                                "parse_elapsed_ms" to (SystemClock.elapsedRealtime() - parseStartedAt).coerceAtLeast(0L).toString()
                            )
                        )
                    }
                    processed
                } catch (throwable: Throwable) {
                    Log.e(TAG, "parseAndMergeInBackground exception: ${throwable.message}")
                    if (receivedRoomMessages > 0) {
                        reportRoomTransport(
                            "room_parse_exception",
                            mapOf("exception" to throwable.javaClass.simpleName)
                        )
                    }
                    postCatchedException(Throwable("parseAndMergeInBackground exception", throwable))
                    null
                }
                // Dispatch errors other than cancellation are logged and the loop continues.
                // Cancellation is rethrown so the job ends.
                if (result != null) {
                    try {
                        dispatchBatchOnMain(result)
                    } catch (throwable: Throwable) {
                        if (throwable is CancellationException) {
                            Log.d(TAG, "dispatchBatchOnMain cancelled: ${throwable.message}, instanceId=$instanceId")
                            throw throwable
                        }
                        Log.e(TAG, "dispatchBatchOnMain exception: ${throwable.message}", throwable)
                        postCatchedException(Throwable("dispatchBatchOnMain exception", throwable))
                    }
                }
                        // yield lets other coroutines on the parser dispatcher run between
                        // batches.
                        yield()
                    }
                } catch (throwable: Throwable) {
                    if (throwable is CancellationException) {
                        Log.d(TAG, "consumer loop cancelled: ${throwable.message}, instanceId=$instanceId")
                        throw throwable
                    }
                    Log.e(TAG, "consumer loop outer exception: ${throwable.message}", throwable)
                    postCatchedException(Throwable("chatroom-msg-parser loop crashed", throwable))
                } finally {
                    Log.d(TAG, "consumer job finished, instanceId=$instanceId")
                    // consumeJob is cleared only if it still refers to this job, so a newer
                    // consumer launched in the meantime is left alone.
                    val currentJob = coroutineContext[Job]
                    synchronized(consumeJobLock) {
                        if (consumeJob == currentJob) {
                            consumeJob = null
                        }
                    }
                    // Restarts the consumer while the latest generation is still live, for example
                    // after a failed take. After destroy or cancellation of chatRoomJob this check
                    // is false, so no restart follows.
                    if (isRoomGenerationCurrent(roomGeneration.get())) {
                        ensureConsume()
                    }
                }
            }
            consumeJob = job
            job.start()
        }
        if (shouldReportConsumerRestart) {
            reportRoomTransport(
                "room_consumer_restarted",
                mapOf("reason" to "consumer_inactive")
            )
        }
    }

    /**
     * Synchronized on the instance. The background receiver is registered on every call, but the
     * room-scoped observers are registered only once a chat id is bound. When the IM client hands
     * out a different observe service, the observers are first removed from the old one.
     */
    @Synchronized
    private fun ensureObserversRegistered() {
        if (destroyed) return
        val service = IMClientManager.instance.observeService ?: return
        if (observedService !== service) {
            observedService?.let(::removeObservers)
            observedService = service
            backgroundReceiverRegistered = false
        }

        service.observeReceiveMessageInBackground(msgObserver, true)
        backgroundReceiverRegistered = true

        // A prepared entry without a chat id stops here, so only the background receiver is
        // registered.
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

        // Posts the client's current status so observers see it without waiting for a change.
        val currentStatus = IMClientManager.instance.IMStatusCode.value
        iMStatusCode.postValue(mapToIMStatusCode(currentStatus))
    }

    /**
     * Maps a raw status int to the enum; null or unknown values become INVALID.
     */
    private fun mapToIMStatusCode(status: Int?): IMStatusCode {
        return IMStatusCode.values().firstOrNull { status != null && it.value == status }
            ?: IMStatusCode.INVALID
    }

    /**
     * Matches by room id when both a room id (the payload's first, then the message's) and
     * businessRoomId exist; otherwise it compares conversation ids. Example: payload r2, message
     * r1 and business r1 gives false, because the payload id wins.
     */
    private fun isCurrentRoomControlMessage(
        message: IMKitMessage,
        payloadRoomId: String? = null,
    ): Boolean {
        val roomId = payloadRoomId?.takeIf { it.isNotBlank() }
            ?: message.roomId.takeIf { it.isNotBlank() }
        return if (roomId != null && businessRoomId.isNotBlank()) {
            roomId == businessRoomId
        } else {
            message.conversationId == roomChatId
        }
    }

    /**
     * A message belongs to the room when its conversation is the bound chat id, or its room id
     * equals a non-blank businessRoomId.
     */
    private fun isCurrentRoomMessage(message: IMKitMessage): Boolean {
        return message.conversationId == roomChatId
            || businessRoomId.isNotBlank() && message.roomId == businessRoomId
    }

    private fun isRoomMessageForDiagnostics(message: IMKitMessage): Boolean {
        return isCurrentRoomMessage(message) && message.type in roomMessageDiagnosticTypes
    }

    /**
     * Checks and records the key in one step, so a second call with the same message returns true.
     */
    private fun isDuplicateMessage(message: IMKitMessage): Boolean {
        val key = messageDedupKey(message)
        if (msgIdMap.containsKey(key)) return true
        rememberMessageDedupKey(key)
        return false
    }

    /**
     * Uses messageId unless it is blank or the text "null". Otherwise it builds
     * type_sendTs_contentHash, such as 101_1700_12345, so messages with no id and the same type,
     * time and content count as duplicates.
     */
    private fun messageDedupKey(message: IMKitMessage): String =
        message.messageId?.takeUnless { it.isBlank() || it == "null" }
            ?: "${message.type}_${message.sendTs}_${message.content.hashCode()}"

    /**
     * True only while the instance is live and this is both the latest generation and the
     * session's. The logged-in uid must still match the session's account and account snapshot.
     * Either a chat id must be bound, or the prepare deadline must not have passed yet. activeRoom
     * is read once so all of these checks see one session.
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

    /**
     * Asks the conversation service to join roomChatId. Each callback first checks that roomChatId
     * is unchanged, so the result of a join for an earlier room leaves joinState alone.
     */
    private fun joinChatRoomInternal(source: String) {
        val conversationId = roomChatId
        // With no chat id, joinState falls back to IDLE so that a later syncJoinState can try
        // again.
        if (conversationId.isEmpty()) {
            joinState = JoinState.IDLE
            return
        }
        IMClientManager.instance.conversationService.joinChatRoom(conversationId, 0)
            .setCallback(object : RequestCallback<String> {
                override fun onSuccess(param: String) {
                    if (conversationId != roomChatId) return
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
                    if (conversationId != roomChatId) return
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
                    if (conversationId != roomChatId) return
                    // Known exception messages are mapped to fixed reason codes for the report;
                    // any other message becomes "other".
                    val reason = when (exception.message) {
                        "not is room conversation" -> "conversation_type_mismatch"
                        "join room rejected: IM account is changing" -> "account_context_unavailable"
                        "join room result ignored: IM account changed" -> "account_changed_after_join"
                        "join room cancelled: IM account changed" -> "account_changed_during_lookup"
                        else -> "other"
                    }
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

    /**
     * Builds a JSON seat summary for reports. It drops null entries and blank uids and sorts by
     * seat, then uid, as strings, so seat "10" comes before "2". An empty string means no seat is
     * occupied.
     */
    private fun micChangeData(message: MikePosDetailMessage): String {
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

    /**
     * Entry point for received messages. It splits them into messages for the active room and
     * unmatched chat-room messages worth reporting, queues the matched ones in roomInbox under the
     * session's generation, reports the queue results and makes sure a consumer is running.
     */
    internal fun onReceiveMessage(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) return
        val receiveTime = System.currentTimeMillis()
        // One snapshot of activeRoom serves the whole batch, so every message is tagged with the
        // same generation.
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
                // Unmatched messages of other types are dropped without a report.
                unmatchedRooms += message
            }
        }
        if (unmatchedRooms.isNotEmpty()) {
            reportRoomObserverReceived(
                parsedMessages = unmatchedRooms,
                matched = false,
                priorityReady = "room_mismatch",
                normalReady = "room_mismatch",
            )
        }
        if (currentRooms.isEmpty()) return
        val currentDisplayBatchSize = currentRooms.count { isRoomMessageForDiagnostics(it) }
        val currentBatchSize = currentRooms.count {
            it.chatType == 2 && it.type in roomReceiveDiagnosticTypes
        }
        lastRoomMsgReceiveTime = receiveTime
        hasEverReceivedRoomMsg = true
        val generation = current.generation
        // allowWait is passed as true only when this callback runs off the main looper.
        val shouldHandOffReceiverCallback = Looper.myLooper() != Looper.getMainLooper()

        var priorityQueueSendSuccess = true
        var normalQueueSendSuccess = true
        currentRooms.forEach { message ->
            val isPriority = message.type in priorityRoomMessageTypes
            // The size estimate is 2 bytes per character plus 512, so 100 characters give 712. The
            // last lambda lets the queue recheck the generation.
            val accepted = roomInbox.offer(
                value = message,
                expectedGeneration = generation,
                now = SystemClock.elapsedRealtime(),
                bytes = message.content.length * 2L + 512L,
                isPriority = isPriority,
                isDisplay = message.type in displayRoomTypes,
                snapshotKey = message.type.takeIf { it in snapshotRoomTypes },
                allowWait = shouldHandOffReceiverCallback,
            ) { isRoomGenerationCurrent(generation) }
            // A single rejected offer marks its whole lane as failed in the reports.
            if (isPriority) priorityQueueSendSuccess = priorityQueueSendSuccess && accepted
            else normalQueueSendSuccess = normalQueueSendSuccess && accepted
        }
        val priorityQueueState = if (priorityQueueSendSuccess) "queued" else "closed_or_local_saturated"
        val normalQueueState = if (normalQueueSendSuccess) "queued" else "closed_or_local_saturated"
        if (currentBatchSize > 0) {
            reportRoomObserverReceived(
                parsedMessages = currentRooms,
                matched = true,
                priorityReady = priorityQueueState,
                normalReady = normalQueueState,
            )
        }
        val queueSendSuccess = priorityQueueSendSuccess && normalQueueSendSuccess
        if (currentDisplayBatchSize > 0) {
            reportRoomTransport(
                result = "room_message_received",
                attrs = mapOf(
                    "message_batch_size" to currentDisplayBatchSize.toString(),
                    "queue_send_success" to queueSendSuccess.toString(),
                    "priority_queue_send_success" to priorityQueueSendSuccess.toString(),
                    "normal_queue_send_success" to normalQueueSendSuccess.toString(),
                ),
            )
            if (!queueSendSuccess) {
                reportRoomTransport(
                    result = "room_message_queue_failed",
                    attrs = mapOf(
                        "message_batch_size" to currentDisplayBatchSize.toString(),
                    ),
                )
            }
        }

        // Restarts the consumer if none is active, so queued messages are not left waiting.
        if (consumeJob?.isActive != true) {
            ensureConsume()
        }
    }

    /**
     * Runs on the consumer. It first handles relationship invites and types 318, 319, 321, 230,
     * 231, 233, 234 and 235 with their own user and room checks. It then keeps the remaining
     * messages for the current room and parses each one by type into the batch. It returns null
     * when nothing was produced.
     */
    private fun parseAndMergeInBackground(messages: List<IMKitMessage>): DispatchBatch? {
        if (messages.isEmpty()) {
            return null
        }
        // Only the first 310 message in the batch is looked at, and it is kept only when its
        // action is invite.
        val relationshipMessage = messages.firstOrNull { it.type == "310" }
        val relationshipInvite = if (relationshipMessage is IMKitC2CRelationshipMessage) {
            try {
                val json = JSON.parseObject(relationshipMessage.content)
                if (json.get("action")?.toString() == "invite") {
                    relationshipMessage.setupWithJsonObject(json)
                    relationshipMessage
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse relationship message failed", e)
                null
            }
        } else {
            null
        }
        //两秒后且msgIdMap超过2000个就清除
        if (System.currentTimeMillis() - msgHandlerTime > 2000L && msgIdMap.size > 2000) {
            msgIdMap.clear()
        }
        val batch = DispatchBatch(relationshipInvite = relationshipInvite)
        val currentUid = UserUtils.getUserInfo().uid

        // A 318 join is kept only when it is for this user in this business room and carries a
        // packet id. The key is recorded before parsing, so a malformed or foreign copy is never
        // parsed again.
        messages.filter { it.type == "318" }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            rememberMessageDedupKey(key)

            try {
                val joined = GsonUtils.fromJson(msg.content, PasswordRedPacketJoinedIm::class.java)
                if (joined.uid == currentUid && businessRoomId.isNotBlank() && joined.roomId == businessRoomId &&
                    !joined.packetId.isNullOrBlank()
                ) {
                    // sendTs comes from the IM send time, not from the payload.
                    batch.passwordRedPacketJoinedList.add(joined.copy(sendTs = msg.sendTs))
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse password packet joined message failed", e)
            }
        }

        // A 319 win is kept under the same user and room check, but needs no packet id.
        messages.filter { it.type == "319" }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            rememberMessageDedupKey(key)

            try {
                val won = GsonUtils.fromJson(msg.content, PasswordRedPacketWonIm::class.java)
                if (won.uid == currentUid && businessRoomId.isNotBlank() && won.roomId == businessRoomId) {
                    batch.passwordRedPacketWonList.add(won.copy(sendTs = msg.sendTs))
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse password packet won message failed", e)
            }
        }

        // A 321 is taken only from P2P conversations, and its key is recorded only when the
        // upgrade is kept, so an ignored copy can still be accepted later.
        messages.filter {
            it.type == "321" && it.chatType == ConversationType.P2P.value
        }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            try {
                val upgrade = GsonUtils.fromJson(msg.content, DispatchLevelUpgradeIm::class.java)
                if (businessRoomId.isNotBlank() && upgrade.hasDisplayContent()) {
                    rememberMessageDedupKey(key)
                    batch.dispatchLevelUpgradeList.add(upgrade)
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse dispatch level upgrade message failed", e)
            }
        }

        // Control types are checked against the room before their key is recorded, so a copy for
        // another room does not block a later matching copy.
        messages.filter {
            it.type == "230" || it.type == "233" || it.type == "235" || it.type == "234" || it.type == "231"
        }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach

            // 233 and 235 are parsed up front only to read the payload's room id. A failed parse
            // leaves it null, and the IM room id is used instead.
            val propUseMessage = if (msg.type == "233") {
                runCatching { GsonUtils.fromJson(msg.content, RoomPropUseMessage::class.java) }.getOrNull()
            } else {
                null
            }
            val heatMessage = if (msg.type == "235") {
                runCatching { GsonUtils.fromJson(msg.content, RoomHeatMessage::class.java) }.getOrNull()
            } else {
                null
            }
            val propRoomId = propUseMessage?.payloadRoomId()?.trim().orEmpty()
            val heatRoomId = heatMessage?.payloadRoomId().orEmpty()
            val messageRoomId = propRoomId.takeIf { it.isNotBlank() }
                ?: heatRoomId.takeIf { it.isNotBlank() }
            if (!isCurrentRoomControlMessage(msg, messageRoomId)) {
                return@forEach
            }
            rememberMessageDedupKey(key)
            try {
                when (msg.type) {
                    "230" -> {
                        // A 230 notice is kept only with display content or a red-packet source.
                        // It is stamped with the IM room id (or businessRoomId), the send time and
                        // the messageId.
                        GsonUtils.fromJson(msg.content, RoomSystemNoticeIm::class.java)
                            .takeIf { it.hasDisplayContent() || it.isRedPacketSource() }
                            ?.let { payload ->
                                batch.roomSystemNoticeList.add(
                                    payload.copy(
                                        roomId = msg.roomId.takeIf { it.isNotBlank() } ?: businessRoomId,
                                        sendTs = msg.sendTs,
                                        messageId = msg.messageId,
                                    )
                                )
                            }
                    }

                    "231" -> {
                        GsonUtils.fromJson(msg.content, PasswordRedPacketCreatedIm::class.java)
                            .takeIf { it.packetId.isNullOrBlank().not() }
                            ?.let { payload ->
                                batch.passwordRedPacketCreatedList.add(
                                    payload.copy(
                                        roomId = msg.roomId.takeIf { it.isNotBlank() } ?: businessRoomId,
                                        sendTs = msg.sendTs,
                                    )
                                )
                            }
                    }

                    "233" -> {
                        // Reuses the early parse. If that failed, it parses again, and an
                        // exception there lands in the catch below.
                        val payload = propUseMessage ?: GsonUtils.fromJson(msg.content, RoomPropUseMessage::class.java)
                        val targetRoomId = messageRoomId?.takeIf { it.isNotBlank() }
                            ?: businessRoomId.takeIf { it.isNotBlank() }
                            ?: msg.roomId
                        // The recommendation store is updated even when the prop message yields no
                        // notice.
                        RoomRecommendationUpdates.updateFromPropMessage(targetRoomId, payload)
                        payload.toPropUseSystemNotice()?.let { notice ->
                            batch.roomSystemNoticeList.add(
                                notice.copy(
                                    roomId = targetRoomId,
                                    sendTs = msg.sendTs,
                                    messageId = msg.messageId,
                                )
                            )
                        }
                    }

                    "234" -> {
                        val payload = GsonUtils.fromJson(msg.content, RoomTipNoticeIm::class.java)
                        val noticeParts = payload.content
                            .orEmpty()
                            .filter { part -> part.text.isNullOrBlank().not() }
                        if (noticeParts.isEmpty()) {
                            // return@forEach skips only this message, not the rest of the batch.
                            return@forEach
                        }
                        // Tip notices are folded into the system notice list with source "roomTip".
                        // Parts with blank text are removed first.
                        batch.roomSystemNoticeList.add(
                            RoomSystemNoticeIm(
                                source = RoomSystemNoticeIm.SOURCE_ROOM_TIP,
                                richContent = noticeParts,
                                bgColor = payload.bgColor,
                                roomId = msg.roomId.takeIf { it.isNotBlank() } ?: businessRoomId,
                                sendTs = msg.sendTs,
                                messageId = msg.messageId,
                            )
                        )
                    }

                    "235" -> {
                        val payload = heatMessage ?: GsonUtils.fromJson(msg.content, RoomHeatMessage::class.java)
                        val targetRoomId = payload.payloadRoomId()?.takeIf { it.isNotBlank() }
                            ?: businessRoomId.takeIf { it.isNotBlank() }
                            ?: msg.roomId
                        // A negative or missing heat, or no target room, drops the message.
                        val heatInt = payload.payloadHeat()?.takeIf { it >= 0L }
                        if (targetRoomId.isNullOrBlank() || heatInt == null) {
                            return@forEach
                        }
                        batch.roomHeatList.add(
                            RoomHeatMessage(
                                roomId = targetRoomId,
                                heat = heatInt,
                                heatStr = payload.payloadHeatStr()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse room control message failed, type=${msg.type}", e)
            }
        }

        // 上面已单独处理的消息类型不再参与，其余只保留属于当前房间的消息
        val filteredMessages = messages.filter {
            it.type != "318" && it.type != "319" && it.type != "321" &&
                it.type != "230" && it.type != "233" && it.type != "235" && it.type != "234" && it.type != "231" &&
                (if (it.type == "502") {
                    // A 502 runway is matched by RoomRunwayMessage.belongsToRoom using its content
                    // and both sets of ids, instead of the plain room match.
                    RoomRunwayMessage.belongsToRoom(it.content, it.conversationId, it.roomId, roomChatId, businessRoomId)
                } else {
                    isCurrentRoomMessage(it)
                })
        }
        // Nothing here is for this room. 315 toasts are collected from the whole batch, and the
        // batch is returned only when the toast list or one of the early-handled lists is
        // non-empty.
        if (filteredMessages.isEmpty()) {
            messages.filter { it.type == "315" }.forEach { msg ->
                val toast = msg.content.toSafeJsonObject().optString("content")
                if (!TextUtils.isEmpty(toast)) {
                    batch.otherRoomToastList.add(toast)
                }
            }
            return if (
                batch.otherRoomToastList.isEmpty() &&
                batch.passwordRedPacketJoinedList.isEmpty() &&
                batch.passwordRedPacketWonList.isEmpty() &&
                batch.roomSystemNoticeList.isEmpty() &&
                batch.roomHeatList.isEmpty() &&
                batch.dispatchLevelUpgradeList.isEmpty() &&
                batch.passwordRedPacketCreatedList.isEmpty()
            ) null else batch
        }

        // For each message: duplicates, this user's own non-welcome 101 texts and P2P messages are
        // skipped before parsing.
        filteredMessages.forEach inner@{ msg ->
            if (isDuplicateMessage(msg)) return@inner
            if (msg.type == "101" && msg.isWelcome != true && currentUid == msg.sender) return@inner
            if (msg.chatType == ConversationType.P2P.value) return@inner

            try {
                when (msg.type) {
                    "101" -> {
                        // Attaches RoomUserInfo from the IM user JSON plus the send state and id;
                        // an empty text is dropped.
                        val content = GsonUtils.fromJson(msg.content, ContentMessage::class.java)
                        val userInfo = msg.user
                        val remindUser = msg.remindUser
                        content?.user = RoomUserInfo(
                            userInfo?.getString("identity"),
                            userInfo?.getString("name"),
                            userInfo?.getString("uid"),
                            userInfo?.getLong("wealth"),
                            userInfo?.getLong("charm"),
                            userInfo?.getString("bubbleId"),
                            userInfo?.getString("label"),
                            userInfo?.getString("medalId"),
                            userInfo?.getString("logo1"),
                            userInfo?.getString("logo"),
                            userInfo?.getBoolean("mysteriousPerson")
                        )
                        content?.remindUser = remindUser
                        content?.messageStatus = msg.getSendState().toString()
                        content?.messageId = msg.messageId
                        if (!TextUtils.isEmpty(content?.text)) {
                            batch.textList.add(content)
                        }
                    }

                    "103" -> {
                        // An image keeps the raw content as the pair's second value for the
                        // listener.
                        val content = GsonUtils.fromJson(msg.content, ContentMessage::class.java)
                        val userInfo = msg.user
                        val remindUser = msg.remindUser
                        content?.user = RoomUserInfo(
                            userInfo?.getString("identity"),
                            userInfo?.getString("name"),
                            userInfo?.getString("uid"),
                            userInfo?.getLong("wealth"),
                            userInfo?.getLong("charm"),
                            userInfo?.getString("bubbleId"),
                            userInfo?.getString("label"),
                            userInfo?.getString("medalId"),
                            userInfo?.getString("logo1"),
                            userInfo?.getString("logo"),
                            userInfo?.getBoolean("mysteriousPerson")
                        )
                        content?.remindUser = remindUser
                        batch.imageList.add(content to msg.content)
                    }

                    "105" -> {
                        // A 105 goes to the welcome list without send state or id.
                        val content = GsonUtils.fromJson(msg.content, ContentMessage::class.java)
                        val userInfo = msg.user
                        val remindUser = msg.remindUser
                        val logo = userInfo?.getString("logo")
                        content?.user = RoomUserInfo(
                            userInfo?.getString("identity"),
                            userInfo?.getString("name"),
                            userInfo?.getString("uid"),
                            userInfo?.getLong("wealth"),
                            userInfo?.getLong("charm"),
                            userInfo?.getString("bubbleId"),
                            userInfo?.getString("label"),
                            userInfo?.getString("medalId"),
                            userInfo?.getString("logo1"),
                            logo,
                            userInfo?.getBoolean("mysteriousPerson")
                        )
                        content?.remindUser = remindUser
                        if (!TextUtils.isEmpty(content?.text)) {
                            batch.welcomeTextList.add(content)
                        }
                    }

                    "108" -> {
                        // A danmu also gets the level (converted with toSafeInt) and the logo set
                        // directly on the content.
                        val content = GsonUtils.fromJson(msg.content, ContentMessage::class.java)
                        val userInfo = msg.user
                        val remindUser = msg.remindUser
                        val level = userInfo?.getString("level")
                        val logo = userInfo?.getString("logo")
                        content?.user = RoomUserInfo(
                            userInfo?.getString("identity"),
                            userInfo?.getString("name"),
                            userInfo?.getString("uid"),
                            userInfo?.getLong("wealth"),
                            userInfo?.getLong("charm"),
                            userInfo?.getString("bubbleId"),
                            userInfo?.getString("label"),
                            userInfo?.getString("medalId"),
                            userInfo?.getString("logo1"),
                            logo,
                            userInfo?.getBoolean("mysteriousPerson")
                        )
                        content?.logo = logo
                        content?.level = level.toSafeInt()
                        content?.remindUser = remindUser
                        content?.messageStatus = msg.getSendState().toString()
                        content?.messageId = msg.messageId
                        if (!TextUtils.isEmpty(content?.text)) {
                            batch.danmuList.add(content)
                        }
                    }

                    "225" -> {
                        // A failed parse still adds null to the list, and that null is dispatched.
                        var guizTipsBean: GuiZuTipsBean? = null
                        try {
                            guizTipsBean = CommonGsonUtils.jsonToObj(msg.content, GuiZuTipsBean::class.java)
                        } catch (e: Exception) {
                        }
                        batch.guiZuTipsList.add(guizTipsBean)
                    }

                    "201" -> {
                        try {
                            // A mic update older than the last accepted one is reported and
                            // dropped. With last = 1000, sendTs 990 is dropped and 1000 is
                            // accepted. The timestamp advances only after the parse succeeds.
                            val currentRoomId = LiveRoomHolder.getInstance().roomId
                            val lastTs = lastMicChangeSendTs
                            if (msg.sendTs < lastMicChangeSendTs) {
                                reportMicChange(msg, currentRoomId, lastTs, "消息时间戳过旧")
                                return@inner
                            }
                            try {
                                val mikeUpdateInfo = GsonUtils.fromJson(msg.content, MikePosDetailMessage::class.java)
                                lastMicChangeSendTs = msg.sendTs
                                batch.micChangeList.add(mikeUpdateInfo)
                                val micData = micChangeData(mikeUpdateInfo)
                                // Only updates with an occupied seat are reported. A room id that
                                // differs from LiveRoomHolder is noted in the report, but the
                                // update is still dispatched.
                                if (micData.isNotBlank()) {
                                    val detailInfo = if (!TextUtils.isEmpty(msg.roomId) && msg.roomId != currentRoomId) {
                                        "房间ID不一致，已加入回调队列 currentRoomId:$currentRoomId"
                                    } else {
                                        "正常处理"
                                    }
                                    reportMicChange(msg, currentRoomId, lastTs, detailInfo, micData)
                                }
                            } catch (e: Exception) {
                                reportMicChange(msg, currentRoomId, lastTs, "解析或回调异常：${e.message ?: ""}")
                            }
                        } catch (e: Exception) {
                            reportMicChange(msg, businessRoomId, lastMicChangeSendTs, "外层代码异常：${e.message ?: ""}")
                        }
                    }

                    "202" -> {
                        val roomInfo = GsonUtils.fromJson(msg.content, RoomInfo::class.java)
                        // A missing roomId is logged with the raw content, but the update is still
                        // dispatched.
                        if (TextUtils.isEmpty(roomInfo?.roomId)) {
                            AliLogService2.addCustomDataLog(LogCodes.ROOMID, hashMapOf("ROOM_INFO_CHANGE" to msg.content))
                        }
                        batch.roomInfoList.add(roomInfo)
                    }

                    "203" -> {
                        val manager = GsonUtils.fromJson(msg.content, ManagerMessage::class.java)
                        batch.roomManageList.add(manager)
                    }

                    "204" -> {
                        // Parsed as a generic Map and cast to Map<String, Any?> without checks.
                        val opMap = GsonUtils.fromJson(msg.content, Map::class.java)
                        batch.roomOpList.add(opMap as Map<String, Any?>)
                    }

                    "205" -> {
                        val redPacket = GsonUtils.fromJson(msg.content, RedPacketGetUser::class.java)
                        batch.redPacketList.add(redPacket)
                    }

                    "206" -> {
                        // Enter messages that fail to parse are reported and skipped.
                        val enterMessage: EnterMessage? = try {
                            CommonGsonUtils.jsonToObj(msg.content, EnterMessage::class.java)
                        } catch (e: Exception) {
                            postCatchedException(Throwable(e))
                            null
                        }
                        if (enterMessage != null) {
                            batch.enterRoomList.add(enterMessage)
                        }
                    }

                    "207" -> {
                        val invite = GsonUtils.fromJson(msg.content, InviteMessage::class.java)
                        batch.inviteUpMicList.add(invite)
                    }

                    "208" -> {
                        val kickMap = GsonUtils.fromJson(msg.content, Map::class.java)
                        batch.kickRoomList.add(kickMap as Map<String, Any?>)
                    }

                    "209" -> {
                        val update = GsonUtils.fromJson(msg.content, UpMessage::class.java)
                        batch.userUpdateList.add(update)
                    }

                    "217" -> {
                        val gift = GsonUtils.fromJson(msg.content, GiftsMessageV2::class.java)
                        // The gift's time is stamped from the IM sendTs.
                        gift.sendAt = msg.sendTs
                        batch.giftUpdateList.add(gift)
                    }

                    "218" -> {
                        batch.closeRoomList.add(JSON.parseObject(msg.content))
                    }

                    "211" -> {
                        val pkInvite = GsonUtils.fromJson(msg.content, PkInviteMessage::class.java)
                        batch.pkInviteList.add(pkInvite)
                    }

                    "212" -> {
                        val pkRefuse = GsonUtils.fromJson(msg.content, Map::class.java)
                        batch.pkRefuseList.add(pkRefuse as Map<String, Any?>)
                    }

                    "213" -> {
                        val pkDetail = GsonUtils.fromJson(msg.content, PkRoomDetail::class.java)
                        batch.pkDetailList.add(pkDetail)
                    }

                    "214" -> {
                        val pkResult = GsonUtils.fromJson(msg.content, PkResultMessage::class.java)
                        batch.pkSettlementList.add(pkResult)
                    }

                    "215" -> {
                        val roomValue = GsonUtils.fromJson(msg.content, RoomValueMessage::class.java)
                        batch.roomValueList.add(roomValue)
                    }

                    "216" -> {
                        val jsonStr = msg.content
                        // Only content that starts and ends with braces is parsed.
                        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                            batch.lowUpList.add(JSON.parseObject(jsonStr))
                        }
                    }

                    "502" -> {
                        // A runway goes out only if normalize succeeds, gift turns are enabled and
                        // the normalised content is not ignored.
                        RoomRunwayMessage.normalize(msg.content, businessRoomId)?.let { (sourceId, normalizedContent) ->
                            if (UserSwitchUtils.isShowGiftTurn() && !UserSwitchUtils.runwayIsIgnore(normalizedContent)) {
                                // messageId 不是数字时用发送时间和内容生成一个键
                                val key = msg.messageId.toLongOrNull()
                                    ?: (msg.sendTs xor msg.content.hashCode().toLong())
                                batch.roomRunwayList.add(key to sourceId)
                            }
                        }
                    }

                    "501" -> {
                        batch.pkMergeList.add(msg.content.orEmpty() to msg.sendTs)
                    }

                    "228" -> {
                        batch.pkRoomUpdateList.add(msg.content to msg.sendTs)
                    }

                    "222" -> {
                        val entity = GsonUtils.fromJson(msg.content, AuctionDataUpdateEntity::class.java)
                        batch.auctionFlowUpdateList.add(entity)
                    }

                    "223" -> {
                        val entity = GsonUtils.fromJson(msg.content, AuctionBidDataEntity::class.java)
                        batch.auctionPriceUpdateList.add(entity)
                    }

                    "220" -> {
                        val entity = GsonUtils.fromJson(msg.content, DistributionOrdersFlowUpdateEntity::class.java)
                        batch.distributionFlowUpdateList.add(entity)
                    }

                    "219" -> {
                        val entity = GsonUtils.fromJson((msg as? IMKitDistributionOrdersWaitPeopleUpdateMessage)?.content, SortMicInfo::class.java)
                        batch.micPeopleUpdateList.add(entity)
                    }

                    "224" -> {
                        val entity = GsonUtils.fromJson(msg.content, GameRoomType::class.java)
                        batch.roomTypeList.add(entity)
                    }

                    "226" -> {
                        // Kept raw; dispatchBatchOnMain parses it.
                        batch.rocketRawList.add(msg.content)
                    }

                    "227" -> {
                        if (!TextUtils.isEmpty(msg.content)) {
                            batch.exitRoomContentList.add(msg.content)
                        }
                    }

                    "229" -> {
                        batch.roomGiftActiveUpdateList.add(msg.content)
                    }

                    "312" -> {
                        batch.relationSayHiList.add(msg.content)
                    }

                    "313" -> {
                        batch.relationMikeSeatList.add(msg.content)
                    }

                    "314" -> {
                        batch.xiangqinList.add(msg.content)
                    }

                    "316" -> {
                        batch.hudongGiftList.add(msg.content)
                    }

                    "107" -> {
                        // Rebuilds the emotion payload with the sender and the IM user; missing
                        // keys become null.
                        val sender = msg.sender
                        val json = JSON.parseObject(msg.content)
                        val animationUrl = json.getString("animationUrl")
                        val desc = json.getString("desc")
                        val delay = json.getLong("delay")
                        val data = JSONObject().apply {
                            put("sender", sender)
                            put("animationUrl", animationUrl)
                            put("desc", desc)
                            put("delay", delay)
                            put("user", msg.user)
                        }
                        batch.emotionList.add(data)
                    }
                }
            } catch (e: Exception) {
                // 解析失败的消息直接跳过
            }
            // Stamped after each message that passed the skip checks, even when parsing failed.
            msgHandlerTime = System.currentTimeMillis()
        }

        // null tells the consumer there is nothing to dispatch.
        return if (
            batch.relationshipInvite == null &&
            batch.otherRoomToastList.isEmpty() &&
            batch.micPeopleUpdateList.isEmpty() &&
            batch.distributionFlowUpdateList.isEmpty() &&
            batch.auctionFlowUpdateList.isEmpty() &&
            batch.auctionPriceUpdateList.isEmpty() &&
            batch.textList.isEmpty() &&
            batch.danmuList.isEmpty() &&
            batch.imageList.isEmpty() &&
            batch.welcomeTextList.isEmpty() &&
            batch.enterRoomList.isEmpty() &&
            batch.roomTypeList.isEmpty() &&
            batch.guiZuTipsList.isEmpty() &&
            batch.rocketRawList.isEmpty() &&
            batch.exitRoomContentList.isEmpty() &&
            batch.micChangeList.isEmpty() &&
            batch.roomInfoList.isEmpty() &&
            batch.roomManageList.isEmpty() &&
            batch.roomOpList.isEmpty() &&
            batch.redPacketList.isEmpty() &&
            batch.kickRoomList.isEmpty() &&
            batch.inviteUpMicList.isEmpty() &&
            batch.userUpdateList.isEmpty() &&
            batch.giftUpdateList.isEmpty() &&
            batch.closeRoomList.isEmpty() &&
            batch.pkInviteList.isEmpty() &&
            batch.pkRefuseList.isEmpty() &&
            batch.pkDetailList.isEmpty() &&
            batch.pkSettlementList.isEmpty() &&
            batch.roomValueList.isEmpty() &&
            batch.roomHeatList.isEmpty() &&
            batch.lowUpList.isEmpty() &&
            batch.pkRoomUpdateList.isEmpty() &&
            batch.pkMergeList.isEmpty() &&
            batch.roomRunwayList.isEmpty() &&
            batch.relationSayHiList.isEmpty() &&
            batch.relationMikeSeatList.isEmpty() &&
            batch.xiangqinList.isEmpty() &&
            batch.emotionList.isEmpty() &&
            batch.roomGiftActiveUpdateList.isEmpty() &&
            batch.hudongGiftList.isEmpty() &&
            batch.roomSystemNoticeList.isEmpty() &&
            batch.passwordRedPacketCreatedList.isEmpty() &&
            batch.passwordRedPacketJoinedList.isEmpty() &&
            batch.dispatchLevelUpgradeList.isEmpty() &&
            batch.passwordRedPacketWonList.isEmpty()
        ) {
            null
        } else {
            batch
        }
    }

    /**
     * Records a key. Past 4096 entries, it removes keys in the HashMap's iteration order until
     * 4096 remain, so 4097 entries lose one.
     */
    private fun rememberMessageDedupKey(key: String) {
        msgIdMap[key] = Unit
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
        // Removes what ensureObserversRegistered adds: the background receiver and the room-scoped
        // observers.
        listOf<() -> Unit>(
            { service.observeReceiveMessageInBackground(msgObserver, false) },
            { service.observeMessageStatusChange(msgStatusChangeObserver, false) },
            { service.observeReceiveMessage(localMsgObserver, false) },
            { service.observeReceiveSystemMessage(sysMsgObserver, false) },
            { service.observeReceiveBroadcastMessage(broadcastMsgObserver, false) },
            { service.observeIMStatusChange(iMStatusChangeObserver, false) },
        ).forEach { remove ->
            try {
                remove()
            } catch (e: Exception) {
                Log.w(TAG, "remove room observer failed", e)
            }
        }
    }

    /**
     * Reports one 201 decision to mic_change with both room ids, the send and last timestamps, and
     * the reason. The seat summary is added only when given.
     */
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

    /**
     * Sends one room_observer_received per chat-room message of a reported type. The queue state
     * comes from the message's lane, or is room_mismatch for unmatched messages.
     */
    private fun reportRoomObserverReceived(
        parsedMessages: List<IMKitMessage>,
        matched: Boolean,
        priorityReady: String,
        normalReady: String,
    ) {
        parsedMessages.forEach { parsed ->
            // 2 为聊天室会话
            if (parsed.chatType != 2) return@forEach
            if (parsed.type !in roomReceiveDiagnosticTypes) return@forEach
            val queueState = when {
                !matched -> "room_mismatch"
                parsed.type in priorityRoomMessageTypes -> priorityReady
                else -> normalReady
            }
            // The server-to-client delay is estimated from sendTs and left empty when unknown.
            val estimatedLatencyMs = IMAccountDataDiagnostics.estimateServerDelayMs(parsed.sendTs.toString())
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

    /**
     * room_id (the business id, else the chat id), room_state and room_service_id always overwrite
     * the caller's values. conversation_id and business_room_id are added only when missing, so
     * room_join_exception keeps its own conversation_id.
     */
    internal fun reportRoomTransport(result: String, attrs: Map<String, String> = emptyMap()) {
        val merged = LinkedHashMap<String, String>(attrs.size + 2)
        merged.putAll(attrs)
        merged["room_id"] = businessRoomId.ifBlank { roomChatId }
        merged["room_state"] = joinState.name
        merged["room_service_id"] = instanceId.toString()
        if (merged["conversation_id"] == null) merged["conversation_id"] = roomChatId
        if (merged["business_room_id"] == null) merged["business_room_id"] = businessRoomId
        IMAccountDataDiagnostics.reportTransport(result, merged)
    }

    /**
     * Clears pending emotions and stops the tick. Off the main looper it is posted instead, and
     * skipped if another generation has started by the time it runs.
     */
    private fun resetEmotionQueue(generation: Long) {
        val operation = object : Runnable {
            override fun run() {
                if (roomGeneration.get() != generation) return
                emotionHandler.removeCallbacks(emotionTick)
                emotionQueue.clear()
                emotionRunning = false
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            operation.run()
        } else {
            emotionHandler.post(operation)
        }
    }

    /**
     * A readable label for reports; for example 201 gives "麦位变动(201)". Unknown types use their own
     * code as the label, and a blank code becomes 未知.
     */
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
        return "$base($type)"
    }

    /**
     * Returns true for an id already seen. Otherwise it records the id and evicts from the oldest
     * end until 50 remain, which works because LinkedHashSet keeps insertion order.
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

    /**
     * Handles only runway and redPacket broadcasts, deduplicated by id, and posts them on EventBus
     * as RunWayEvent. Runways are skipped when their notifyType is ignored or when gift turns are
     * off.
     */
    fun onReceiveBroadcastMessage(message: IMKitBroadcastMessage) {
        if (message.type == "runway" || message.type == "redPacket") {
            if (seenBroadcast(message.id)) return
        }
        if ("runway" == message.type) {
            val contentJson = JSON.parseObject(message.content)
            val notifyType = contentJson.getString("notifyType") ?: ""
            if (UserSwitchUtils.runwayIsIgnore(notifyType)) return
            if (UserSwitchUtils.isShowGiftTurn()) {
                EventBus.getDefault().post(RunWayEvent(message.id, message.content))
            }
        } else if ("redPacket" == message.type) {
            EventBus.getDefault().post(RunWayEvent(message.id, message.content))
        }
    }

    fun onReceiveSysMessage(messages: List<IMKitSysMessage>) {
    }

    /**
     * Cancels the consumer with the reason and resets roomInbox at the current generation; destroy
     * is its only caller.
     */
    private fun stopConsume(reason: String = "stopConsume") {
        Log.d(TAG, "stopConsume reason=$reason, jobActive=${consumeJob?.isActive}, instanceId=$instanceId")
        consumeJob?.cancel(CancellationException(reason))
        roomInbox.reset(roomGeneration.get())
    }

    /**
     * Starts a join only when a chat id is bound, the IM client reports a logged-in status and
     * joinState is IDLE. JOINING and JOINED only log.
     */
    internal fun syncJoinState(source: String) {
        val roomChatId = roomChatId
        if (roomChatId.isEmpty()) return
        val value = IMClientManager.instance.IMStatusCode.value
        if (value != IMStatusCode.LOGINED.value && value != IMStatusCode.LOGIN_SUCCESS.value) return
        when (joinState) {
            JoinState.IDLE -> {
                Log.d(TAG, "syncJoinState($source): start join roomId=$roomChatId")
                joinState = JoinState.JOINING
                roomJoinStartedAtElapsedRealtime = SystemClock.elapsedRealtime()
                reportRoomTransport("room_join_start", mapOf("source" to source))
                joinChatRoomInternal(source)
            }
            JoinState.JOINING -> Log.d(TAG, "syncJoinState($source): already JOINING")
            JoinState.JOINED -> Log.d(TAG, "syncJoinState($source): already JOINED")
        }
    }

    /**
     * True when the live session has a bound chat id for roomId.
     */
    internal fun isBoundToEntry(roomId: String): Boolean {
        val current = activeRoom
        return current.chatId.isNotBlank() &&
            current.roomId == roomId &&
            isRoomGenerationCurrent(current.generation)
    }

    /**
     * Uses the same conditions as bindRoomSession's check for keeping a prepared generation, with
     * the account passed in.
     */
    internal fun canAttachPreparedEntry(roomId: String, account: String): Boolean {
        val current = activeRoom
        // 只允许填充已选定房间与账号、但尚未创建聊天连接的当前实例。
        return current.chatId.isBlank() &&
            current.roomId == roomId &&
            current.account == account &&
            isRoomGenerationCurrent(current.generation)
    }

    /**
     * Synchronized on the instance like ensureObserversRegistered and destroy, so registration and
     * removal do not interleave.
     */
    @Synchronized
    private fun unregisterChatMsgObserver() {
        // 先清空保存的 Service 引用，再从该 Service 上移除订阅。
        backgroundReceiverRegistered = false
        val service = observedService
        observedService = null
        service?.let(::removeObservers)
    }

    /**
     * Tears down once under the instance lock. It bumps the generation first so all queued work
     * becomes stale, then closes both queues, clears emotions, resets joinState, drops observers,
     * stops the consumer, cancels the scope, closes the dispatcher, and finally clears the ids and
     * listeners.
     */
    @Synchronized
    override fun destroy() {
        if (destroyed) return
        destroyed = true
        Log.d(TAG, "destroy instance=$instanceId")
        prepareTimeout?.let { emotionHandler.removeCallbacks(it) }
        prepareTimeout = null

        val generation = roomGeneration.incrementAndGet()
        roomInbox.close()
        mainDispatch.close()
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

    /**
     * Reports and leaves the IM chat room, but keeps the session, observers, consumer and
     * joinState as they are.
     */
    override fun exitRoom() {
        reportRoomTransport("room_exit")
        roomChatId.takeIf { it.isNotBlank() }?.let {
            IMClientManager.instance.conversationService.exitChatRoom(it)
        }
    }

    /**
     * Queues an emotion through mainDispatch under the current generation, where it is flagged as
     * display with type 107.
     */
    fun postEmotionValue(value: JSONObject) {
        val generation = roomGeneration.get()
        // Rough payload size estimate for the dispatcher's budget
        val bytes = value.toJSONString().length * 2L + 512L
        mainDispatch.offer(
            generation = generation,
            bytes = bytes,
            type = "107",
            snapshot = false,
            display = true
        ) {
            enqueueEmotionOnMain(value, generation)
        }
    }

    /**
     * Binds without a business room id, so only chat id matching applies.
     */
    override fun register(roomChatId: String, chatRoomListener: IChatRoomMessageListener?) {
        register(roomChatId, "", chatRoomListener)
    }

    /**
     * Opens a new generation for roomId before the chat id is known. Messages matched by room id
     * can be queued, but ensureConsume does not start until register binds a chat id. It returns
     * whether the background receiver is registered.
     */
    internal fun prepareForEntry(roomId: String): Boolean {
        val uid = UserUtils.getUserInfo().uid
        // Checked once without the lock and again inside it.
        if (uid.isBlank() || roomId.isBlank() || destroyed) return false
        synchronized(roomRegistrationLock) {
            if (destroyed) return false
            val generation = roomGeneration.incrementAndGet()
            roomInbox.reset(generation)
            mainDispatch.reset(generation)
            businessRoomId = roomId
            // The deadline is 60 s from now. After it passes, isRoomGenerationCurrent is false
            // even before the timeout runnable has run.
            activeRoom = RoomSession(
                generation = generation,
                account = uid,
                chatId = "",
                roomId = roomId,
                accountSession = AccountSessionManager.capture(uid),
                prepareDeadline = SystemClock.elapsedRealtime() + 60_000L
            )
            prepareTimeout?.let(emotionHandler::removeCallbacks)
            // Drops the prepared entry if no chat room was bound before the deadline
            val timeout = Runnable {
                synchronized(roomRegistrationLock) {
                    // Acts only if the session is still this prepared generation with no chat id.
                    // It bumps the generation and leaves a session with a blank account, which
                    // never counts as current.
                    if (activeRoom.generation == generation && activeRoom.chatId.isBlank()) {
                        val next = roomGeneration.incrementAndGet()
                        activeRoom = RoomSession(next, "", "", roomId)
                        roomInbox.reset(next)
                        mainDispatch.reset(next)
                    }
                }
            }
            prepareTimeout = timeout
            emotionHandler.postDelayed(timeout, 60_000L)
        }
        // Observers are registered after the lock is released; that call synchronizes on the
        // instance instead.
        registerChatMsgObserver()
        reportRoomTransport("room_entry_prepared")
        return backgroundReceiverRegistered
    }

    fun registerChatMsgObserver() {
        ensureObserversRegistered()
    }

    fun registerRoomPKListener(roomPKListener: IChatRoomPKMessageListener?){
        this.chatRoomPKListener = roomPKListener
    }

    /**
     * Masks the user if needed and sends a type 107 emotion to roomChatId.
     */
    override fun sendRoomEmotionMessage(text: JSONObject, user: JSONObject) {
        checkMysterious(user)
        val message = MessageBuilder.createRoomEmotionMessage(roomChatId, text)
        message.receiver = roomChatId
        message.type = "107"
        message.chatType = 2
        message.user = user
        IMClientManager.instance.messageService.sendMessage(message)
        // 自己的表情不经服务器回来，本地直接播放
        postEmotionValue(text.clone().fluentPut("sender", message.sender).fluentPut("user", user))
    }

    /**
     * Builds a danmu whose id is the MD5 of chat id, uid and current millis, and sends it with the
     * danmu callback. The following addLocalMessage produces no echo for type 108.
     */
    override fun sendTextDanMuMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val uid = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTextDanMuMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.messageId = MD5Utils.enCode(roomChatId + uid + System.currentTimeMillis())
        message.sender = uid
        message.remindUser = remindUser
        message.type = "108"
        message.chatType = 2
        addSendTextDanMuMessageListener(message, text, user, remindUser)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Uses the same id scheme as the danmu. The send result goes to the matching callback, and the
     * local echo shows the text at once, while the parser later skips this user's own non-welcome
     * 101 copies.
     */
    override fun sendTextMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val uid = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.messageId = MD5Utils.enCode(roomChatId + uid + System.currentTimeMillis())
        message.sender = uid
        message.remindUser = remindUser
        message.type = "101"
        message.chatType = 2
        addSendMessageListener(message, text, user, remindUser)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Sends with a type chosen by the caller, and no id, callback or local echo.
     */
    override fun sendTextRoomWelcomeMessage(text: String, user: JSONObject, remindUser: JSONObject?, type: String) {
        checkMysterious(user)
        val message = MessageBuilder.createTextRoomWelcomeMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.remindUser = remindUser
        message.type = type
        message.chatType = 2
        IMClientManager.instance.messageService.sendMessage(message)
    }

    /**
     * Sends a 101 carrying isWelcome, with no id or callback but with a local echo. When isWelcome
     * is true, the user's own copy is not skipped by the parser's self-filter.
     */
    override fun sendTextWelcomeMessage(isWelcome: Boolean?, text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val message = MessageBuilder.createTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.remindUser = remindUser
        message.type = "101"
        message.chatType = 2
        message.isWelcome = isWelcome
        IMClientManager.instance.messageService.sendMessage(message)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Builds the user JSON from the profile, where the last medal in decorate wins, masks it, and
     * sends content of the form {mediaUrl, size{w, h}}.
     */
    fun setImageMessage(identity: String, bubbleId: String?, url: String, size: Size) {
        val user = JSONObject()
        val userInfo = UserUtils.getUserInfo()
        user["uid"] = userInfo.uid
        user["name"] = userInfo.name
        user["identity"] = identity
        user["wealth"] = userInfo.wealth
        user["charm"] = userInfo.charm
        user["bubbleId"] = bubbleId
        user["label"] = userInfo.label
        user["level"] = userInfo.guiZu?.guiZu?.level
        user["logo"] = userInfo.guiZu?.guiZu?.logo
        user["logo1"] = userInfo.guiZu?.guiZu?.logo1
        for (wearingResources in userInfo.decorate.orEmpty()) {
            if (null != wearingResources && "medal" == wearingResources.category) {
                user["medalId"] = wearingResources.serial
            }
        }
        checkMysterious(user)
        val message = MessageBuilder.createImageMessage(roomChatId, url, size)
        message.receiver = roomChatId
        message.sender = UserUtils.getUserInfo().uid
        message.user = user
        message.chatType = 2
        val jsonObject = JsonObject()
        jsonObject.addProperty("mediaUrl", url)
        val sizeObject = JsonObject()
        sizeObject.addProperty("w", size.w)
        sizeObject.addProperty("h", size.h)
        jsonObject.add("size", sizeObject)
        message.content = jsonObject.toString()
        IMClientManager.instance.messageService.sendMessage(message)
    }

    /**
     * Sends type -1 through the normal send callback, with no local echo.
     */
    fun testsendTextMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val uid = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTestTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.messageId = MD5Utils.enCode(roomChatId + uid + System.currentTimeMillis())
        message.sender = uid
        message.remindUser = remindUser
        message.type = "-1"
        message.chatType = 2
        addSendMessageListener(message, text, user, remindUser)
    }

    /**
     * Binds the session, resets join and receive state, then registers observers, starts the
     * consumer and launches a join. It does nothing after destroy.
     */
    fun register(roomChatId: String, businessRoomId: String, chatRoomListener: IChatRoomMessageListener?) {
        if (!bindRoomSession(roomChatId, businessRoomId, chatRoomListener)) return
        joinState = JoinState.IDLE
        msgHandlerTime = System.currentTimeMillis()
        lastRoomMsgReceiveTime = 0L
        hasEverReceivedRoomMsg = false
        reportRoomTransport("room_register")
        imConversation = IMClientManager.instance.conversationService.obtainConversation(RoomConversationCallable(roomChatId))
        registerChatMsgObserver()
        ensureConsume()
        // syncJoinState runs on the parser dispatcher, not on the caller's thread.
        chatRoomScope.launch { syncJoinState("register") }
    }


    // Value holder for the state of one joined room.
    data class RoomSession(
        val generation: Long,
        val account: String,
        val chatId: String,
        val roomId: String,
        val accountSession: AccountSessionManager.Snapshot? = null,
        val prepareDeadline: Long = Long.MAX_VALUE
    )

    // Chat-room updates collected to be dispatched together.
    data class DispatchBatch(
        var relationshipInvite: IMKitC2CRelationshipMessage? = null,
        val otherRoomToastList: MutableList<String> = mutableListOf(),
        val micPeopleUpdateList: MutableList<SortMicInfo> = mutableListOf(),
        val distributionFlowUpdateList: MutableList<DistributionOrdersFlowUpdateEntity> = mutableListOf(),
        val auctionFlowUpdateList: MutableList<AuctionDataUpdateEntity> = mutableListOf(),
        val auctionPriceUpdateList: MutableList<AuctionBidDataEntity> = mutableListOf(),
        val textList: MutableList<ContentMessage> = mutableListOf(),
        val danmuList: MutableList<ContentMessage> = mutableListOf(),
        val imageList: MutableList<Pair<ContentMessage, String>> = mutableListOf(),
        val welcomeTextList: MutableList<ContentMessage> = mutableListOf(),
        val enterRoomList: MutableList<EnterMessage> = mutableListOf(),
        val roomTypeList: MutableList<GameRoomType> = mutableListOf(),
        val guiZuTipsList: MutableList<GuiZuTipsBean?> = mutableListOf(),
        val rocketRawList: MutableList<String> = mutableListOf(),
        val exitRoomContentList: MutableList<String> = mutableListOf(),
        val micChangeList: MutableList<MikePosDetailMessage> = mutableListOf(),
        val roomInfoList: MutableList<RoomInfo> = mutableListOf(),
        val roomManageList: MutableList<ManagerMessage> = mutableListOf(),
        val roomOpList: MutableList<Map<String, Any?>> = mutableListOf(),
        val redPacketList: MutableList<RedPacketGetUser> = mutableListOf(),
        val kickRoomList: MutableList<Map<String, Any?>> = mutableListOf(),
        val inviteUpMicList: MutableList<InviteMessage> = mutableListOf(),
        val userUpdateList: MutableList<UpMessage> = mutableListOf(),
        val giftUpdateList: MutableList<GiftsMessageV2> = mutableListOf(),
        val closeRoomList: MutableList<JSONObject> = mutableListOf(),
        val pkInviteList: MutableList<PkInviteMessage> = mutableListOf(),
        val pkRefuseList: MutableList<Map<String, Any?>> = mutableListOf(),
        val pkDetailList: MutableList<PkRoomDetail> = mutableListOf(),
        val pkSettlementList: MutableList<PkResultMessage> = mutableListOf(),
        val roomValueList: MutableList<RoomValueMessage> = mutableListOf(),
        val roomHeatList: MutableList<RoomHeatMessage> = mutableListOf(),
        val lowUpList: MutableList<JSONObject> = mutableListOf(),
        val pkRoomUpdateList: MutableList<Pair<String, Long>> = mutableListOf(),
        val roomGiftActiveUpdateList: MutableList<String> = mutableListOf(),
        val pkMergeList: MutableList<Pair<String, Long>> = mutableListOf(),
        val roomRunwayList: MutableList<Pair<Long, String>> = mutableListOf(),
        val relationSayHiList: MutableList<String> = mutableListOf(),
        val relationMikeSeatList: MutableList<String> = mutableListOf(),
        val xiangqinList: MutableList<String> = mutableListOf(),
        val hudongGiftList: MutableList<String> = mutableListOf(),
        val roomSystemNoticeList: MutableList<RoomSystemNoticeIm> = mutableListOf(),
        val passwordRedPacketCreatedList: MutableList<PasswordRedPacketCreatedIm> = mutableListOf(),
        val passwordRedPacketJoinedList: MutableList<PasswordRedPacketJoinedIm> = mutableListOf(),
        val passwordRedPacketWonList: MutableList<PasswordRedPacketWonIm> = mutableListOf(),
        val dispatchLevelUpgradeList: MutableList<DispatchLevelUpgradeIm> = mutableListOf(),
        val emotionList: MutableList<JSONObject> = mutableListOf()
    )

}
