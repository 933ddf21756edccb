/*
 * Connects one chat room on the IM client to the room UI. register stores the room id and listener
 * and joins the room, and registerChatMsgObserver subscribes six observers. Incoming batches flow
 * through onReceiveMessage, which drops duplicate ids and dispatches each non-P2P message by its
 * type code to chatRoomListener or chatRoomPKListener. Outgoing text, danmu, welcome, emotion and
 * image messages are all addressed to roomChatId, with the sender profile passed through
 * checkMysterious first; plain text also gets a local row before the send result arrives. Emotion
 * payloads are paced through a mutex-guarded queue drained by one coroutine at a time.
 */
package cn.calravio.chatroom.chat

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.R
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GameRoomType
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.ManagerMessage
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomPropUseMessage
import cn.calravio.chatroom.entity.RoomUserInfo
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.event.RunWayEvent
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.ToastUtils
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
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.NetWorkListener
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersWaitPeopleUpdateMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nimlib.utils.postCatchedException
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

/**
 * One instance serves one room at a time. roomChatId, the listeners and the de-duplication caches
 * are plain fields overwritten by register, not keyed per room. register must therefore run before
 * any send method, because every outgoing message takes roomChatId as its conversation and
 * receiver.
 */
class ChatRoomService : IChatRoomService {

    /**
     * Receives the room-level callbacks from the type switch and from the send-result listeners.
     * It is set by register and set to null by destroy; after that every dispatch becomes a no-op
     * through the safe calls.
     */
    internal var chatRoomListener: IChatRoomMessageListener? = null
    /**
     * Receives the raw payloads for codes 228, 312, 313, 314 and 501. It is set only by
     * registerRoomPKListener, and destroy leaves it in place.
     */
    private var chatRoomPKListener: IChatRoomPKMessageListener? = null
    /**
     * Time at which the last message reached the end of the dispatch loop. onReceiveMessage
     * compares it with the current time to decide whether msgIdMap may be pruned.
     */
    private var msgHandlerTime: Long = 0
    /**
     * Starts at 0, so the first 201 message is always accepted. The check is strictly less-than,
     * so a message with an equal sendTs still passes.
     */
    private var lastMicChangeSendTs: Long = 0  // 记录上一条有效201消息时间戳，过滤乱序重复消息
    /**
     * Message ids already seen; only the key matters and the value is always 1. The map is emptied
     * as a whole, not trimmed, when it holds more than 2000 ids after a quiet gap. destroy also
     * empties it.
     */
    private val msgIdMap = HashMap<String, Any>()
    /**
     * Empty until register runs. Every send method uses it as conversation and receiver. An
     * incoming batch is processed only when its first message carries this conversationId.
     */
    private var roomChatId: String = ""
    private var imConversation: IMConversation? = null
    /**
     * Ids of broadcast messages already handled, so a repeated delivery is not posted twice.
     */
    private var broadcastMessageIds = mutableSetOf<Long>()

    companion object {
        const val TAG = "ChatRoomService_"

        fun newInstance(): ChatRoomService {
            return ChatRoomService()
        }
    }

    /**
     * Carries IM connection status to UI observers. postValue can be called from any thread;
     * LiveData may merge rapid posts, so observers can see only the latest value.
     */
    val iMStatusCode = MutableLiveData<IMStatusCode>()
    /**
     * Carries the network availability flag from netWorkChangeListener, with the same postValue
     * semantics as iMStatusCode.
     */
    val netWorkListener = MutableLiveData<Boolean>()
    /**
     * Emits emotion payloads built from 107 messages, one at a time, as startProcessingQueue
     * drains the queue. Spacing the posts 200 ms apart lowers the chance that LiveData merges two
     * of them into one delivery.
     */
    val emotionMsg = MutableLiveData<JSONObject>()

    /**
     * FIFO of pending emotion payloads. LinkedList has no locking of its own, so every offer and
     * poll goes through queueMutex.
     */
    private val emotionQueue: Queue<JSONObject> = LinkedList()
    /**
     * Guards both emotionQueue and processingJob. Finding the queue empty and clearing the job
     * happen as one step, so postEmotionValue never sees a stale job.
     */
    private val queueMutex = Mutex()
    /**
     * Non-null while a drain coroutine runs. The drainer sets it to null itself, under the mutex,
     * when it finds the queue empty; postEmotionValue takes that null as the signal to start a new
     * drainer.
     */
    private var processingJob: Job? = null

    /**
     * Forwards per-message status changes to onMsgStatusChanged; the safe-call run skips a null
     * message.
     */
    private val msgStatusChangeObserver =
        object : IMCustomObserver<IMKitMessage, String>() {
            override fun onEvent(message: IMKitMessage) {
                (message)?.run {
                    this@ChatRoomService.onMsgStatusChanged(this)
                }
            }
        }


    /**
     * Relays each connection status code from the IM client into the iMStatusCode LiveData.
     */
    private val iMStatusChangeObserver: IMObserver<IMStatusCode> =
        object : IMObserver<IMStatusCode> {
            override fun onEvent(event: IMStatusCode) {
                iMStatusCode.postValue(event)
            }
        }


    /**
     * Relays network up or down changes into netWorkListener.
     */
    private val netWorkChangeListener: NetWorkListener = object : NetWorkListener {
        override fun onEvent(value: Boolean) {
            netWorkListener.postValue(value)
        }
    }


    /**
     * Entry point for every incoming message batch. Parsing and dispatch run synchronously inside
     * onReceiveMessage, on the thread that delivers the event.
     */
    private val msgObserver = object : IMObserver<List<IMKitMessage>> {
        override fun onEvent(msgs: List<IMKitMessage>) {
            onReceiveMessage(msgs)
        }

    }

    /**
     * Receives system-message batches and passes them to onReceiveSysMessage.
     */
    private val sysMsgObserver = object : IMObserver<List<IMKitSysMessage>> {

        override fun onEvent(messages: List<IMKitSysMessage>) {
            onReceiveSysMessage(messages)
        }

    }

    /**
     * Receives single broadcast messages and passes them to onReceiveBroadcastMessage, which
     * de-duplicates and posts them.
     */
    private val broadcastMsgObserver = object : IMObserver<IMKitBroadcastMessage> {

        override fun onEvent(message: IMKitBroadcastMessage) {
            onReceiveBroadcastMessage(message)
        }

    }

    /**
     * Shows the sender's own message right away, before any server result. It builds a
     * ContentMessage from the supplied user JSON with the outgoing messageId, the same id the send
     * listener's ContentMessage carries, so the later result can find this row. user may be null;
     * every field then becomes null.
     */
    private fun addLocalMessage(
        msg: IMKitMessage, text: String, user: JSONObject?,
        remindUser: JSONObject?,
    ) {
        val contentMessage = ContentMessage(text, null, null, null, null)
        contentMessage.user = RoomUserInfo(
            user?.getString("identity"),
            user?.getString("name"),
            user?.getString("uid"),
            user?.getLong("wealth"),
            user?.getLong("charm"),
            user?.getString("bubbleId"),
            user?.getString("label"),
            user?.getString("medalId"),
            user?.getString("logo1"),
            user?.getString("logo"),
            user?.getBoolean("mysteriousPerson")
        )
        contentMessage.remindUser = remindUser
        // "1" is the state the row starts in here; the send listener later overwrites it with "3"
        // or "2".
        contentMessage.messageStatus = "1"
        contentMessage.messageId = msg.messageId
        // No row is added for empty text or for type 108, so sendTextDanMuMessage never produces a
        // local row through this method.
        if (!TextUtils.isEmpty(contentMessage.text) && msg.type != "108") {
            chatRoomListener?.onLocSendTextUpdate(contentMessage)
        }

    }

    /**
     * The callback reuses msg.messageId, so the listener can match the result to the row already
     * shown by addLocalMessage. The result is handled by ChatRoomSendMessageListener: success sets
     * status "3", failure sets "2" and refreshes a row with text.
     */
    private fun addSendMessageListener(
        msg: IMKitTextMessage, text: String, user: JSONObject,
        remindUser: JSONObject?,
    ) {
        // Unlike addLocalMessage, user is non-null here. fastjson returns null for a missing key,
        // so absent profile fields become null rather than failing.
        val contentMessage = ContentMessage(text)
        contentMessage.user = RoomUserInfo(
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
        contentMessage.remindUser = remindUser
        contentMessage.messageId = msg.messageId
        IMClientManager.instance.messageService.sendMessage(msg, false, ChatRoomSendMessageListener(contentMessage, this))
    }

    /**
     * The same as addSendMessageListener, but the result goes to
     * ChatRoomSendTextDanMuMessageListener, which also reports a successful danmu through
     * onSendSuccess (addLocalMessage skips "108").
     */
    private fun addSendTextDanMuMessageListener(
        msg: IMKitTextDanMuMessage, text: String, user: JSONObject,
        remindUser: JSONObject?,
    ) {
        val contentMessage = ContentMessage(text)
        contentMessage.user = RoomUserInfo(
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
        contentMessage.remindUser = remindUser
        contentMessage.messageId = msg.messageId
        IMClientManager.instance.messageService.sendMessage(
            msg, false, ChatRoomSendTextDanMuMessageListener(contentMessage, this, msg)
        )
    }

    /**
     * Rewrites the caller's user JSON in place when the current user has the mysterious-person
     * setting. It replaces the name, both logos and the bubble, sets mysteriousPerson to true and
     * zeroes wealth and charm. Every send method calls it before attaching the object to the
     * message, so the local row built from the same object is masked too. For other users the
     * object is left untouched.
     */
    private fun checkMysterious(user: JSONObject) {
        if (UserUtils.getUserInfo().isMysteriousPerson()) {
            val guiZuBean = UserUtils.getUserInfo().guiZu

            val mysteriousPerson = guiZuBean?.mysteriousPerson

            // With no mysterious profile, the localized R.string.mysterious name is used and both
            // logos are written as null.
            val name = mysteriousPerson?.name ?: AppResourcesUtil.getString(R.string.mysterious)

            user.put("name", name)
            user.put("logo1", mysteriousPerson?.mysteriousLogo1())
            user.put("logo", mysteriousPerson?.mysteriousLogo())
            user.put("bubbleId", UserUtils.getUserInfo().getBubbleId())
            user.put("mysteriousPerson", true)
            user.put("wealth", 0)
            user.put("charm", 0)
        }
    }

    /**
     * Builds the seat list that reportMicChange attaches to its diagnostic record. Seats are
     * ordered by numeric position; a missing or non-numeric position counts as 0, and ties fall
     * back to the raw string. For example, positions "10", "2" and "x" sort as "x" (0), "2", "10".
     * A null or empty list returns "", which tells the caller to skip the normal report.
     */
    private fun micChangeData(mikePosD: MikePosDetailMessage): String {
        val sortedList = mikePosD.list
            ?.filterNotNull()
            ?.sortedWith(compareBy<MikePosDetail> { it.mikePos?.toIntOrNull() ?: 0 }
                .thenBy { it.mikePos ?: "" })
            ?: return ""

        if (sortedList.isEmpty()) return ""

        // A missing position or uid becomes "", so every entry has both keys before fastjson
        // serializes the list as an array of objects.
        val mapList = sortedList.map { item ->
            mapOf(
                "pos" to (item.mikePos ?: ""),
                "uid" to (item.uid ?: "")
            )
        }

        return JSON.toJSONString(mapList)
    }


    private fun onMsgStatusChanged(message: IMKitMessage) {
        if (message.sceneFrom == 8) {
            if (message.conversationId == roomChatId) {
            }
        }
    }

    /**
     * Handles one batch from msgObserver in stages. A batch holding a 310 relationship message is
     * reduced to that one message. A batch whose first message is not in this room only has its
     * 315 toasts shown. Otherwise each message is de-duplicated by id, the user's own plain texts
     * are dropped, and non-P2P messages are dispatched by type code. The outer try wraps the whole
     * loop, so an exception that escapes a case skips the rest of the batch.
     */
    private fun onReceiveMessage(msgs: List<IMKitMessage>) {
        // Only the first 310 in the batch is examined, and the return below discards every other
        // message in that batch, room messages included.
        val conversationStr = msgs.firstOrNull { it.type == "310" }
        if (conversationStr != null) {
            if (conversationStr is IMKitC2CRelationshipMessage) {
                val data1 = JSON.parseObject(conversationStr.content)
                // A missing action key yields the string "null", which matches nothing. Only
                // "invite" is forwarded, after the message fills its own fields from the parsed
                // object.
                val type = data1.get("action").toString()
                if (type == "invite") {
                    conversationStr.setupWithJsonObject(data1)
                    chatRoomListener?.onRelationImMsg(conversationStr)

                }
            }
            return
        }

        val msg = msgs.firstOrNull()

        // Membership is decided by the first message alone; the empty then-branch falls through to
        // the processing below. Batches for another conversation go to the else branch, where only
        // type 315 has an effect: it shows the content field nested in the message content as a
        // toast.
        if (msg != null && msg.conversationId == roomChatId) {

        } else {
            msgs.forEach { result ->
                when (result.type) {
                    "315" -> {
                        val json = result.content.toSafeJsonObject()
                        val content = json.optString("content")
                        ToastUtils.show(content)
                    }
                }
            }

            return
        }
        try {

            if (msgs.isEmpty()) {
                return
            }
            // Pruning needs both a gap of more than 2 s since the last handled message and more
            // than 2000 stored ids. For example, 2001 ids and a 3 s gap empty the whole map, so a
            // message redelivered after that is processed again. Under steady traffic the gap
            // check fails and the map keeps growing.
            if (System.currentTimeMillis() - (msgHandlerTime) > 2000) {
                if (msgIdMap.size > 2000) {
                    msgIdMap.clear()
                }
            }

            msgs.forEach {

                // Duplicates are skipped before anything else. The id is recorded even when the
                // message is filtered out or fails to parse further down.
                if (msgIdMap[it.messageId] != null) {
                    return@forEach
                }

                msgIdMap[it.messageId] = 1

                val uid = UserUtils.getUserInfo().uid
                // Type 101 texts from the current user are skipped unless isWelcome is exactly
                // true; a null flag counts as not a welcome.
                if (it.type == "101" && it.isWelcome != true && uid == it.sender) {
                    return@forEach
                }

                // P2P messages pass the duplicate check but are not dispatched. Codes missing from
                // the switch fall through with no effect, because the when has no else branch.
                if (it.chatType != ConversationType.P2P.value) {
                    when (it.type) {
                        "101" -> {

                            // The text payload is parsed into ContentMessage and filled with the
                            // sender profile carried on the message. The send state and messageId
                            // are copied the same way addLocalMessage sets them.
                            val user = it.user
                            var remindUser = it.remindUser

                            val chatMessage =
                                GsonUtils.fromJson(
                                    it.content,
                                    ContentMessage::class.java
                                )

                            chatMessage?.user = RoomUserInfo(
                                user?.getString("identity"),
                                user?.getString("name"),
                                user?.getString("uid"),
                                user?.getLong("wealth"),
                                user?.getLong("charm"),
                                user?.getString("bubbleId"),
                                user?.getString("label"),
                                user?.getString("medalId"),
                                user?.getString("logo1"),
                                user?.getString("logo"),
                                user?.getBoolean("mysteriousPerson")
                            )
                            chatMessage?.remindUser = remindUser
                            chatMessage?.messageStatus = it.getSendState().toString()
                            chatMessage?.messageId = it.messageId

                            if (!TextUtils.isEmpty(chatMessage.text)) {
                                chatRoomListener?.onTextUpdate(chatMessage)
                            }
                        }

                        "103" -> {
                            // Image messages get the same sender profile but no state or id. The
                            // raw content is passed along too, because it holds the mediaUrl and
                            // size object that setImageMessage writes.
                            val user = it.user
                            var remindUser = it.remindUser
                            val chatMessage =
                                GsonUtils.fromJson(
                                    it.content,
                                    ContentMessage::class.java
                                )
                            chatMessage?.user = RoomUserInfo(
                                user?.getString("identity"),
                                user?.getString("name"),
                                user?.getString("uid"),
                                user?.getLong("wealth"),
                                user?.getLong("charm"),
                                user?.getString("bubbleId"),
                                user?.getString("label"),
                                user?.getString("medalId"),
                                user?.getString("logo1"),
                                user?.getString("logo"),
                                user?.getBoolean("mysteriousPerson")
                            )
                            chatMessage?.remindUser = remindUser

                            chatRoomListener?.onImageMessage(chatMessage, it.content)
                        }

                        "105" -> {
                            // Welcome text: same parsing as 101, but routed to onTextWelcome
                            // without send state or messageId.
                            val user = it.user
                            var remindUser = it.remindUser
                            val chatMessage =
                                GsonUtils.fromJson(
                                    it.content,
                                    ContentMessage::class.java
                                )
                            chatMessage?.user = RoomUserInfo(
                                user?.getString("identity"),
                                user?.getString("name"),
                                user?.getString("uid"),
                                user?.getLong("wealth"),
                                user?.getLong("charm"),
                                user?.getString("bubbleId"),
                                user?.getString("label"),
                                user?.getString("medalId"),
                                user?.getString("logo1"),
                                user?.getString("logo"),
                                user?.getBoolean("mysteriousPerson")
                            )
                            chatMessage?.remindUser = remindUser

                            if (!TextUtils.isEmpty(chatMessage.text)) {
                                chatRoomListener?.onTextWelcome(chatMessage)
                            }
                        }

                        "107" -> {
                            // Emotion: animationUrl, desc and delay are copied, together with the
                            // sender and user, into a fresh object. postEmotionValue then queues
                            // it, so animations reach emotionMsg one by one instead of all at
                            // once.
                            val content = it.content
                            val animationUrl =
                                JSON.parseObject(content).getString("animationUrl")
                            val desc =
                                JSON.parseObject(content).getString("desc")
                            val delay =
                                JSON.parseObject(content).getLong("delay")
                            val value = JSONObject()
                            value["sender"] = it.sender
                            value["animationUrl"] = animationUrl
                            value["desc"] = desc
                            value["delay"] = delay
                            value["user"] = it.user
                            postEmotionValue(value)
                        }

                        "108" -> {
                            // Danmu: handled like 101, plus logo and level read from the sender
                            // JSON; level is converted with toSafeInt.
                            val content = it.content
                            val user = it.user
                            var remindUser = it.remindUser
                            val chatMessage = GsonUtils.fromJson(
                                content,
                                ContentMessage::class.java
                            )
                            chatMessage?.user = RoomUserInfo(
                                user?.getString("identity"),
                                user?.getString("name"),
                                user?.getString("uid"),
                                user?.getLong("wealth"),
                                user?.getLong("charm"),
                                user?.getString("bubbleId"),
                                user?.getString("label"),
                                user?.getString("medalId"),
                                user?.getString("logo1"),
                                user?.getString("logo"),
                                user?.getBoolean("mysteriousPerson")
                            )
                            chatMessage?.logo = user?.getString("logo")
                            chatMessage?.level = user?.getString("level").toSafeInt()
                            chatMessage?.remindUser = remindUser
                            chatMessage?.messageStatus = it.getSendState().toString()
                            chatMessage?.messageId = it.messageId

                            if (!TextUtils.isEmpty(chatMessage.text)) {
                                chatRoomListener?.onDanMuUpdate(chatMessage)
                            }
                        }

                        "201" -> {
                            // Mic-seat changes are ordered by sendTs. Each accepted message moves
                            // lastMicChangeSendTs forward, and older ones are dropped. Every path
                            // is reported through reportMicChange (stale, delivered, parse or
                            // callback failure, outer failure) except a delivered update whose
                            // seat list is empty.
                            try {
                                val currentRoomId = LiveRoomHolder.getInstance().roomId
                                // Captured before any update, so every report shows the value the
                                // message was compared against, not the one it may have set.
                                val previousSendTs = lastMicChangeSendTs

                                // 防乱序：只处理比当前已处理消息更新的消息
                                if (it.sendTs < lastMicChangeSendTs) {
                                    // 上报乱序被丢弃的消息
                                    reportMicChange(it, currentRoomId, previousSendTs, "消息时间戳过旧")
                                    return@forEach
                                }

                                try {
                                    val upMessage =
                                        GsonUtils.fromJson(
                                            it.content,
                                            MikePosDetailMessage::class.java
                                        )
                                    // The timestamp advances before onMicUpdate runs. A message
                                    // whose callback throws still causes older messages to be
                                    // rejected afterward.
                                    lastMicChangeSendTs = it.sendTs
                                    chatRoomListener?.onMicUpdate(upMessage)

                                    // 上报麦位变动消息
                                    val micData = micChangeData(upMessage)
                                    if (micData.isNotBlank()) {
                                        var reason = "正常处理"

                                        // 检查房间ID是否一致（可能已触发回调）
                                        if (!TextUtils.isEmpty(it.roomId) && it.roomId != currentRoomId) {
                                            reason = "房间ID不一致，已执行回调 currentRoomId:$currentRoomId"
                                        }

                                        reportMicChange(it, currentRoomId, previousSendTs, reason, micData)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // 上报解析异常或回调异常
                                    reportMicChange(it, currentRoomId, previousSendTs, "解析或回调异常：${e.message ?: ""}")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // 取不到当前房间ID时退回聊天室ID
                                val currentRoomId = runCatching { LiveRoomHolder.getInstance().roomId }
                                    .getOrDefault(roomChatId)
                                reportMicChange(it, currentRoomId, lastMicChangeSendTs, "外层代码异常：${e.message ?: ""}")
                            }
                        }

                        "202" -> {
                            val msg = it.content
                            val roomInfo = GsonUtils.fromJson(
                                msg,
                                RoomInfo::class.java
                            )

                            // A room update without a roomId is still delivered; its raw content
                            // is logged under LogCodes.ROOMID first.
                            if (TextUtils.isEmpty(roomInfo?.roomId)) {
                                AliLogService2.addCustomDataLog(
                                    LogCodes.ROOMID,
                                    hashMapOf("ROOM_INFO_CHANGE" to msg)
                                )
                            }

                            chatRoomListener?.onRoomInfoUpdate(roomInfo)
                        }

                        "203" -> {
                            val managerMsg = GsonUtils.fromJson(
                                it.content,
                                ManagerMessage::class.java
                            )
                            chatRoomListener?.onManageUpdate(managerMsg)
                        }

                        "204" -> {
                            val opMsg =
                                GsonUtils.fromJson(
                                    it.content,
                                    Map::class.java
                                ) as Map<String, Int>
                            chatRoomListener?.onRoomOpUpdate(opMsg)
                        }

                        "205" -> {
                            val opMsg = GsonUtils.fromJson(
                                it.content,
                                RedPacketGetUser::class.java
                            )
                            chatRoomListener?.onRedPacketUpdate(opMsg)
                        }

                        "206" -> {
                            // Entry notices are parsed with the project's own GsonUtils. A null
                            // result is not delivered, and a failure is reported through
                            // postCatchedException as well as printed.
                            try {
                                val enterMsg = cn.calravio.common.utils.GsonUtils.jsonToObj(
                                    it.content,
                                    EnterMessage::class.java
                                )
                                if (enterMsg != null) {
                                    chatRoomListener?.onEnterRoomUpdate(enterMsg)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                postCatchedException(Throwable(e))
                            }

                        }

                        "207" -> {
                            val inviteMessage = GsonUtils.fromJson(
                                it.content,
                                InviteMessage::class.java
                            )
                            chatRoomListener?.onInviteMessage(
                                inviteMessage
                            )
                        }

                        "208" -> {
                            val kickRoomMsg = GsonUtils.fromJson(
                                it.content,
                                Map::class.java
                            ) as Map<String, String>
                            chatRoomListener?.onKickRoomMessage(kickRoomMsg)
                        }

                        "209" -> {
                            val upMessage = GsonUtils.fromJson(
                                it.content,
                                UpMessage::class.java
                            )
                            chatRoomListener?.onUpMessage(upMessage)
                        }

                        "211" -> {
                            val pkInviteMessage = GsonUtils.fromJson(
                                it.content,
                                PkInviteMessage::class.java
                            )
                            chatRoomListener?.onPkInviteUpdate(
                                pkInviteMessage
                            )
                        }

                        "212" -> {
                            val pkRejectMessage = GsonUtils.fromJson(
                                it.content,
                                Map::class.java
                            ) as Map<String, String>
                            chatRoomListener?.onPkRefuseUpdate(pkRejectMessage)
                        }

                        "213" -> {
                            val pkDetailMessage = GsonUtils.fromJson(
                                it.content,
                                PkRoomDetail::class.java
                            )
                            chatRoomListener?.onPkRoomDetailUpdate(
                                pkDetailMessage
                            )
                        }

                        "214" -> {
                            val pkResultMessage = GsonUtils.fromJson(
                                it.content,
                                PkResultMessage::class.java
                            )
                            chatRoomListener?.onPkSettleUpdate(
                                pkResultMessage
                            )
                        }

                        "215" -> {
                            val pkMessage = GsonUtils.fromJson(
                                it.content,
                                RoomValueMessage::class.java
                            )
                            chatRoomListener?.onRoomValueMessage(
                                pkMessage
                            )
                        }

                        "216" -> {
                            // Only content shaped like a JSON object is parsed; anything else is
                            // dropped without a callback, so fastjson is never handed plain text.
                            val text = it.content
                            if (text.startsWith("{") && text.endsWith("}")) {
                                val lowUpMessage = JSON.parseObject(text)
                                chatRoomListener?.onLowUpMessage(lowUpMessage)
                            }
                        }

                        "217" -> {
                            val content = it.content
                            val giftsMessage = GsonUtils.fromJson(
                                content,
                                GiftsMessageV2::class.java
                            )
                            chatRoomListener?.onGiftsUpdate(
                                giftsMessage
                            )
                        }

                        "218" -> {
                            // Room close is delivered as a parsed fastjson object, not a typed
                            // entity.
                            chatRoomListener?.onRoomCloseMessage(
                                JSON.parseObject(it.content)
                            )
                        }

                        "219" -> {
                            try {
                                // The content is read through the waiting-list subclass; the try
                                // keeps a parse failure here from ending the rest of the batch.
                                val wait =
                                    it as? IMKitDistributionOrdersWaitPeopleUpdateMessage
                                val info = GsonUtils.fromJson(
                                    wait?.content,
                                    SortMicInfo::class.java
                                )
                                chatRoomListener?.onMicPopepleUpdate(info)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "222" -> {
                            // Auction flow and bid updates are each parsed inside their own try,
                            // so a malformed payload loses only that message.
                            try {
                                val info = GsonUtils.fromJson(
                                    it.content,
                                    AuctionDataUpdateEntity::class.java
                                )
                                chatRoomListener?.onAuctionFlowUpdate(info)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "223" -> {
                            try {
                                val info = GsonUtils.fromJson(
                                    it.content,
                                    AuctionBidDataEntity::class.java
                                )
                                chatRoomListener?.onAuctionPriceUpdate(info)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "224" -> {
                            val info = GsonUtils.fromJson(
                                it.content,
                                GameRoomType::class.java
                            )
                            chatRoomListener?.onRoomTypeChange(info)
                        }

                        "225" -> {
                            try {
                                val info = cn.calravio.common.utils.GsonUtils.jsonToObj(
                                    it.content,
                                    GuiZuTipsBean::class.java
                                )
                                chatRoomListener?.onGuizuTips(info)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "226" -> {
                            try {

                                // A rocket message can carry two independent parts, an event with
                                // an upgrade result and a full level list under rocketL, and each
                                // part is handled when its key is present.
                                val content = it.content.toSafeJsonObject()


                                if (content.has("event")) {
                                    val event = content.optJSONObject("event")


                                    val upgradeResult = event?.optJSONObject("upgradeResult")

                                    val isUpgrade = upgradeResult?.optBoolean("isUpgrade")

                                    val isDowngrade = upgradeResult?.optBoolean("isDowngrade")


                                    val user = cn.calravio.common.utils.GsonUtils.jsonToObj(
                                        event?.optString("user"),
                                        UserInfo::class.java
                                    )
                                    val rocketLevel = cn.calravio.common.utils.GsonUtils.jsonToObj(
                                        upgradeResult?.optString("rocket"),
                                        RocketLevel::class.java
                                    )

                                    rocketLevel.user = user
                                    // The change type is 1 for an upgrade, 2 for a downgrade and 0
                                    // otherwise. Upgrade wins if both flags are true, and type 0
                                    // sends no callback.
                                    val type = if (isUpgrade == true) {
                                        1
                                    } else if (isDowngrade == true) {
                                        2
                                    } else {
                                        0
                                    }

                                    if (type > 0) {
                                        chatRoomListener?.onRocketUpdate(rocketLevel, type)
                                    }

                                }

                                if (content.has("rocketL")) {
                                    val rocketL = content.optString("rocketL")
                                    val list =
                                        cn.calravio.common.utils.GsonUtils.jsonToList(
                                            rocketL,
                                            RocketLevel::class.java
                                        )
                                    // The full rocket list is always reported with type 0.
                                    chatRoomListener?.onRocketList(list, 0)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "227" -> {
                            try {
                                if (!TextUtils.isEmpty(it.content)) {
                                    chatRoomListener?.onExitRoomImMsg(it.content)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "228" -> {
                            // PK payloads go raw to the PK listener together with the send
                            // timestamp, not to chatRoomListener.
                            chatRoomPKListener?.onRoomPK(
                                it.content,
                                sendTs = it.sendTs
                            )
                        }

                        "312" -> {
                            // Relation payloads are forwarded raw to the PK listener without
                            // parsing.
                            chatRoomPKListener?.onRelationSayHi(it.content)
                        }


                        "313" -> {
                            chatRoomPKListener?.onRelationMikeSeat(it.content)
                        }

                        "314" -> {
                            chatRoomPKListener?.onXiangQin(it.content)
                        }

                        "233" -> {
                            val propMsg = GsonUtils.fromJson(
                                it.content,
                                RoomPropUseMessage::class.java
                            )
                            // The target room comes from the payload first, then from the
                            // message's roomId, then from the room LiveRoomHolder currently holds.
                            val targetRoomId = propMsg.payloadRoomId()
                                ?: it.roomId
                                ?: LiveRoomHolder.getInstance().roomId
                            val systemNotice = propMsg.toPropUseSystemNotice()
                            // A notice is delivered only if the payload converts into one; it is
                            // then stamped with the message's sendTs, messageId and the resolved
                            // room.
                            if (systemNotice != null) {
                                chatRoomListener?.onRoomSystemNotice(
                                    systemNotice.copy(
                                        sendTs = it.sendTs,
                                        messageId = it.messageId,
                                        roomId = targetRoomId
                                    )
                                )
                            }
                        }

                        "235" -> {
                            val heatMsg = GsonUtils.fromJson(
                                it.content,
                                RoomHeatMessage::class.java
                            )
                            val heat = heatMsg.payloadHeat()
                            // Only non-negative heat is delivered. For example, heat -1 or a
                            // missing value is dropped, while 0 goes through. The room id falls
                            // back to the message's roomId.
                            if (heat != null && heat >= 0) {
                                chatRoomListener?.onRoomHeatMessage(
                                    RoomHeatMessage(
                                        heatMsg.payloadRoomId() ?: it.roomId,
                                        heat,
                                        heatMsg.payloadHeatStr()
                                    )
                                )
                            }
                        }

                        "501" -> {
                            // Merged payloads are forwarded raw with their send timestamp to the
                            // PK listener.
                            chatRoomPKListener?.onMessageMerge(it.content, it.sendTs)
                        }

                        "220" -> {
                            try {
                                val info = GsonUtils.fromJson(
                                    it.content,
                                    DistributionOrdersFlowUpdateEntity::class.java
                                )
                                chatRoomListener?.onDistributionOrdersFlowUpdate(info)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                    }
                }
                // Reached only by messages that get to the end of the loop body. Duplicates, the
                // user's own texts and stale 201 messages return early and leave the timestamp
                // unchanged.
                msgHandlerTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one diagnostic record for a 201 message through IMAccountDataDiagnostics under the key
     * mic_change. The linked map keeps keys in insertion order. A missing roomId is written as the
     * text "null", and mic_data is added only when a seat list was built.
     */
    private fun reportMicChange(
        message: IMKitMessage,
        currentRoomId: String,
        previousSendTs: Long,
        reason: String,
        micData: String = ""
    ) {
        val detail = linkedMapOf<String, String>().apply {
            put("room_id", message.roomId ?: "null")
            put("current_room_id", currentRoomId)
            put("message_type", "麦位变动(201)")
            put("send_ts", message.sendTs.toString())
            put("last_mic_change_send_ts", previousSendTs.toString())
            put("message_id", message.messageId)
            put("reason", reason)
            if (micData.isNotBlank()) {
                put("mic_data", micData)
            }
        }
        IMAccountDataDiagnostics.reportTransport("mic_change", detail)
    }

    /**
     * Drains emotionQueue on applicationScope. The first payload is posted at once and each later
     * one after a 200 ms pause, so a burst of n payloads takes about 200·(n−1) ms. The lock is
     * held only around poll, never across delay, so postEmotionValue can keep adding while the
     * drainer waits.
     */
    private fun startProcessingQueue() = applicationScope.launch {
        val firstEmotion = queueMutex.withLock { emotionQueue.poll() }
        // An empty object is not posted. A null first poll falls through to the loop, which clears
        // processingJob and ends.
        if (firstEmotion?.size ?: 0 > 0) {
            emotionMsg.postValue(firstEmotion)
        }

        while (true) {
            val emotion = queueMutex.withLock {
                // Clearing processingJob under the same lock as the empty poll means
                // postEmotionValue either adds before this poll or sees null and starts a new
                // drainer.
                emotionQueue.poll().also { if (it == null) processingJob = null }
            }

            if (emotion == null) {
                break
            }

            if (emotion.size > 0) {
                delay(200)
                emotionMsg.postValue(emotion)
            }
        }
    }

    /**
     * Removes, by passing false, each of the six observers that registerChatMsgObserver adds; if
     * observeService is null nothing is removed.
     */
    private fun unregisterChatMsgObserver() {
        val service = IMClientManager.instance
            .observeService
        service?.run {
            observeReceiveMessage(msgObserver, false)
            observeReceiveSystemMessage(sysMsgObserver, false)
            observeReceiveBroadcastMessage(broadcastMsgObserver, false)
            observeMessageStatusChange(msgStatusChangeObserver, false)
            observeIMStatusChange(iMStatusChangeObserver, false)
            observeNetwork(netWorkChangeListener, false)
        }

    }

    /**
     * Order: forget seen ids, stop observing, then drop the room listener. roomChatId, the PK
     * listener, broadcastMessageIds and the emotion queue are kept. Leaving the chat room is done
     * separately by exitRoom.
     */
    override fun destroy() {
        msgIdMap.clear()
        unregisterChatMsgObserver()
        chatRoomListener = null
    }

    override fun exitRoom() {
        // Leaves the room whose id register stored.
        IMClientManager.instance.conversationService.exitChatRoom(roomChatId)
    }

    /**
     * Broadcasts are de-duplicated by id. A "runway" broadcast is dropped when the user settings
     * ignore its notifyType, and posted as a RunWayEvent only when gift display is on. A
     * "redPacket" broadcast is always posted. Other types are only recorded.
     */
    fun onReceiveBroadcastMessage(message: IMKitBroadcastMessage) {
        // Pruning is all-or-nothing: once more than 2000 ids are held, the set is emptied before
        // the check, so an id seen earlier can be accepted again.
        if (broadcastMessageIds.size > 2000) {
            broadcastMessageIds.clear()
        }
        message.run {
            if (broadcastMessageIds.contains(id)) {
                return
            }
            broadcastMessageIds.add(id)
            if ("runway" == type) {
                // A missing notifyType becomes "" before it is checked against the ignore
                // settings.
                val notifyType = JSON.parseObject(this.content).getString("notifyType") ?: ""
                if (UserSwitchUtils.runwayIsIgnore(notifyType)) {
                    return
                }
                if (UserSwitchUtils.isShowGiftTurn()) {
                    EventBus.getDefault().post(RunWayEvent(id, this.content))
                }
            } else if ("redPacket" == type) {
                EventBus.getDefault().post(RunWayEvent(id, this.content))
            }
        }

    }

    fun onReceiveSysMessage(messages: List<IMKitSysMessage>) {

    }

    /**
     * Enqueues under queueMutex. A drainer is started only when none exists or the last one was
     * cancelled; an active drainer picks the new item up on its next poll. The launch returns at
     * once, and the new drainer waits for this lock before its first poll.
     */
    fun postEmotionValue(value: JSONObject) {
        applicationScope.launch {
            queueMutex.withLock {
                emotionQueue.offer(value)

                if (processingJob == null) {
                    processingJob = startProcessingQueue()
                } else if (processingJob?.isCancelled == true) {
                    processingJob = startProcessingQueue()
                }
            }
        }
    }

    /**
     * Must run before sending: it sets the listener and roomChatId used by every send method,
     * obtains the conversation and joins the room, with the join result handled by
     * ChatRoomJoinCallback. It does not subscribe to incoming messages; registerChatMsgObserver
     * does that.
     */
    override fun register(roomChatId: String, chatRoomListener: IChatRoomMessageListener?) {
        this.chatRoomListener = chatRoomListener
        this.roomChatId = roomChatId

        imConversation = IMClientManager.instance
            .conversationService.obtainConversation(ChatRoomConversationCallable(roomChatId))

        // 0 is passed as the retry count.
        IMClientManager.instance.conversationService.joinChatRoom(roomChatId, 0)
            .setCallback(ChatRoomJoinCallback())
    }

    /**
     * Without this call, onReceiveMessage, the broadcast handler and both status LiveData fields
     * receive nothing. If observeService is null, nothing is registered.
     */
    fun registerChatMsgObserver() {
        val service = IMClientManager.instance
            .observeService
        service?.run {
            observeMessageStatusChange(msgStatusChangeObserver, true)
            observeIMStatusChange(iMStatusChangeObserver, true)
            observeNetwork(netWorkChangeListener, true)
            observeReceiveMessage(msgObserver, true)
            observeReceiveSystemMessage(sysMsgObserver, true)
            observeReceiveBroadcastMessage(broadcastMsgObserver, true)
        }

    }

    fun registerRoomPKListener(roomPKListener: IChatRoomPKMessageListener?) {
        chatRoomPKListener = roomPKListener
    }

    /**
     * Emotion messages get type 107 and chat type 2 and are sent without a result listener. No
     * local row is added, and onReceiveMessage does not filter out the user's own 107 messages.
     */
    override fun sendRoomEmotionMessage(text: JSONObject, user: JSONObject) {
        checkMysterious(user)
        val message = MessageBuilder.createRoomEmotionMessage(roomChatId, text)
        message.receiver = roomChatId
        message.type = "107"
        message.chatType = 2
        message.user = user
        IMClientManager.instance
            .messageService.sendMessage(message)
    }

    override fun sendTextDanMuMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val sender = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTextDanMuMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        // The id is the MD5 of room id, sender uid and current milliseconds concatenated; for room
        // r1, uid u9 and millis 1700 the input is "r1u91700".
        val messageId = MD5Utils.enCode(roomChatId + sender + System.currentTimeMillis())
        message.messageId = messageId
        message.sender = sender
        message.remindUser = remindUser
        message.type = "108"
        message.chatType = 2
        // The listener is attached with the same messageId the local row gets. addLocalMessage
        // skips type 108, so that call adds no row here.
        addSendTextDanMuMessageListener(message, text, user, remindUser)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Same id scheme and steps as sendTextDanMuMessage, but with type 101 and
     * ChatRoomSendMessageListener. Here addLocalMessage does add a row in state "1", and
     * onReceiveMessage drops the user's own incoming 101 texts.
     */
    override fun sendTextMessage(text: String, user: JSONObject, remindUser: JSONObject?) {
        checkMysterious(user)
        val sender = UserUtils.getUserInfo().uid
        val message = MessageBuilder.createTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        val messageId = MD5Utils.enCode(roomChatId + sender + System.currentTimeMillis())
        message.messageId = messageId
        message.sender = sender
        message.remindUser = remindUser
        message.type = "101"
        message.chatType = 2
        addSendMessageListener(message, text, user, remindUser)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Sends a welcome text under a type code chosen by the caller. It has no local row, no
     * generated messageId and no result listener.
     */
    override fun sendTextRoomWelcomeMessage(
        text: String,
        user: JSONObject,
        remindUser: JSONObject?,
        type: String
    ) {
        checkMysterious(user)
        val message = MessageBuilder.createTextRoomWelcomeMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.remindUser = remindUser
        message.type = type
        message.chatType = 2
        IMClientManager.instance
            .messageService.sendMessage(message)
    }

    /**
     * A plain 101 text carrying the isWelcome flag. Unlike sendTextMessage it keeps the builder's
     * messageId and has no result listener, but it still adds a local row. An incoming 101 from
     * the current user with isWelcome true is not dropped by onReceiveMessage.
     */
    override fun sendTextWelcomeMessage(
        isWelcome: Boolean?,
        text: String,
        user: JSONObject,
        remindUser: JSONObject?,
    ) {
        checkMysterious(user)
        val message = MessageBuilder.createTextMessage(roomChatId, text)
        message.receiver = roomChatId
        message.user = user
        message.remindUser = remindUser
        message.type = "101"
        message.chatType = 2
        message.isWelcome = isWelcome
        IMClientManager.instance
            .messageService.sendMessage(message)
        addLocalMessage(message, text, user, remindUser)
    }

    /**
     * Builds the sender profile from the stored user info instead of taking it from the caller,
     * masks it through checkMysterious, and sends it without a local row or result listener. The
     * content is replaced with a JSON string of mediaUrl and a size object holding w and h.
     */
    fun setImageMessage(
        identity: String,
        bubbleId: String?,
        url: String,
        size: Size
    ) {
        val user = JSONObject()
        user.put("uid", UserUtils.getUserInfo().uid)
        user.put("name", UserUtils.getUserInfo().name)
        user.put("identity", identity)
        user.put("wealth", UserUtils.getUserInfo().wealth)
        user.put("charm", UserUtils.getUserInfo().charm)
        user.put("bubbleId", bubbleId)
        user.put("label", UserUtils.getUserInfo().label)
        // Level and logos come from the nested guiZu profile and are null when it is absent;
        // checkMysterious may overwrite the logos afterward.
        user.put("level", UserUtils.getUserInfo().guiZu?.guiZu?.level)
        user.put("logo", UserUtils.getUserInfo().guiZu?.guiZu?.logo)
        user.put("logo1", UserUtils.getUserInfo().guiZu?.guiZu?.logo1)
        // If several decorations have category "medal", the serial of the last one wins.
        UserUtils.getUserInfo().decorate?.forEach {
            if ("medal" == it?.category) {
                user.put("medalId", it?.serial)
            }
        }
        checkMysterious(user)
        val message = MessageBuilder.createImageMessage(roomChatId, url, size)
        message.receiver = roomChatId
        message.sender = UserUtils.getUserInfo().uid
        message.user = user
        message.chatType = 2
        val content = JsonObject()
        content.addProperty("mediaUrl", url)
        val videoSize = JsonObject()
        videoSize.addProperty("w", size.w)
        videoSize.addProperty("h", size.h)
        content.add("size", videoSize)
        message.content = content.toString()
        IMClientManager.instance.messageService.sendMessage(message)
    }

}
