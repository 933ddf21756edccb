package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.RoomUserInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.utils.MessageBuilder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomServiceV2 internal constructor(): IChatRoomService {

    enum class JoinState { IDLE, JOINING, JOINED }


    private var imConversation: IMConversation? = null
    private val chatRoomScope = CoroutineScope(Dispatchers.IO)
    private var chatRoomPKListener: IChatRoomPKMessageListener? = null
    private var msgHandlerTime:Long = 0L
    private var lastRoomMsgReceiveTime:Long = 0L
    private var hasEverReceivedRoomMsg = false
    @Volatile
    private var backgroundReceiverRegistered:Boolean = false

    @Volatile
    private var destroyed = false

    @Volatile
    internal var joinState: JoinState = JoinState.IDLE

    @Volatile
    private var roomChatId: String = ""

    @Volatile
    private var businessRoomId: String = ""

    @Volatile
    private var activeRoom: RoomSession = RoomSession(
        generation = 0L,
        uid = "",
        chatId = "",
        roomId = ""
    )

    private val roomGeneration = AtomicLong(0L)
    private val roomRegistrationLock = Any()
    private val roomInbox = RoomEventQueue<IMKitMessage>()
    private val mainDispatch = RoomMainDispatcher()
    private val emotionHandler = Handler(Looper.getMainLooper())
    private var prepareTimeout: Runnable? = null

    fun postEmotionValue(value: JSONObject) {
        // Captured before offering so the main-thread work can be matched to the session that was
        // active when the value arrived.
        val generation = roomGeneration.get()
        // Rough payload size estimate for the dispatcher's budget
        val bytes = value.toJSONString().length * 2L + 512L
        mainDispatch.offer(
            generation = generation,
            bytes = bytes,
            type = "107",
            isSelfMessage = false,
            highPriority = true
        ) {
            enqueueEmotionOnMain(value, generation)
        }
    }

    override fun register(roomChatId: String, chatRoomListener: IChatRoomMessageListener?) {
        register(roomChatId, "", chatRoomListener)
    }

    internal fun prepareForEntry(roomId: String): Boolean {
        val uid = UserUtils.getUserInfo().uid
        if (uid.isBlank() || roomId.isBlank() || destroyed) return false
        synchronized(roomRegistrationLock) {
            // Checked again under the lock because destroyed can change between the unlocked check
            // and taking the lock.
            if (destroyed) return false
            // Each entry bumps the generation and resets the inbox and dispatcher to it, so events
            // queued for an earlier session are dropped instead of reaching this one.
            val generation = roomGeneration.incrementAndGet()
            roomInbox.reset(generation)
            mainDispatch.reset(generation)
            businessRoomId = roomId
            activeRoom = RoomSession(
                generation = generation,
                uid = uid,
                chatId = "",
                roomId = roomId,
                snapshot = AccountSessionManager.capture(uid),
                entryDeadlineUptime = SystemClock.elapsedRealtime() + 60_000L
            )
            // Cancels the previous entry's timer so at most one timeout is pending.
            prepareTimeout?.let(emotionHandler::removeCallbacks)
            // Drops the prepared entry if no chat room was bound before the deadline
            val timeout = Runnable {
                synchronized(roomRegistrationLock) {
                    // Acts only if this is still the latest prepared session and no chat id was
                    // bound; a later prepareForEntry or a successful bind makes this timer a
                    // no-op.
                    if (activeRoom.generation == generation && activeRoom.chatId.isBlank()) {
                        // Moving to a fresh generation here invalidates anything queued under the
                        // expired one; the new session keeps roomId but has a blank uid and chat
                        // id.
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
        registerChatMsgObserver()
        reportRoomTransport("room_entry_prepared")
        // This reports whether the background receiver is registered, not whether preparation
        // succeeded; blank uid, blank roomId or a destroyed service return false before anything
        // is prepared.
        return backgroundReceiverRegistered
    }

    fun registerChatMsgObserver() {
        ensureObserversRegistered()
    }


    fun registerRoomPKListener(roomPKListener: IChatRoomPKMessageListener?){
        this.chatRoomPKListener = roomPKListener
    }


    override fun sendRoomEmotionMessage(text: JSONObject, user: JSONObject) {
        checkMysterious(user)
        val message = MessageBuilder.createRoomEmotionMessage(roomChatId, text)
        message.receiver = roomChatId
        message.type = "107"
        message.chatType = 2
        message.user = user
        IMClientManager.instance.messageService.sendMessage(message)
    }

    override fun sendTextDanMuMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val uid = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTextDanMuMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        // Same room, same sender and same millisecond give the same id.
        message.messageId = MD5Utils.enCode(roomChatId + uid + System.currentTimeMillis())
        message.sender = uid
        message.remindUser = remindUser
        message.type = "108"
        message.chatType = 2
        // The message goes out through the send callback and is also shown locally at once,
        // without waiting for the server.
        addSendTextDanMuMessageListener(message, text, user, remindUser)
        addLocalMessage(message, text, user, remindUser)
    }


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

    override fun sendTextWelcomeMessage(isWelcome: Boolean?, text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val message = MessageBuilder.createTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.remindUser = remindUser
        message.type = "101"
        message.chatType = 2
        message.welcome = isWelcome
        IMClientManager.instance.messageService.sendMessage(message)
        // Sent without a callback, then also added locally.
        addLocalMessage(message, text, user, remindUser)
    }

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
        // Null entries are skipped; if several medals are worn, the last one in the list sets
        // medalId.
        for (wearingResources in userInfo.decorate.orEmpty()) {
            if (null != wearingResources && "medal" == wearingResources.category) {
                user["medalId"] = wearingResources.serial
            }
        }
        // Runs after the user object is fully built so it sees every field.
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
        // Unlike sendTextMessage, no local copy is added, so this message only shows up if the IM
        // service delivers it back.
        addSendMessageListener(message, text, user, remindUser)
    }

    fun register(roomChatId: String, businessRoomId: String, chatRoomListener: IChatRoomMessageListener?) {
        // Nothing below runs if the session could not be bound, so the join state and receive
        // bookkeeping are left untouched.
        if (!bindRoomSession(roomChatId, businessRoomId, chatRoomListener)) return
        joinState = JoinState.IDLE
        // Receive bookkeeping is reset before the conversation is obtained, so callbacks for this
        // room start from a clean state.
        msgHandlerTime = System.currentTimeMillis()
        lastRoomMsgReceiveTime = 0L
        hasEverReceivedRoomMsg = false
        reportRoomTransport("room_register")
        imConversation = IMClientManager.instance.conversationService.obtainConversation(registerRoomCallback(roomChatId))
        registerChatMsgObserver()
        ensureConsume()
        // The join state is resolved on the IO scope, so callers return before it is known.
        chatRoomScope.launch { syncJoinState("register") }
    }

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
        IMClientManager.instance.messageService.sendMessage(msg,false,addSendMessageCallback(imKitMessage2,this,msg))
    }
}
