package cn.calravio.chatroom.chat

import android.text.TextUtils
import android.util.Log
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
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomPropUseMessage
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomTipNoticeIm
import cn.calravio.chatroom.entity.RoomUserInfo
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GsonUtils as CommonGsonUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersWaitPeopleUpdateMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nimlib.utils.postCatchedException

/**
 * Turns a list of raw IM messages into one DispatchBatch. roomChatId and businessRoomId decide
 * which messages count as the current room's. msgIdMap, msgHandlerTime and lastMicChangeSendTs
 * carry state from one batch to the next.
 */
class ChatRoomServiceV2 : IChatRoomService {

    companion object {
        private const val TAG = "ChatRoomServiceV2_"

        fun newInstance() = ChatRoomServiceV2()
    }

    /**
     * Dedup keys for the types handled before the main loop: 318, 319, 321 and the room control
     * types. Only whether a key is present matters. HashMap is not thread-safe, so overlapping
     * calls would race on it.
     */
    private val msgIdMap = HashMap<String, Any>()

    /**
     * Time of the last message that reached the end of the main loop. msgIdMap is only cleared
     * once this is more than 2000 ms old.
     */
    private var msgHandlerTime = 0L

    /**
     * sendTs of the last accepted 201 mic change. 201 messages with a smaller sendTs are dropped
     * so stale mic updates are not applied.
     */
    private var lastMicChangeSendTs: Long = 0L

    /**
     * Volatile so reads here see the latest value written on another thread.
     */
    @Volatile
    private var roomChatId = ""

    /**
     * A blank value makes 318, 319 and 321 messages be ignored. The room control fallbacks below
     * then use msg.roomId instead.
     */
    @Volatile
    private var businessRoomId = ""
    /**
     * Returns null for an empty list, or when none of the batch's lists got an entry. Each message
     * type goes into its own list. A message that fails to parse is skipped without affecting the
     * rest of the batch.
     */
    private fun parseAndMergeInBackground(messages: List<IMKitMessage>): DispatchBatch? {
        if (messages.isEmpty()) {
            return null
        }
        // Only the first 310 message is examined, and later 310s in the same list are ignored. It
        // is kept only when its action is "invite".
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
            // Every key is dropped at once, so a message seen before the clear is accepted again
            // if it is redelivered afterwards.
            msgIdMap.clear()
        }
        val batch = DispatchBatch(relationshipInvite = relationshipInvite)
        // Password red packet results (318, 319) are kept only when they are addressed to this uid
        // in the current business room.
        val currentUid = UserUtils.getUserInfo().uid

        messages.filter { it.type == "318" }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            // The key is stored before parsing, so a malformed message is still marked as seen and
            // will not be retried.
            rememberMessageDedupKey(key)

            try {
                val joined = GsonUtils.fromJson(msg.content, PasswordRedPacketJoinedIm::class.java)
                if (joined.uid == currentUid && businessRoomId.isNotBlank() && joined.roomId == businessRoomId &&
                    !joined.packetId.isNullOrBlank()
                ) {
                    // sendAt comes from the IM send time, not from the payload.
                    batch.passwordRedPacketJoinedList.add(joined.copy(sendAt = msg.sendTs))
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse password packet joined message failed", e)
            }
        }

        messages.filter { it.type == "319" }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            rememberMessageDedupKey(key)

            try {
                val won = GsonUtils.fromJson(msg.content, PasswordRedPacketWonIm::class.java)
                if (won.uid == currentUid && businessRoomId.isNotBlank() && won.roomId == businessRoomId) {
                    batch.passwordRedPacketWonList.add(won.copy(sendAt = msg.sendTs))
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse password packet won message failed", e)
            }
        }

        messages.filter {
            // Only P2P 321 messages are handled. Non-P2P ones are also excluded from the main
            // loop, so they are dropped.
            it.type == "321" && it.chatType == ConversationType.P2P.value
        }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach
            try {
                val upgrade = GsonUtils.fromJson(msg.content, DispatchLevelUpgradeIm::class.java)
                if (businessRoomId.isNotBlank() && upgrade.hasDisplayContent()) {
                    // The key is stored only once the upgrade is accepted. A message that arrived
                    // while businessRoomId was blank can therefore still be accepted on
                    // redelivery.
                    rememberMessageDedupKey(key)
                    batch.dispatchLevelUpgradeList.add(upgrade)
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse dispatch level upgrade message failed", e)
            }
        }

        messages.filter {
            it.type == "230" || it.type == "233" || it.type == "235" || it.type == "234" || it.type == "231"
        }.forEach { msg ->
            val key = messageDedupKey(msg)
            if (msgIdMap[key] != null) return@forEach

            // 233 and 235 are parsed early because their payload room id is what gets passed to
            // the room check. A failed parse yields null here and is parsed again in its branch
            // below, where the exception is logged.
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
            // Stored after the room check. Messages for another room are not remembered, but a
            // message that then fails to parse is.
            rememberMessageDedupKey(key)
            try {
                when (msg.type) {
                    "230" -> {
                        // Kept when it has something to display or comes from a red packet. A
                        // blank msg.roomId falls back to businessRoomId.
                        GsonUtils.fromJson(msg.content, RoomSystemNoticeIm::class.java)
                            .takeIf { it.hasDisplayContent() || it.isRedPacketSource() }
                            ?.let { payload ->
                                batch.roomSystemNoticeList.add(
                                    payload.copy(
                                        roomId = msg.roomId.takeIf { it.isNotBlank() } ?: businessRoomId,
                                        sendAt = msg.sendTs,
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
                                        sendAt = msg.sendTs,
                                    )
                                )
                            }
                    }

                    "233" -> {
                        val payload = propUseMessage ?: GsonUtils.fromJson(msg.content, RoomPropUseMessage::class.java)
                        // Room id order: payload room id, then businessRoomId, then msg.roomId.
                        val targetRoomId = messageRoomId?.takeIf { it.isNotBlank() }
                            ?: businessRoomId.takeIf { it.isNotBlank() }
                            ?: msg.roomId
                        // Recommendation data is updated even when toPropUseSystemNotice produces
                        // no notice.
                        RoomRecommendationUpdates.updateFromPropMessage(targetRoomId, payload)
                        payload.toPropUseSystemNotice()?.let { notice ->
                            batch.roomSystemNoticeList.add(
                                notice.copy(
                                    roomId = targetRoomId,
                                    sendAt = msg.sendTs,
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
                        // return@forEach ends only this message, and its key stays stored.
                        if (noticeParts.isEmpty()) {
                            return@forEach
                        }
                        // Tip notices are folded into the system notice list with type "roomTip".
                        // Parts with blank text are removed first.
                        batch.roomSystemNoticeList.add(
                            RoomSystemNoticeIm(
                                type = "roomTip",
                                content = noticeParts,
                                bgColor = payload.bgColor,
                                roomId = msg.roomId.takeIf { it.isNotBlank() } ?: businessRoomId,
                                sendAt = msg.sendTs,
                                messageId = msg.messageId,
                            )
                        )
                    }

                    "235" -> {
                        val payload = heatMessage ?: GsonUtils.fromJson(msg.content, RoomHeatMessage::class.java)
                        val targetRoomId = payload.payloadRoomId()?.takeIf { it.isNotBlank() }
                            ?: businessRoomId.takeIf { it.isNotBlank() }
                            ?: msg.roomId
                        // Negative or missing heat drops the message. So does a room id that is
                        // still blank after all fallbacks.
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
            // 502 runway messages use their own ownership check, which is given the content,
            // conversationId, roomId and both current room ids. Every other type uses
            // isCurrentRoomMessage.
            it.type != "318" && it.type != "319" && it.type != "321" &&
                it.type != "230" && it.type != "233" && it.type != "235" && it.type != "234" && it.type != "231" &&
                (if (it.type == "502") {
                    RoomRunwayMessage.belongsToRoom(it.content, it.conversationId, it.roomId, roomChatId, businessRoomId)
                } else {
                    it.isCurrentRoomMessage()
                })
        }
        if (filteredMessages.isEmpty()) {
            // 315 toasts are collected only on this path, when nothing in the list belongs to the
            // current room. A 315 that does belong has no branch in the loop below.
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

        filteredMessages.forEach inner@{ msg ->
            if (isDuplicateMessage(msg)) return@inner
            // The sender's own 101 echo is skipped unless isWelcome is true.
            if (msg.type == "101" && msg.isWelcome != true && currentUid == msg.sender) return@inner
            // P2P messages never go past this point, so only room conversation messages reach the
            // branches below.
            if (msg.chatType == ConversationType.P2P.value) return@inner

            try {
                when (msg.type) {
                    "101" -> {
                        val content = GsonUtils.fromJson(msg.content, ContentMessage::class.java)
                        val userInfo = msg.user
                        val remindUser = msg.remindUser
                        // Sender fields are copied from msg.user. A missing user gives a
                        // RoomUserInfo of nulls. If content parses to null, nothing is added,
                        // because TextUtils.isEmpty(null) is true.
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
                        content?.messageStatus = msg.sendState.toString()
                        content?.messageId = msg.messageId
                        if (!TextUtils.isEmpty(content?.text)) {
                            batch.textList.add(content)
                        }
                    }

                    "103" -> {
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
                        // Images are added whether or not they have text, paired with the raw
                        // JSON.
                        batch.imageList.add(content to msg.content)
                    }

                    "105" -> {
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
                        // level arrives as a string in msg.user and is converted with toSafeInt.
                        content?.level = level.toSafeInt()
                        content?.remindUser = remindUser
                        content?.messageStatus = msg.sendState.toString()
                        content?.messageId = msg.messageId
                        if (!TextUtils.isEmpty(content?.text)) {
                            batch.danmuList.add(content)
                        }
                    }

                    "225" -> {
                        var guizTipsBean: GuiZuTipsBean? = null
                        try {
                            guizTipsBean = CommonGsonUtils.jsonToObj(msg.content, GuiZuTipsBean::class.java)
                        } catch (e: Exception) {
                        }
                        // A parse failure is swallowed and null is still added, so guiZuTipsList
                        // can hold null entries.
                        batch.guiZuTipsList.add(guizTipsBean)
                    }

                    "201" -> {
                        try {
                            val currentRoomId = LiveRoomHolder.getInstance().roomId
                            // The previous cutoff is captured for reporting before it is advanced.
                            val lastTs = lastMicChangeSendTs
                            // Only strictly older timestamps are dropped, so equal ones pass.
                            if (msg.sendTs < lastMicChangeSendTs) {
                                reportMicChange(msg, currentRoomId, lastTs, "消息时间戳过旧")
                                return@inner
                            }
                            try {
                                val mikeUpdateInfo = GsonUtils.fromJson(msg.content, MikePosDetailMessage::class.java)
                                // Advanced only after a successful parse, so a malformed 201 does
                                // not move the cutoff.
                                lastMicChangeSendTs = msg.sendTs
                                batch.micChangeList.add(mikeUpdateInfo)
                                val micData = micChangeData(mikeUpdateInfo)
                                if (micData.isNotBlank()) {
                                    // A room id mismatch is only reported. The update has already
                                    // been added to the batch.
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
                            // currentRoomId is out of scope in this catch, so businessRoomId is
                            // reported instead.
                            reportMicChange(msg, businessRoomId, lastMicChangeSendTs, "外层代码异常：${e.message ?: ""}")
                        }
                    }

                    "202" -> {
                        val roomInfo = GsonUtils.fromJson(msg.content, RoomInfo::class.java)
                        if (TextUtils.isEmpty(roomInfo?.roomId)) {
                            // An empty roomId is logged with the raw content, but the update is
                            // still added.
                            AliLogService2.addCustomDataLog(LogCodes.ROOMID, hashMapOf("ROOM_INFO_CHANGE" to msg.content))
                        }
                        batch.roomInfoList.add(roomInfo)
                    }

                    "203" -> {
                        val manager = GsonUtils.fromJson(msg.content, ManagerMessage::class.java)
                        batch.roomManageList.add(manager)
                    }

                    "204" -> {
                        val opMap = GsonUtils.fromJson(msg.content, Map::class.java)
                        batch.roomOpList.add(opMap as MutableMap<String, Any?>)
                    }

                    "205" -> {
                        val redPacket = GsonUtils.fromJson(msg.content, RedPacketGetUser::class.java)
                        batch.redPacketList.add(redPacket)
                    }

                    "206" -> {
                        // Unlike most branches, a parse failure here is reported through
                        // postCatchedException and the message is dropped.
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
                        batch.kickRoomList.add(kickMap as MutableMap<String, Any?>)
                    }

                    "209" -> {
                        val update = GsonUtils.fromJson(msg.content, UpMessage::class.java)
                        batch.userUpdateList.add(update)
                    }

                    "217" -> {
                        val gift = GsonUtils.fromJson(msg.content, GiftsMessageV2::class.java)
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
                        batch.pkRefuseList.add(pkRefuse as MutableMap<String, Any?>)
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
                        // field2 and field3 are cleared before dispatch.
                        batch.roomValueList.add(roomValue.copy(field2 = null, field3 = null))
                    }

                    "216" -> {
                        val jsonStr = msg.content
                        // Only content wrapped in braces is parsed. Anything else is dropped
                        // without logging.
                        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                            batch.lowUpList.add(JSON.parseObject(jsonStr))
                        }
                    }

                    "502" -> {
                        // normalize returns null for payloads it rejects. An entry is added only
                        // when the gift runway switch is on and runwayIsIgnore is false for the
                        // normalized content.
                        RoomRunwayMessage.normalize(msg.content, businessRoomId)?.let { (sourceId, normalizedContent) ->
                            if (UserSwitchUtils.isShowGiftTurn() && !UserSwitchUtils.runwayIsIgnore(normalizedContent)) {
                                // messageId 不是数字时用发送时间和内容生成一个键
                                val key = msg.messageId.toLongOrNull()
                                    ?: (msg.sendTs xor msg.content.hashCode().toLong())
                                // Fallback key example: sendTs 12 and a content hash of 5 give 12
                                // xor 5 = 9. A negative hash is sign-extended by toLong, so the
                                // result can be negative.
                                batch.roomRunwayList.add(key to sourceId)
                            }
                        }
                    }

                    "501" -> {
                        batch.pkMergeList.add(msg.content to msg.sendTs)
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
                        // Content is read only from an
                        // IMKitDistributionOrdersWaitPeopleUpdateMessage. Any other message class
                        // passes null content to the parser.
                        val entity = GsonUtils.fromJson((msg as? IMKitDistributionOrdersWaitPeopleUpdateMessage)?.content, SortMicInfo::class.java)
                        batch.micPeopleUpdateList.add(entity)
                    }

                    "224" -> {
                        val entity = GsonUtils.fromJson(msg.content, GameRoomType::class.java)
                        batch.roomTypeList.add(entity)
                    }

                    "226" -> {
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
                        val sender = msg.sender
                        val json = JSON.parseObject(msg.content)
                        val animationUrl = json.getString("animationUrl")
                        val desc = json.getString("desc")
                        // delay is a nullable Long and stays null when the field is absent.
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
            // Updated for every message that passes the skip checks above, including those whose
            // parse threw. Duplicates and skipped messages do not update it.
            msgHandlerTime = System.currentTimeMillis()
        }

        // Null tells the caller there is nothing to dispatch for this batch.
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
}
