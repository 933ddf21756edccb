package cn.ixtelix.uki.nim.utils

import android.text.TextUtils

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap

import cn.ixtelix.uki.nim.IMChannelEnum
import cn.ixtelix.uki.nim.SortDirection
import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.core.listener.IEventDispatcher
import cn.ixtelix.uki.nim.data.IMDataManager
import cn.ixtelix.uki.nim.data.room.entity.ConversationEntity
import cn.ixtelix.uki.nim.data.room.entity.MessageEntity
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitAudioMessage
import cn.ixtelix.uki.nim.message.IMKitC2CGiftMessage
import cn.ixtelix.uki.nim.message.IMKitCustomMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitDistributionOrdersFlowUpdateMessage
import cn.ixtelix.uki.nim.message.IMKitDistributionOrdersMessage
import cn.ixtelix.uki.nim.message.IMKitDistributionOrdersWaitPeopleUpdateMessage
import cn.ixtelix.uki.nim.message.IMKitEventMessage
import cn.ixtelix.uki.nim.message.IMKitExtensionMessage
import cn.ixtelix.uki.nim.message.IMKitGiftMessage
import cn.ixtelix.uki.nim.message.IMKitImageMessage
import cn.ixtelix.uki.nim.message.IMKitLinkMessage
import cn.ixtelix.uki.nim.message.IMKitMediaMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitOrderMessage
import cn.ixtelix.uki.nim.message.IMKitPartyGiftMessage
import cn.ixtelix.uki.nim.message.IMKitRoomEmotionMessage
import cn.ixtelix.uki.nim.message.IMKitStickerMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.IMKitTextMessage
import cn.ixtelix.uki.nim.message.IMKitTextOrderSayHelloMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomShareMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomWelcomeMessage
import cn.ixtelix.uki.nim.message.IMKitTextSayHelloMessage
import cn.ixtelix.uki.nim.message.IMKitUnknownMessage
import cn.ixtelix.uki.nim.message.IMKitViolationMessage
import cn.ixtelix.uki.nim.message.IMPotentialUserMessage
import cn.ixtelix.uki.nim.message.IMSessionID
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.message.utils.IMMessageType

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

fun canToLastMessage(imConversation: IMConversation, message: IMKitMessage?): Boolean {
    if (message == null) {
        return false
    }
    return message.sendTs >= imConversation.lastMessage?.sendTs.defaultValue()
}

fun IMConversation.convertEntity(): ConversationEntity {
    return ConversationEntity(
            conversationId,
            sessionId.neteaseImId, sessionId.selfImId,
            states,
            createTime, updateTime,
            previewContent, readMsgId,
            type.value,
            unReadCount,
            mapSceneFromText(sceneFrom), draftUnsent, extrasText
    )
}

fun ConversationEntity.convertModel(): IMConversation {
    val imConversation = IMConversation(
            conversationId,
            IMSessionID(neteaseImId.defaultValue(), selfImId.defaultValue()),
            if (mapSceneFromInt(convFrom) == 8) ConversationType.ROOM else ConversationType.typeOfValue(type)
    )
    imConversation.states = states.defaultValue()
    imConversation.createTime = createTime.defaultValue()
    imConversation.updateTime = updateTime.defaultValue()
    imConversation.sceneFrom = mapSceneFromInt(convFrom)
    imConversation.readMsgId = readMsgId
    imConversation.previewContent = previewContent
    imConversation.draftUnsent = draft
    imConversation.unReadCount = unReadCount.defaultValue()
    imConversation.extrasMap = extra.toEntity(ArrayMap::class.java)
    return imConversation
}

@JvmOverloads
fun Int?.defaultValue(value: Int? = null): Int {
    return this ?: value ?: 0
}

@JvmOverloads
fun Long?.defaultValue(value: Long? = null): Long {
    return this ?: value ?: 0L
}

fun <T> T?.defaultValue(value: T): T {
    return this ?: value
}

@JvmOverloads
fun String?.defaultValue(value: String? = null): String {
    return this ?: value ?: ""
}

fun generateMessage(conversationId: String, messageId: String): IMKitMessage {
    val message = IMKitTextMessage(conversationId)
    message.messageId = messageId
    return message
}

fun generateMessageEntity(messageId: String): MessageEntity {
    return MessageEntity(messageId)
}

fun generateConversationEntity(conversationId: String): ConversationEntity {
    return ConversationEntity(conversationId)
}

fun MessageEntity.convertModel(): IMKitMessage {
    val msgType = msgType.defaultValue()
    val messageConvId = conversationId.defaultValue()
    val message = when {
        !IMMessageType.isSupportType(msgType) -> IMKitCustomMessage(msgType, messageConvId)
        msgType == "sharePotentialUser" -> {
            IMPotentialUserMessage(messageConvId).apply {
                JSON.parseObject(this@convertModel.extras)?.let { extra = it }
            }
        }
        msgType == "sticker" -> {
            IMKitStickerMessage(messageConvId).apply {
                this@convertModel.parseMediaMessage(this)
                JSON.parseObject(this@convertModel.extras)?.let { data = it }
            }
        }
        msgType == "system" -> {
            IMKitSysMessage(messageConvId).apply {
                action = this@convertModel.extrasType.defaultValue()
                JSON.parseObject(this@convertModel.extras)?.let { extra = it }
            }
        }
        msgType == "extension" -> parseExtensionMessage(messageConvId)
        msgType == "107" -> IMKitRoomEmotionMessage(messageConvId)
        msgType == "111" -> {
            IMKitLinkMessage(messageConvId).apply { shareContent = this@convertModel.content.defaultValue() }
        }
        msgType == "221" -> IMKitDistributionOrdersMessage(messageConvId)
        msgType == "101" -> IMKitTextMessage(messageConvId)
        msgType == "102" -> {
            IMKitAudioMessage(messageConvId).apply {
                this@convertModel.parseMediaMessage(this)
                duration = this@convertModel.mediaLength.defaultValue()
            }
        }
        msgType == "103" -> {
            IMKitImageMessage(messageConvId).apply { this@convertModel.parseMediaMessage(this) }
        }
        msgType == "104" -> IMKitTextRoomShareMessage(messageConvId)
        msgType == "105" -> IMKitTextRoomWelcomeMessage(messageConvId)
        msgType == "303" -> IMKitTextSayHelloMessage(messageConvId)
        msgType == "304" -> IMKitTextOrderSayHelloMessage(messageConvId)
        msgType == "305" -> IMKitViolationMessage(messageConvId)
        else -> IMKitUnknownMessage(messageConvId)
    }
    message.messageId = msgId
    message.sender = sender.defaultValue()
    message.receiver = receiver.defaultValue()
    message.sendTs = sendTime.defaultValue()
    message.receiveTimestamp = receiverTime.defaultValue()
    message.direct = direct.defaultValue()
    message.states = states.defaultValue()
    message.anchor = anchor.defaultValue()
    message.parseExtPropsJson(props)
    message.parseCompatContent(content.defaultValue())
    return message
}

fun IMKitMessage.convertEntity(): MessageEntity {
    val compatContent = generateCompatContent()
    var extrasType: String? = null
    var extrasStr: String? = null
    var url: String? = null
    var thumb: String? = null
    var mediaLen: Long? = null
    var width: Int? = null
    var height: Int? = null
    when {
        this is IMKitMediaMessage -> {
            url = srcUrl
            thumb = thumbUrl
            width = this.width
            height = this.height
            if (this is IMKitAudioMessage) mediaLen = duration
            if (this is IMKitStickerMessage) extrasStr = data?.toJSONString()
        }
        this is IMKitExtensionMessage -> {
            extrasType = extType
            extrasStr = getNewestExtText()
        }
        this is IMKitLinkMessage -> {
            // 链接消息不额外存储扩展字段
        }
        this is IMKitSysMessage -> {
            extrasType = action
            extrasStr = extra.toJSONString()
        }
        this is IMPotentialUserMessage -> {
            extrasStr = extra.toJSONString()
        }
    }
    return MessageEntity(
            messageId, conversationId,
            type, compatContent, sender, receiver,
            sendTs, receiveTimestamp,
            states,
            direct, anchor,
            extPropsText, "", url, thumb,
            mediaLen, width, height,
            extrasStr, extrasType
    )
}

/**
 * 标记消息撤回
 * 如果有敏感词 修改撤回文案
 */
fun markRecallMessage(
    imDataManager: IMDataManager?,
    dispatcher: IEventDispatcher,
    target: IMKitMessage,
    recallContent: String?,
    sensitive: String? = ""
) {
    if (sensitive.isNullOrEmpty()) {
        target.fmtRecallContent(recallContent)
        //给消息添加被撤回的标记
        target.addStateFlags(32)
    } else {
        val str = SensitiveRecallUtils().replaceSensitive(sensitive, target.content)
        target.content = str
    }
    imDataManager?.putMessage(target)
    //通知页面的消息列表更新
    dispatcher.dispatchMsgStatusChange(target)
}

fun isDialBefore(src: IMKitDialMessage, another: IMKitDialMessage): Boolean {
    return IMKitDialMessage.dialLifecycleStage(src.action) < IMKitDialMessage.dialLifecycleStage(another.action)
}

fun msgIsSelfSend(message: IMKitMessage): Boolean {
    return IMCoreKit.msgEffectHelper.msgIsSelfSend(message)
}

fun isGroupMessage(message: IMKitMessage): Boolean {
    return IMCoreKit.msgEffectHelper.isGroupMessage(message)
}

fun isTransient(message: IMKitMessage): Boolean {
    val helper = IMCoreKit.msgEffectHelper
    return if (helper.onOverrideTransient(message)) {
        helper.isTransient(message)
    } else {
        message.isTransient
    }
}

fun mapSceneFromInt(sceneFrom: String?): Int {
    return when {
        sceneFrom.isNullOrEmpty() -> -1
        else -> IMCoreKit.msgEffectHelper.convertSceneFromInt(sceneFrom)
    }
}

fun mapSceneFromText(sceneFrom: Int): String {
    return when {
        sceneFrom <= -1 -> ""
        else -> IMCoreKit.msgEffectHelper.convertSceneFromText(sceneFrom).defaultValue()
    }
}

/**
 * 从[anchorTime]开始向前分页查找第一条可以作为会话预览的消息
 */
private fun getLastPreviewMessage(conversationId: String, anchorTime: Long): IMKitMessage? {
    val dm = IMCoreKit.getIMDataManager()
    val page = dm?.getHistoryMessagesBlock(conversationId, anchorTime, 5,
            SortDirection.SORT_DESC, false) ?: emptyList()
        return when {
            page.isEmpty() -> {
                null
            }
            else -> {
                val firstOrNull = page.firstOrNull {
                    IMCoreKit.msgEffectHelper.canUpdateConversationPreview(it)
                }
                when {
                    firstOrNull == null && page.size >= 5 -> {
                        getLastPreviewMessage(conversationId, page.last().sendTs)
                    }
                    else -> firstOrNull
                }
            }
        }
}

private fun inflateMediaMessage(data: JSONObject, message: IMKitMediaMessage) {
    message.width = data.getIntValue("width")
    message.height = data.getIntValue("height")
    message.srcUrl = data.getString("url").defaultValue()
    message.thumbUrl = data.getString("thumb").defaultValue()
}

private fun inflateMediaImageMessage(data: JSONObject, message: IMKitImageMessage) {
    message.width = data.getIntValue("width")
    message.height = data.getIntValue("height")
    message.srcUrl = data.getString("mediaUrl").defaultValue()
    message.thumbUrl = data.getString("thumb").defaultValue()
}

private fun MessageEntity.parseMediaMessage(message: IMKitMediaMessage) {
    message.srcUrl = mediaUrl.defaultValue()
    message.thumbUrl = mediaThumb.defaultValue()
    message.width = mediaWidth.defaultValue()
    message.height = mediaHeight.defaultValue()
}

private fun inflateExtensionMessage(data: JSONObject, conversationId: String): IMKitMessage {
    val extType = data.getString("extType")
    val extra = data.getJSONObject("extras")
    val message = when (extType) {
        "dial" -> {
            val dialMessage = IMKitDialMessage(conversationId)
            dialMessage.voiceId = extra?.getString("voiceId").defaultValue()
            dialMessage.action = extra?.getString("action").defaultValue()
            dialMessage.rtcFlag = extra?.getString("rtc_im_key").defaultValue()
            if (dialMessage.action == "call") {
                dialMessage.userName = extra?.getString("name").defaultValue()
                dialMessage.userAvatar = extra?.getString("avatar").defaultValue()
            }
            dialMessage
        }
        "gift" -> {
            val giftMessage = IMKitGiftMessage(conversationId)
            giftMessage.giftMsgBean = extra.toJSONString().toEntity(IMKitGiftMessage.GiftMsgBean::class.java)
            giftMessage
        }
        "301" -> {
            val giftMessage = IMKitC2CGiftMessage(conversationId)
            giftMessage.gift = extra.toJSONString().toEntity(IMKitC2CGiftMessage.GiftMsgBean::class.java)
            giftMessage
        }
        "event" -> {
            IMKitEventMessage(conversationId).apply {
                action = extra?.getString("action").defaultValue()
                extra?.getJSONObject("details")?.let {
                    details = it
                }
            }
        }
        "party_gift" -> IMKitPartyGiftMessage(conversationId).apply { setupWithJsonObject(extra) }
        "heart_voice_dail" -> {
            val dialMessage = IMKitDialMessage(conversationId, "heart_voice_dail")
            dialMessage.voiceId = extra?.getString("voiceId").defaultValue()
            dialMessage.action = extra?.getString("action").defaultValue()
            dialMessage.rtcFlag = extra?.getString("rtc_im_key").defaultValue()
            dialMessage.linkedId = extra?.getString("linkedId").defaultValue()
            dialMessage.voiceType = extra?.getIntValue("type").defaultValue()
            if (dialMessage.action == "heart_call") {
                dialMessage.userName = extra?.getString("name").defaultValue()
                dialMessage.userAvatar = extra?.getString("avatar").defaultValue()
                dialMessage.chooseTips = extra?.getString("tips").defaultValue()
            }
            dialMessage
        }
        else -> {
            IMKitExtensionMessage(conversationId, extType.defaultValue())
        }
    }
    message.extText = extra?.toJSONString().defaultValue()
    return message
}

private fun MessageEntity.parseExtensionMessage(conversationId: String): IMKitMessage {
    val extrasJson = JSON.parseObject(extras)
    val message = when (extrasType) {
        "dial", "heart_voice_dail" -> {
            val dialMessage = if (extrasType == "heart_voice_dail") IMKitDialMessage(conversationId, "heart_voice_dail") else IMKitDialMessage(conversationId)
            dialMessage.voiceId = extrasJson?.getString("voiceId").defaultValue()
            dialMessage.action = extrasJson?.getString("action").defaultValue()
            dialMessage.userName = extrasJson?.getString("name").defaultValue()
            dialMessage.userAvatar = extrasJson?.getString("avatar").defaultValue()
            dialMessage.voiceDuration = extrasJson?.getString("time").defaultValue()
            dialMessage.rtcFlag = extrasJson?.getString("rtc_im_key").defaultValue()
            dialMessage.chooseTips = extrasJson?.getString("tips").defaultValue()
            dialMessage.voiceType = extrasJson?.getIntValue("type").defaultValue()
            dialMessage.linkedId = extrasJson?.getString("linkedId").defaultValue()
            dialMessage.extText = extras.defaultValue()
            dialMessage
        }
        "gift" -> {
            val giftMessage = IMKitGiftMessage(conversationId)
            if (!extras.isNullOrEmpty()) {
                giftMessage.giftMsgBean = extras.toEntity(IMKitGiftMessage.GiftMsgBean::class.java)
            }
            giftMessage.extText = extras.defaultValue()
            giftMessage
        }
        "event" -> {
            IMKitEventMessage(conversationId).apply {
                action = extrasJson?.getString("action").defaultValue()
                extrasJson?.getJSONObject("details")?.let {
                    details = it
                }
                extText = this@parseExtensionMessage.extras.defaultValue()
            }
        }
        "party_gift" -> IMKitPartyGiftMessage(conversationId).apply { setupWithJsonObject(extrasJson);extText = this@parseExtensionMessage.extras.defaultValue() }
        else -> IMKitExtensionMessage(conversationId, extrasType.defaultValue()).apply { extText = this@parseExtensionMessage.extras.defaultValue() }
    }
    return message
}

fun packingMsgJson(src: IMKitMessage): String {
    val msg = JSONObject()
    msg["v"] = 3
    msg["type"] = src.type
    msg["conversationId"] = src.conversationId
    msg["msgId"] = src.messageId
    msg["convFrom"] = src.sceneFrom
    msg["isGroup"] = isGroupMessage(src)
    msg["sendTs"] = src.sendTs
    src.extPropsJSONObject?.innerMap?.toMap()?.let {
        msg["extras"] = it
    }

    val data = JSONObject()
    src.user?.let {
        msg["user"] = src.user
    }
    src.remindUser?.let {
        msg["remindUser"] = src.remindUser
    }
    when (src) {
        is IMKitTextMessage, is IMKitTextSayHelloMessage, is IMKitTextRoomWelcomeMessage -> {
            data["text"] = src.content
            src.isWelcome?.let { data["isWelcome"] = it }
        }
        is IMKitRoomEmotionMessage -> {
            src.animationUrl?.let {
                data["animationUrl"] = it
            }
            src.desc?.let {
                data["desc"] = it
            }
            src.delay?.let {
                data["delay"] = it
            }
        }
        is IMKitLinkMessage -> {
            data["share"] = src.shareContent
        }
        is IMKitMediaMessage -> {
            if (TextUtils.equals("102", src.type)) {
                val audioMessage = src as IMKitAudioMessage
                data["url"] = src.srcUrl
                data["mediaUrl"] = src.srcUrl
                data["duration"] = audioMessage.duration
            }

            if (TextUtils.equals("103", src.type)) {
                val imageMessage = src as IMKitImageMessage
                data["mediaUrl"] = src.srcUrl
                data["size"] = imageMessage.size
            }
        }
        is IMKitTextRoomShareMessage -> {
            msg["room"] = src.room
        }
        is IMKitExtensionMessage -> {
            data["extType"] = src.extType
            val extras = JSONObject()
            when (src.extType) {
                "dial" -> {
                    with((src as IMKitDialMessage)) {
                        extras["voiceId"] = voiceId
                        extras["action"] = action
                        extras["rtc_im_key"] = rtcFlag
                        if ("call" == action) {
                            extras["name"] = userName
                            extras["avatar"] = userAvatar
                        }
                    }
                }
                "gift" -> {
                    (src as IMKitGiftMessage).giftMsgBean?.let {
                        extras["giftId"] = it.giftId
                        extras["name"] = it.name
                        extras["desc"] = it.desc
                        extras["coverUrl"] = it.coverUrl
                        extras["diamonds"] = it.diamonds
                        extras["num"] = it.num
                    }
                }
                "event" -> {
                    extras.put("action", (src as IMKitEventMessage).action)
                    extras.put("details", src.details)
                }
                "party_gift" -> {
                    extras.putAll((src as IMKitPartyGiftMessage).getExtraJsonObject())
                }
                "heart_voice_dail" -> {
                    with((src as IMKitDialMessage)) {
                        extras["voiceId"] = voiceId
                        extras["action"] = action
                        extras["rtc_im_key"] = rtcFlag
                        extras["type"] = voiceType
                        extras["linkedId"] = linkedId
                        if ("heart_call" == action) {
                            extras["name"] = userName
                            extras["avatar"] = userAvatar
                            extras["tips"] = chooseTips
                        }
                    }
                }
                else -> {
                    JSON.parseObject(src.getNewestExtText())?.let {
                        extras.putAll(it)
                    }
                }
            }
            data["extras"] = extras
        }
    }
    msg["data"] = data
    return msg.toJSONString()
}

/**
 * 如果消息不能用于会话预览，则向前查找可用的预览消息
 */
@WorkerThread
fun previewContentFromMessage(message: IMKitMessage?): IMKitMessage? {
    return when {
        message == null -> {
            null
        }
        !IMCoreKit.msgEffectHelper.canUpdateConversationPreview(message) -> {
            getLastPreviewMessage(message.conversationId, 0)
        }
        else -> message
    }
}

/**
 * 使用[conversationId]通过本地数据源来检索会话，如果不存在[conversationId]的会话的话，就会创建。
 * 如果传入了[receiverMessages]的话，会用其中最新的消息更新[IMConversation.lastMessage]，并据此更新预览与未读数。
 * 如果找不到会话的话，会采用[updateSessionId]和[from]去补充[IMConversation.sessionId]
 * 是否需要生成新的[IMConversation]是通过[updateSessionId]来决定的，如果没有[updateSessionId]的话，就代表完全信任本地数据源则无事发生
 */
fun updateConversation(conversationId: String, updateSessionId: String? = null, receiverMessages: List<IMKitMessage>? = null,
                       from: IMChannelEnum? = null, conversationType: ConversationType? = null) {

    fun toConversationType(message: IMKitMessage?): ConversationType {
        return when {
            message == null -> ConversationType.P2P
            message.sceneFrom == 1 || message.sceneFrom == 13 -> {
                ConversationType.P2P
            }
            message.sceneFrom == 11 -> {
                ConversationType.P2P
            }
            message.sceneFrom == 8 -> {
                ConversationType.ROOM
            }
            isGroupMessage(message) -> {
                ConversationType.TEAM
            }
            else -> ConversationType.ALL
        }
    }

    val dataManager = IMCoreKit.getIMDataManager()
    val eventDispatcher = IMCoreKit.getIMEventDispatcher()

    val newestReceiverMsg = receiverMessages?.lastOrNull()

    dataManager?.getConversation(conversationId, false, SchedulerCallback { conv: IMConversation? ->
        if (conv == null && updateSessionId == null) {
            return@SchedulerCallback
        }
        val sessionId = when {
            updateSessionId != null -> when (from) {
                IMChannelEnum.NETEASE -> IMSessionID(updateSessionId, "")
                IMChannelEnum.SELFNIM -> IMSessionID("", updateSessionId)
                else -> IMSessionID("", "")
            }
            else -> null
        }

        val conversation = conv?.also {
            var msg = newestReceiverMsg
            val tempType = conversationType
            val tempLastMsg = it.lastMessage?.let { lastMessage ->
                when {
                    lastMessage.sendTs > msg?.sendTs.defaultValue() -> lastMessage
                    else -> null
                }
            }
            msg = tempLastMsg ?: msg
            sessionId?.let { id ->
                if (it.sessionId.selfImId.isEmpty()) {
                    it.sessionId = id
                }
            }
            when {
                tempType != null -> it.type = tempType
                it.type == ConversationType.UNKNOWN && msg != null -> {
                    it.type = toConversationType(msg)
                }
            }
            it.lastMessage = msg
            it.updateTime = it.lastMessage?.updateTime ?: realTimestamp
        } ?: run {
            val msg = newestReceiverMsg
                    ?: if (conversationType == ConversationType.ROOM) dataManager.getRecentMessageBlock(conversationId) else null
            val type = conversationType ?: toConversationType(msg)
            IMConversation(
                    conversationId, sessionId!!, type
            ).apply {
                //Desc: 先拿回执的[IMKitMessage.sceneFrom]
                val realSceneFrom = msg?.sceneFrom ?: -1
                if (sceneFrom == -1 && realSceneFrom != -1) {
                    sceneFrom = realSceneFrom
                }
                lastMessage = msg
                createTime = realTimestamp
                updateTime = createTime
            }
        }
        if (IMCoreKit.msgEffectHelper.conversationNeedUpdatePreview(conversation)) {
            when {
                IMCoreKit.options.accurateCount || conversation.readMsgId == "migrate" -> dataManager.syncPreviewAndUnreadBlock(conversation)
                conversation.lastMessage == null -> {
                    conversation.unReadCount = 0
                    conversation.previewMessage = null
                    conversation.readMsgId = ""
                }
                else -> {
                    var receiveMsgNum = 0
                    conversation.lastMessage?.let {
                        when (it.type) {
                            "221", "220", "219" -> {
                                return@SchedulerCallback
                            }
                        }
                        conversation.previewMessage = previewContentFromMessage(it)
                        val unReadCount = conversation.unReadCount
                        receiveMsgNum = receiverMessages?.filterNot { message -> msgIsSelfSend(message) }?.size.defaultValue()
                        conversation.unReadCount = unReadCount + receiveMsgNum
                    }
                }
            }
        }

        eventDispatcher.dispatchConversationChange(conversation)
        dataManager.putConversation(conversation)
    })

}

fun parseMessage(allowSystem: Boolean, sendTs: Long, data: String?, chatType: Int,
                 msgType: String? = "", sendId: String?, receiverId: String?, msgId: String?): IMKitMessage? {
    if (data.isNullOrEmpty()) {
        return null
    }
    val json = JSON.parseObject(data)
    val jsonObj = json["data"]
    if (jsonObj !is JSONObject) {
        return null
    }
    val finalMsgType = when {
        msgType.isNullOrEmpty() -> json.getString("type").defaultValue()
        else -> msgType
    }
    val convId = json.getString("conversation").defaultValue()
    val tempMsg: IMKitMessage? = when {
        !IMMessageType.isSupportType(finalMsgType) -> IMKitCustomMessage(finalMsgType, convId)
        else -> when (finalMsgType) {
            "sharePotentialUser" -> IMPotentialUserMessage(convId).apply { extra = jsonObj }
            "sticker" -> IMKitStickerMessage(convId).apply {
                inflateMediaMessage(jsonObj, this)
                this.data = jsonObj
            }
            "system" -> {
               val action = jsonObj.getString("action").defaultValue()
                if (!allowSystem && !action.run {
                        arrayOf("couple", "voiceMatch", "coupleFail", "voiceInvite", "coupleContinue").contains(this)
                    }) {
                    null
                } else {
                    IMKitSysMessage(convId).apply {
                        this.action = action
                        jsonObj.getJSONObject("extra")?.let { extra = it }
                    }
                }
            }
            "extension" -> inflateExtensionMessage(jsonObj, convId)
            "-1" -> IMKitUnknownMessage(convId)
            "101" -> IMKitTextMessage(convId)
            "102" -> IMKitAudioMessage(convId).apply {
                inflateMediaMessage(jsonObj, this)
                duration = jsonObj.getLongValue("duration")
            }
            "103" -> IMKitImageMessage(convId).apply { inflateMediaImageMessage(jsonObj, this) }
            "104" -> IMKitTextRoomShareMessage(convId).apply { room = json.getJSONObject("room") }
            "105" -> IMKitTextRoomWelcomeMessage(convId)
            "107" -> IMKitRoomEmotionMessage(convId)
            "110" -> inflateExtensionMessage(jsonObj, convId)
            "111" -> IMKitLinkMessage(convId).apply { shareContent = jsonObj.getString("share").defaultValue() }
            "219" -> IMKitDistributionOrdersWaitPeopleUpdateMessage(convId).apply {
                order = json
            }
            "220" -> IMKitDistributionOrdersFlowUpdateMessage(convId).apply {
                order = json
            }
            "221" -> IMKitDistributionOrdersMessage(convId).apply {
                order = json
            }
            "301" -> inflateExtensionMessage(jsonObj, convId)
            "302" -> IMKitOrderMessage(convId).apply { order = json.getJSONObject("room") }
            "303" -> IMKitTextSayHelloMessage(convId)
            "304" -> IMKitTextOrderSayHelloMessage(convId)
            "305" -> IMKitViolationMessage(convId)
            else -> IMKitTextMessage(convId)
        }
    }
    return tempMsg?.also {
        val protocol = json.getIntValue("v").run {
            when {
                this < 1 -> 1
                else -> this
            }
        }
        it.protocolVersion = protocol
        if (json.getString("msgId").isNullOrEmpty()) {
            it.messageId = msgId.toString()
        } else {
            it.messageId = json.getString("msgId").defaultValue()
        }

        when {
            sendId.isNullOrEmpty() -> it.sender = json.getString("senderId").defaultValue()
            else -> it.sender = sendId.defaultValue()
        }
        when {
            receiverId.isNullOrEmpty() -> it.receiver = json.getString("receiverId").defaultValue()
            else -> it.receiver = receiverId.defaultValue()
        }

        it.content = json["data"].toString()
        if (it is IMKitTextRoomShareMessage) {
            it.content = it.room?.toString().defaultValue(JSONObject().toString())
        }
        if (it is IMKitTextSayHelloMessage) {
            it.showText = json.getString("showText")
            it.TTL = json.getIntValue("TTL")
        }
        if (it is IMKitTextOrderSayHelloMessage) {
            it.showText = json.getString("showText")
            it.TTL = json.getIntValue("TTL")
            it.buddy = json.getJSONObject("buddy")
        }
        it.user = json.getJSONObject("user")
        it.remindUser = json.getJSONObject("remindUser")
        it.type = finalMsgType
        if (json.getString("conversationId") != null) {
            it.conversationId = json.getString("conversationId").defaultValue()
        }
        it.sceneFrom = when {
            !json.containsKey("convFrom") -> -1
            else -> json.getIntValue("convFrom")
        }
        it.anchor = json.getString("anchor")
        if (json.getBooleanValue("transient")) {
            it.addFlags(1)
        }
        it.direct = when {
            it.sender != IMCoreKit.getIMContext().account -> 2
            else -> 1
        }
        it.receiveTimestamp = realTimestamp
        it.sendTs = sendTs
        if (protocol >= 3) {
            it.setExtPropsText(json.getJSONObject("extras"))
        }
        it.chatType = chatType
    }
}
