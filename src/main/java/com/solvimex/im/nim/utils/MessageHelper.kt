package com.solvimex.im.nim.utils

import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.listener.IEventDispatcher
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.data.room.entity.ConversationEntity
import com.solvimex.im.nim.data.room.entity.MessageEntity
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitAudioMessage
import com.solvimex.im.nim.message.IMKitC2CGiftMessage
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitClickTipsMessage
import com.solvimex.im.nim.message.IMKitCustomMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersFlowUpdateMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersWaitPeopleUpdateMessage
import com.solvimex.im.nim.message.IMKitEnteerRoomInvitedMessage
import com.solvimex.im.nim.message.IMKitEventMessage
import com.solvimex.im.nim.message.IMKitExtensionMessage
import com.solvimex.im.nim.message.IMKitFIndBuudyOrderMessage
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitLinkMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitOrderInvitationMessage
import com.solvimex.im.nim.message.IMKitOrderInvitationSentTipMessage
import com.solvimex.im.nim.message.IMKitOrderMessage
import com.solvimex.im.nim.message.IMKitPartyGiftMessage
import com.solvimex.im.nim.message.IMKitRechargeInvitationMessage
import com.solvimex.im.nim.message.IMKitRoomEmotionMessage
import com.solvimex.im.nim.message.IMKitStickerMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage
import com.solvimex.im.nim.message.IMKitTextRoomWelcomeMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.IMKitUnknownMessage
import com.solvimex.im.nim.message.IMKitViolationMessage
import com.solvimex.im.nim.message.IMKitXiangQinMessage
import com.solvimex.im.nim.message.IMKitXiangQinTipsMessage
import com.solvimex.im.nim.message.IMPotentialUserMessage
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.IMMessageType

fun IMKitMessage.convertEntity(): MessageEntity {

    var extrasType: String? = null
    var extras: String? = null
    var mediaUrl: String? = null
    var mediaThumb: String? = null
    var mediaDuration: Long? = null
    var mediaWidth: Int? = null
    var mediaHeight: Int? = null

    when (this) {
        is IMKitMediaMessage -> {
            //说明是媒体消息
            mediaUrl = srcUrl
            mediaThumb = thumbUrl
            mediaWidth = width
            mediaHeight = height
            if (this is IMKitAudioMessage) {
                mediaDuration = this.duration;
            }
            if (this is IMKitStickerMessage) {
                extras = this.data?.toJSONString();
            }

        }

        is IMKitExtensionMessage -> {
            extrasType = getExtType()
            extras = newestExtText
        }

        is IMKitSysMessage -> {
            extrasType = action
            extras = extra.toJSONString()
        }

        is IMPotentialUserMessage -> {
            extras = extra.toJSONString()
        }
    }
    val compatContent = this.generateCompatContent();

    return MessageEntity(
        messageId, conversationId, type,
        compatContent, sender, receiver,
        sendTs, receiveTimestamp, states,
        direct, anchor, getExtPropsText(), "",
        mediaUrl, mediaThumb, mediaDuration,
        mediaWidth, mediaHeight,
        extras, extrasType
    )
}

/**
 * 将会话对象转成会话数据库实体
 */
fun com.solvimex.im.nim.message.IMConversation.convertEntity(): ConversationEntity {

    return ConversationEntity(
        conversationId,
        sessionId.neteaseImId,
        sessionId.selfImId,
        states,
        createTime,
        updateTime,
        previewContent,
        readMsgId,
        type.value,
        unReadCount,
        mapSceneFromText(sceneFrom),
        draftUnsent,
        extrasText
    );
}

/**
 * 根据会话数据库实体转成会话对象
 */
fun com.solvimex.im.nim.data.room.entity.ConversationEntity.convertModel(): IMConversation {
    val conv =
        IMConversation(
            conversationId,
            IMSessionID(neteaseImId.defaultValue(), selfImId.defaultValue()),
            if (mapSceneFromInt(this.convFrom) == 8){ ConversationType.ROOM }else{ ConversationType.typeOfValue(this.type) }
        )
    conv.states = states.defaultValue()
    conv.createTime = createTime.defaultValue()
    conv.updateTime = updateTime.defaultValue()
    conv.sceneFrom = mapSceneFromInt(convFrom)
    conv.readMsgId = readMsgId
    conv.previewContent = previewContent
    conv.draftUnsent = draft
    conv.unReadCount = unReadCount.defaultValue()
    //扩展属性字段
    conv.extrasMap =
        toEntity(extra, ArrayMap::class.java)

    return conv
}

/**
 * 判断消息是否可以作为会话的最后一条消息
 */
fun canToLastMessage(imConversation: IMConversation, message: IMKitMessage?): Boolean {
    if (message == null || message.conversationId != imConversation.conversationId) {
        return false
    }
    val lastMessage = imConversation.lastMessage ?: return true
    return message.sendTs > lastMessage.sendTs ||
        message.sendTs == lastMessage.sendTs && message.messageId >= lastMessage.messageId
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

/**
 * 根据会话ID创建一个会话实体
 */
fun generateConversationEntity(conversationId: String): ConversationEntity {
    return ConversationEntity(conversationId)
}

/**
 * 根据消息ID创建消息实体
 */
fun generateMessageEntity(messageId: String): MessageEntity {
    return MessageEntity(messageId)
}

/**
 * 根据会话ID和消息ID生成消息实体
 */
fun generateMessage(conversationId: String, messageId: String): IMKitMessage {
    return IMKitTextMessage(conversationId).apply {
        this.messageId = messageId
    }
}

private const val MAX_P2P_DIAGNOSTIC_KEYS = 100

private val reportedP2PDiagnosticKeys = linkedSetOf<String>()

private fun JSONObject.businessParticipantUid(key: String): String? {
    val raw = get(key) ?: return null
    val uid = when (raw) {
        is JSONObject -> raw.getString("uid")
        is Map<*, *> -> raw["uid"]?.toString()
        else -> raw.toString()
    }
    return uid?.takeIf { it.isNotBlank() }
}

private fun postP2PDiagnosticOnce(
    stage: String,
    key: String,
    result: String,
    attributes: Map<String, String>
) {
    synchronized(reportedP2PDiagnosticKeys) {
        val marker = "$stage:$key"
        if (!reportedP2PDiagnosticKeys.add(marker)) return
        if (reportedP2PDiagnosticKeys.size > MAX_P2P_DIAGNOSTIC_KEYS) {
            reportedP2PDiagnosticKeys.iterator().also { iterator ->
                if (iterator.hasNext()) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
    }
    IMAccountDataDiagnostics.report(stage, result, attributes)
}

/**
 * 判断消息是否为临时消息
 */
fun isTransient(message: IMKitMessage): Boolean {
    val msgEffectHelper = IMCoreKitManager.instance.getMsgEffectHelper()
    return if (msgEffectHelper.onOverrideTransient(message)) {
        msgEffectHelper.isTransient(message)
    } else {
        message.isTransient()
    }
}

/**
 * 将场景来源文本转成场景值，为空时返回 -1
 */
fun mapSceneFromInt(sceneFrom: String?): Int {
    if (sceneFrom.isNullOrEmpty()) {
        return -1
    }
    return IMCoreKitManager.instance.getMsgEffectHelper().convertSceneFromInt(sceneFrom)
}

/**
 * 将场景值转成场景来源文本，无效值返回空串
 */
fun mapSceneFromText(sceneFrom: Int): String {
    if (sceneFrom <= -1) {
        return ""
    }
    return IMCoreKitManager.instance.getMsgEffectHelper().convertSceneFromText(sceneFrom).defaultValue()
}

/**
 * 解析消息
 */
fun parseMessage(
    allowSystem: Boolean,
    sendTs: Long,
    data: String?,
    chatType: Int,
    msgType: String? = "",
    sendId: String?,
    receiverId: String?,
    msgId: String?
): IMKitMessage? {


    if (TextUtils.isEmpty(data?.trim())) {
        return null
    }

    val dataBean = JSON.parseObject(data)
    var content = dataBean.get("data")
    if (content !is JSONObject) return null
    val type = if (msgType.isNullOrEmpty()) dataBean.getString("type") ?: "" else msgType
    val normalizedN7Data =
        if (type == "199") normalizeN7MessageData(content) else null
    val conversation =
        dataBean.getString("conversation").defaultValue().let {
            if (!TextUtils.isEmpty(it)) {
                it
            } else {
                if (dataBean.containsKey("conversationId")) {
                    dataBean.getString("conversationId").defaultValue()
                } else {
                    it
                }
            }
        }

    val message = if (IMMessageType.isSupportType(type)) {
        when (type) {
            "sharePotentialUser" -> {
                IMPotentialUserMessage(conversation).apply {
                    extra = content
                }
            }
            "sticker" -> {
                IMKitStickerMessage(conversation).apply {
                    inflateMediaMessage(content, this)
                    this.data = content
                }
            }
            "system" -> {
                val action = content.getString("action").defaultValue()
                val allowList = arrayOf("couple", "voiceMatch", "coupleFail", "voiceInvite", "coupleContinue")
                if (allowSystem || action in allowList) {
                    val message = IMKitSysMessage(conversation)
                    message.action = action
                    val extraJson = content.getJSONObject("extra")
                    if (extraJson != null) {
                        message.extra = extraJson
                    }
                    message
                } else {
                    null
                }
            }
            "extension", "110", "301" -> {
                inflateExtensionMessage(content, conversation)
            }
            "-1" -> {
                IMKitUnknownMessage(conversation)
            }
            "101" -> {
                //内容我们直接存json格式不需要要转
                IMKitTextMessage(conversation)
            }
            "102" -> {
                IMKitAudioMessage(conversation).apply {
                    inflateMediaMessage(content, this)
                    duration = content.getLongValue("duration")
                }
            }
            "103" -> {
                IMKitImageMessage(conversation).apply {
                    inflateMediaImageMessage(content, this)
                }
            }
            "104" -> {
                IMKitTextRoomShareMessage(conversation).apply {
                    room = dataBean.getJSONObject("room")
                }
            }
            "105" -> {
                IMKitTextRoomWelcomeMessage(conversation)
            }
            "107" -> {
                IMKitRoomEmotionMessage(conversation)
            }
            "108" -> {
                IMKitTextDanMuMessage(conversation)
            }
            "111" -> {
                //图文
                IMKitLinkMessage(conversation).apply {
                    this.shareContent = content.getString("share").defaultValue()
                }
            }
            "150" -> {
                IMKitRechargeInvitationMessage(conversation)
            }
            "151" -> {
                IMKitEnteerRoomInvitedMessage(conversation).apply {
                    room = dataBean.getJSONObject("room")
                }
            }
            "152" -> {
                IMKitClickTipsMessage(conversation)
            }
            "161" -> {
                IMKitOrderInvitationSentTipMessage(conversation)
            }
            "199" -> {
                IMKitLogMessage(conversation)
            }
            "219" -> {
                IMKitDistributionOrdersWaitPeopleUpdateMessage(conversation).apply {
                    this.order = dataBean
                }
            }
            "220" -> {
                IMKitDistributionOrdersFlowUpdateMessage(conversation).apply {
                    this.order = dataBean
                }
            }
            "221" -> {
                IMKitDistributionOrdersMessage(conversation).apply {
                    this.order = dataBean
                }
            }
            "302" -> {
                IMKitOrderMessage(conversation).apply {
                    this.order = content
                }
            }
            "303" -> {
                IMKitTextSayHelloMessage(conversation)
            }
            "304" -> {
                IMKitTextOrderSayHelloMessage(conversation)
            }
            "305" -> {
                IMKitViolationMessage(conversation)
            }
            "306" -> {
                IMKitFIndBuudyOrderMessage(conversation).apply {
                    this.order = dataBean.getJSONObject("order")
                    this.action = dataBean.getString("action")
                    this.duration = dataBean.getInteger("duration")
                }
            }
            "307" -> {
                // 状态为 5 且归属其他账号的订单邀请不生成消息
                val ordersInfo = content.getJSONObject("ordersInfo")
                val ownerUid = ordersInfo?.getString("uid")
                val account = IMCoreKitManager.instance.getIMContext()?.account ?: ""
                if (ordersInfo != null && ordersInfo.getIntValue("status") == 5 &&
                    !ownerUid.isNullOrBlank() && account.isNotBlank() && ownerUid != account
                ) {
                    null
                } else {
                    IMKitOrderInvitationMessage(conversation)
                }
            }
            "310" -> {
                IMKitC2CRelationshipMessage(conversation).apply {
                    if (dataBean.containsKey("data")) {
                        setupWithJsonObject(dataBean.getJSONObject("data"))
                    }
                }
            }
            "311" -> {
                IMKitC2CTerminateRelationshipMessage(conversation).apply {
                    if (dataBean.containsKey("data")) {
                        setupWithJsonObject(dataBean.getJSONObject("data"))
                    }
                }
            }
            else -> {
                // 支持但未单独处理的类型按文本消息解析
                IMKitTextMessage(conversation)
            }
        }
    } else {
        IMKitCustomMessage(type, conversation)
    } ?: return null
    val version = dataBean.getIntValue("v").coerceAtLeast(1)
    message.setProtocolVersion(version)
    if (dataBean.getString("msgId").isNullOrEmpty()) {
        message.messageId = msgId.toString()
    } else {
        message.messageId = dataBean.getString("msgId").defaultValue()
    }
    if (!dataBean.getString("roomId").isNullOrEmpty()) {
        message.roomId = dataBean.getString("roomId").defaultValue()
    }

    if (TextUtils.isEmpty(sendId)) {
        message.sender = dataBean.getString("senderId").defaultValue()
    } else {
        message.sender = sendId ?: ""
    }

    if (TextUtils.isEmpty(receiverId)) {
        message.receiver = dataBean.getString("receiverId").defaultValue()
    } else {
        message.receiver = receiverId ?: ""
    }

    if (type == IMMessageType.FRIEND_APPLY) {
        content.getString("from")?.takeIf { it.isNotBlank() }?.let {
            message.sender = it
        }
        content.getString("to")?.takeIf { it.isNotBlank() }?.let {
            message.receiver = it
        }
    }
    if (type == "310" ||
        type == "311"
    ) {
        content.businessParticipantUid("from")?.let { message.sender = it }
        content.businessParticipantUid("to")?.let { message.receiver = it }
    }
    if (type == IMMessageType.ORDER) {
        val userInfo = content.getJSONObject("userInfo")
        val peerUid = userInfo?.getString("uid")
        if (!peerUid.isNullOrBlank()) {
            message.sender = peerUid
        }
        val selfUid = IMCoreKitManager.instance.getIMContext()?.account
        if (!selfUid.isNullOrBlank()) {
            message.receiver = selfUid
        }
    }
    if (type == IMMessageType.ORDER_INVITATION && !content.containsKey("content")) {
        val raw = dataBean.getString("content")
        if (!raw.isNullOrBlank()) {
            content.put("content", raw)
        }
    }

    val contentText = normalizedN7Data?.toJSONString() ?: content.toString()
    message.content = contentText
    if (message is IMKitTextRoomShareMessage) {
        message.content = message.room?.toString() ?: JSONObject().toString()
    }
    if (message is IMKitEnteerRoomInvitedMessage) {
        message.content = message.room?.toString() ?: JSONObject().toString()
    }


    if (message is IMKitTextSayHelloMessage) {
        message.showText = dataBean.getString("showText")
        message.TTL = dataBean.getIntValue("TTL")
    }
    if (message is IMKitTextOrderSayHelloMessage) {
        message.showText = dataBean.getString("showText")
        message.TTL = dataBean.getIntValue("TTL")
        message.buddy = dataBean.getJSONObject("buddy")
    }
    message.user = dataBean.getJSONObject("user")
    message.remindUser = dataBean.getJSONObject("remindUser")
    message.type = type

    if (dataBean.getString("conversationId") != null) {
        message.conversationId = dataBean.getString("conversationId").defaultValue()
    }
    message.sceneFrom = if (!dataBean.containsKey("convFrom")) {
        -1
    } else {
        dataBean.getIntValue("convFrom")
    }
    message.anchor = dataBean.getString("anchor")
    if (dataBean.getBooleanValue("transient")) {
        message.addFlags(IMKitMessage.FLAG_MSG_TRANSIENT)
    }
    val myAccount = IMCoreKitManager.instance.getIMContext()?.account
    message.direct = if (message.sender == myAccount) {
        1
    } else {
        2
    }
    message.receiveTimestamp = getRealTimestamp()

    // sendTs 使用外部传入的值覆盖
    message.sendTs = sendTs
    if (version >= 3) {
        message.setExtPropsText(dataBean.getJSONObject("extras"))
    }
    message.chatType = chatType

    return message
}

/**
 * 解析自定义消息(扩展类型)
 * @param data 数据JsonObject对象
 * @param conversationId 消息的会话id
 */
private fun inflateExtensionMessage(data: JSONObject, conversationId: String): IMKitMessage {
    val extType = data.getString("extType")
    val extraJson = data.getJSONObject("extras")
    val message = when (extType) {
        "dial" -> {
            IMKitDialMessage(conversationId).apply {
                this.voiceId = extraJson?.getString("voiceId").defaultValue()
                this.action = extraJson?.getString("action").defaultValue()
                this.rtcFlag = extraJson?.getString("rtc_im_key").defaultValue()
                if (this.action == "call") {
                    this.userName = extraJson?.getString("name").defaultValue()
                    this.userAvatar = extraJson?.getString("avatar").defaultValue()
                }
            }
        }
        "gift" -> {
            IMKitGiftMessage(conversationId).apply {
                this.giftMsgBean =
                    toEntity(extraJson.toJSONString(), IMKitGiftMessage.GiftMsgBean::class.java)
            }
        }
        "301" -> {
            IMKitC2CGiftMessage(conversationId).apply {
                this.gift =
                    extraJson.toJSONString().let { toEntity(it, IMKitC2CGiftMessage.GiftMsgBean::class.java) }
            }
        }
        "event" -> {
            IMKitEventMessage(conversationId).apply {
                this.action = extraJson?.getString("action").defaultValue()
                extraJson?.getJSONObject("details")?.let {
                    this.details = it
                }
            }
        }
        "party_gift" -> {
            IMKitPartyGiftMessage(conversationId).apply {
                this.setupWithJsonObject(extraJson)
            }
        }
        "heart_voice_dail" -> {
            IMKitDialMessage(conversationId, "heart_voice_dail").apply {
                this.voiceId = extraJson?.getString("voiceId").defaultValue()
                this.action = extraJson?.getString("action").defaultValue()
                this.rtcFlag = extraJson?.getString("rtc_im_key").defaultValue()
                this.linkedId = extraJson?.getString("linkedId").defaultValue()
                this.voiceType = extraJson?.getIntValue("type").defaultValue()
                if (this.action == "heart_call") {
                    this.userName = extraJson?.getString("name").defaultValue()
                    this.userAvatar = extraJson?.getString("avatar").defaultValue()
                    this.chooseTips = extraJson?.getString("tips").defaultValue()
                }
            }
        }
        else -> {
            IMKitExtensionMessage(conversationId, extType.defaultValue())
        }
    }.apply {
        setExtText(extraJson?.toJSONString().defaultValue())
    }
    return message
}

/**
 * 解析媒体文件
 * @param data JsonObject对象
 * @param message 媒体消息
 */
private fun inflateMediaMessage(data: JSONObject, message: IMKitMediaMessage) {
    message.width = data.getIntValue("width")
    message.height = data.getIntValue("height")
    message.srcUrl = data.getString("url").defaultValue()
    message.thumbUrl = data.getString("thumb").defaultValue()
}

/**
 * 解析媒体文件
 * @param data JsonObject对象
 * @param message 媒体消息
 */
private fun inflateMediaImageMessage(data: JSONObject, message: IMKitImageMessage) {
    message.width = data.getIntValue("width")
    message.height = data.getIntValue("height")
    message.srcUrl = data.getString("mediaUrl").defaultValue()
    message.thumbUrl = data.getString("thumb").defaultValue()
}

/**
 * 将消息数据库实体转成消息对象
 */
fun MessageEntity.convertModel(): IMKitMessage {
    val type = msgType.defaultValue()
    val convId = conversationId.defaultValue()
    val message: IMKitMessage = if (IMMessageType.isSupportType(type)) {
        when (type) {
            "sharePotentialUser" -> {
                IMPotentialUserMessage(convId).apply {
                    JSON.parseObject(this@convertModel.extras)?.let { extra = it }
                }
            }
            "sticker" -> {
                IMKitStickerMessage(convId).apply {
                    this@convertModel.parseMediaMessage(this)
                    JSON.parseObject(this@convertModel.extras)?.let { this.data = it }
                }
            }
            "system" -> {
                IMKitSysMessage(convId).apply {
                    action = this@convertModel.extrasType.defaultValue()
                    JSON.parseObject(this@convertModel.extras)?.let { extra = it }
                }
            }
            "extension" -> {
                parseExtensionMessage(convId)
            }
            "111" -> {
                IMKitLinkMessage(convId).apply {
                    this.shareContent = this@convertModel.content.defaultValue()
                }
            }
            "161" -> {
                IMKitOrderInvitationSentTipMessage(convId)
            }
            "199" -> {
                IMKitLogMessage(convId)
            }
            "221" -> {
                IMKitDistributionOrdersMessage(convId)
            }
            "307" -> {
                IMKitOrderInvitationMessage(convId)
            }
            "101" -> {
                IMKitTextMessage(convId)
            }
            "102" -> {
                IMKitAudioMessage(convId).apply {
                    this@convertModel.parseMediaMessage(this)
                    duration = this@convertModel.mediaLength.defaultValue()
                }
            }
            "103" -> {
                IMKitImageMessage(convId).apply {
                    this@convertModel.parseMediaMessage(this)
                }
            }
            "104" -> {
                IMKitTextRoomShareMessage(convId)
            }
            "105" -> {
                IMKitTextRoomWelcomeMessage(convId)
            }
            "107" -> {
                IMKitRoomEmotionMessage(convId)
            }
            "108" -> {
                IMKitTextDanMuMessage(convId)
            }
            "150" -> {
                IMKitRechargeInvitationMessage(convId)
            }
            "151" -> {
                IMKitEnteerRoomInvitedMessage(convId)
            }
            "152" -> {
                IMKitClickTipsMessage(convId)
            }
            "303" -> {
                IMKitTextSayHelloMessage(convId)
            }
            "304" -> {
                IMKitTextOrderSayHelloMessage(convId)
            }
            "305" -> {
                IMKitViolationMessage(convId)
            }
            "310" -> {
                IMKitC2CRelationshipMessage(convId).apply {
                    JSON.parseObject(this@convertModel.extras)?.let { setupWithJsonObject(it) }
                }
            }
            "311" -> {
                IMKitC2CTerminateRelationshipMessage(convId).apply {
                    JSON.parseObject(this@convertModel.extras)?.let { setupWithJsonObject(it) }
                }
            }
            "312", "313" -> {
                IMKitC2CTerminateRelationshipMessage(convId)
            }
            "314" -> {
                IMKitXiangQinMessage(convId)
            }
            "315" -> {
                IMKitXiangQinTipsMessage(convId)
            }
            // 其他有不能识别的消息
            else -> {
                IMKitUnknownMessage(convId)
            }
        }
    } else {
        IMKitCustomMessage(type, convId)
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

/**
 * 将媒体信息解析到message中
 * @param message 媒体IMMessage
 */
private fun com.solvimex.im.nim.data.room.entity.MessageEntity.parseMediaMessage(message: IMKitMediaMessage) {
    message.srcUrl = this.mediaUrl.defaultValue()
    message.thumbUrl = this.mediaThumb.defaultValue()
    message.width = this.mediaWidth.defaultValue()
    message.height = this.mediaHeight.defaultValue()
}

/**
 * 将数据库实体解析为扩展消息
 */
private fun com.solvimex.im.nim.data.room.entity.MessageEntity.parseExtensionMessage(conversationId: String): IMKitMessage {
    val message: IMKitMessage
    val extraJson = JSON.parseObject(this.extras)
    when (extrasType) {
        "gift", "110" -> {
            message = IMKitGiftMessage(conversationId).apply {
                if (!this@parseExtensionMessage.extras.isNullOrEmpty()) {
                    this.giftMsgBean = toEntity(this@parseExtensionMessage.extras, IMKitGiftMessage.GiftMsgBean::class.java)
                }
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
        "301" -> {
            message = IMKitC2CGiftMessage(conversationId).apply {
                if (!this@parseExtensionMessage.extras.isNullOrEmpty()) {
                    this.gift = toEntity(this@parseExtensionMessage.extras, IMKitC2CGiftMessage.GiftMsgBean::class.java)
                }
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
        "event" -> {
            message = IMKitEventMessage(conversationId).apply {
                this.action = extraJson?.getString("action").defaultValue()
                extraJson?.getJSONObject("details")?.let {
                    this.details = it
                }
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
        "dial", "heart_voice_dail" -> {
            message = (if (extrasType == "heart_voice_dail") IMKitDialMessage(conversationId, "heart_voice_dail") else IMKitDialMessage(conversationId)).apply {
                this.voiceId = extraJson?.getString("voiceId").defaultValue()
                this.action = extraJson?.getString("action").defaultValue()
                this.userName = extraJson?.getString("name").defaultValue()
                this.userAvatar = extraJson?.getString("avatar").defaultValue()
                this.voiceDuration = extraJson?.getString("time").defaultValue()
                this.rtcFlag = extraJson?.getString("rtc_im_key").defaultValue()
                this.chooseTips = extraJson?.getString("tips").defaultValue()
                this.voiceType =  extraJson?.getIntValue("type").defaultValue()
                this.linkedId = extraJson?.getString("linkedId").defaultValue()
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
        "party_gift" -> {
            message = IMKitPartyGiftMessage(conversationId).apply {
                this.setupWithJsonObject(extraJson)
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
        else -> {
            message = IMKitExtensionMessage(conversationId, this.extrasType.defaultValue()).apply {
                this.setExtText(this@parseExtensionMessage.extras.defaultValue())
            }
        }
    }

    return message
}

/**
 * 判断消息是否为群聊消息
 */
fun isGroupMessage(message: IMKitMessage): Boolean {
    return IMCoreKitManager.instance.getMsgEffectHelper().isGroupMessage(message)
}


/**
 * 消息是否为自己发送
 */
fun msgIsSelfSend(message: IMKitMessage): Boolean {
    return IMCoreKitManager.instance.getMsgEffectHelper().msgIsSelfSend(message)
}

/**
 * 返回可用于会话预览的消息
 * 当前消息不能更新预览时，从最新的历史消息中查找
 */
@WorkerThread
fun previewContentFromMessage(message: IMKitMessage?): IMKitMessage? {
    message?.let {
        if (IMCoreKitManager.instance.getMsgEffectHelper().canUpdateConversationPreview(it)) {
            return message
        }
        return getLastPreviewMessage(it.conversationId, 0L)
    }
    return null
}

private fun getLastPreviewMessage(conversationId: String, anchorTime: Long): IMKitMessage? {
    val anchor = anchorTime
    val limit = 5

    val messages = IMCoreKitManager.instance.getIMDataManager()?.getHistoryMessagesBlock(
        conversationId, anchor, limit, SortDirection.SORT_DESC, false
    ) ?: emptyList()

    if (messages.isEmpty()) {
        return null
    }

    // 找到第一个能更新会话预览的消息
    var message: IMKitMessage? = null
    for (m in messages) {
        if (IMCoreKitManager.instance.getMsgEffectHelper().canUpdateConversationPreview(m)) {
            message = m
            break
        }
    }

    var resultMessage = message

    // 如果没找到合适的消息且获取到了更多消息（limit个），递归查找
    if (resultMessage == null && messages.size >= limit) {
        resultMessage = getLastPreviewMessage(conversationId, messages.last().sendTs)
    }

    return resultMessage
}

fun isDialBefore(src: IMKitDialMessage, another: IMKitDialMessage): Boolean {
    val f1 = IMKitDialMessage.dialLifecycleStage(src.action)
    val f2 = IMKitDialMessage.dialLifecycleStage(another.action)
    return f1 < f2
}

fun updateConversation(
    conversationId: String,
    updateSessionId: String? = null,
    receiverMessages: List<IMKitMessage>? = null,
    from: IMChannelEnum? = null,
    conversationType: ConversationType? = null,
    dataManagerOverride: IMDataManager? = null,
    isContextCurrent: (() -> Boolean)? = null,
    expectedAccount: String? = null,
    onComplete: ((Boolean) -> Unit)? = null
) {
    // 根据消息的场景来源推断会话类型
    fun IMKitMessage?.toConversationType(): ConversationType {
        if (this == null) return ConversationType.P2P
        return when {
            sceneFrom == 1 || sceneFrom == 13 -> ConversationType.P2P
            sceneFrom == 11 -> ConversationType.P2P
            sceneFrom == 8 -> ConversationType.ROOM
            isGroupMessage(this) -> ConversationType.TEAM
            else -> ConversationType.ALL
        }
    }

    val dataManager = dataManagerOverride ?: IMCoreKitManager.instance.getIMDataManager()
    val dispatcher = IMCoreKitManager.instance.getIMEventDispatcher()
    val lastMessage = receiverMessages?.maxWithOrNull(compareBy(IMKitMessage::sendTs, IMKitMessage::messageId))
    if (dataManager == null) {
        onComplete?.invoke(false)
        return
    }
    dataManager.mutateConversation(conversationId, { current ->
        if (isContextCurrent != null && !isContextCurrent()) return@mutateConversation null
        if (current == null && updateSessionId == null) return@mutateConversation null
        val sessionId = updateSessionId?.let {
            when (from) {
                IMChannelEnum.NETEASE -> IMSessionID(it, "")
                IMChannelEnum.SELFNIM -> IMSessionID("", it)
                else -> IMSessionID("", "")
            }
        }
        val requireAccountOwnedP2P =
            from == IMChannelEnum.SELFNIM &&
            conversationType == ConversationType.P2P &&
            expectedAccount != null
        val accountOwnedRoute = when {
            requireAccountOwnedP2P && sessionId != null && lastMessage != null ->
                IMAccountMessagePolicy.p2pMessageMatches(
                    expectedAccount.orEmpty(),
                    sessionId.selfImId,
                    lastMessage.sender,
                    lastMessage.receiver
                )
            requireAccountOwnedP2P -> false
            else -> true
        }
        if (!accountOwnedRoute) {
            postP2PDiagnosticOnce(
                stage = "会话写入归属校验",
                key = "${expectedAccount.orEmpty()}:$conversationId:${lastMessage?.messageId.orEmpty()}",
                result = "消息参与方不一致，已拒绝写入会话",
                attributes = mapOf(
                    "expected_account" to expectedAccount.orEmpty(),
                    "conversation_id" to conversationId,
                    "incoming_peer" to sessionId?.selfImId.orEmpty(),
                    "message_sender" to lastMessage?.sender.orEmpty(),
                    "message_receiver" to lastMessage?.receiver.orEmpty(),
                    "message_id" to lastMessage?.messageId.orEmpty(),
                )
            )
        }
        val incomingSessionId = sessionId?.takeIf {
            accountOwnedRoute
        }
        val previousLastMessage = current?.lastMessage
        val conversation = if (current == null) {
            if (incomingSessionId == null) return@mutateConversation null
            val selectedLastMessage = lastMessage ?: if (conversationType != ConversationType.ROOM) null else dataManager.getRecentMessageBlock(conversationId)
            val type = conversationType ?: selectedLastMessage?.toConversationType() ?: ConversationType.P2P
            val conv = IMConversation(conversationId, incomingSessionId, type)
            val sceneFrom = selectedLastMessage?.sceneFrom ?: -1
            if (conv.sceneFrom == -1 && sceneFrom != -1) {
                conv.sceneFrom = sceneFrom
            }
            conv.lastMessage = selectedLastMessage
            val messageCreateTime = selectedLastMessage?.getUpdateTime()?.takeIf { it > 0L }
            conv.createTime = messageCreateTime ?: getRealTimestamp()
            conv.updateTime = messageCreateTime ?: conv.createTime
            conv
        } else {
            val newestLastMessage = lastMessage
            val typeToCheck = conversationType
            val expectedPeerAccountId = expectedAccount
            val storedPeerId = current.sessionId.selfImId
            val effectiveLastMessage = newestLastMessage?.takeIf { message ->
                if (!requireAccountOwnedP2P || (storedPeerId.isEmpty() && accountOwnedRoute)) {
                    true
                } else {
                    IMAccountMessagePolicy.p2pMessageMatches(
                        expectedPeerAccountId.orEmpty(),
                        storedPeerId,
                        message.sender,
                        message.receiver
                    )
                }
            }
            val current_lastMessage = current.lastMessage
            val selectedLastMessage = current_lastMessage?.takeIf { candidate ->
                effectiveLastMessage == null ||
                    candidate.sendTs > effectiveLastMessage.sendTs ||
                    candidate.sendTs == effectiveLastMessage.sendTs &&
                    candidate.messageId >= effectiveLastMessage.messageId
            } ?: effectiveLastMessage
            if (incomingSessionId != null) {
                val existingSelfId = current.sessionId.selfImId
                val incomingSelfId = incomingSessionId.selfImId
                when {
                    existingSelfId.isEmpty() -> current.sessionId = incomingSessionId
                    requireAccountOwnedP2P && existingSelfId != incomingSelfId -> {
                        postP2PDiagnosticOnce(
                            stage = "会话路由冲突校验",
                            key = "${expectedAccount.orEmpty()}:$conversationId:$existingSelfId:$incomingSelfId",
                            result = "聊天对象不一致，已保持原会话路由",
                            attributes = mapOf(
                                "expected_account" to expectedAccount.orEmpty(),
                                "conversation_id" to conversationId,
                                "stored_peer" to existingSelfId,
                                "message_peer" to incomingSelfId,
                                "message_sender" to newestLastMessage?.sender.orEmpty(),
                                "message_receiver" to newestLastMessage?.receiver.orEmpty(),
                                "message_id" to newestLastMessage?.messageId.orEmpty(),
                            )
                        )
                    }
                }
            }
            if (typeToCheck != null) {
                current.type = typeToCheck
            } else if (current.type == ConversationType.UNKNOWN && selectedLastMessage != null) {
                current.type = selectedLastMessage.toConversationType()
            }
            current.lastMessage = selectedLastMessage
            current.updateTime = current.lastMessage?.getUpdateTime() ?: getRealTimestamp()
            current
        }
        conversation.apply {
            if (IMCoreKitManager.instance.getMsgEffectHelper().conversationNeedUpdatePreview(this)) {
                //当前消息需要刷新会话
                val last = this.lastMessage?: null
                //当前消息类型不需要更新会话
                if (last?.type in listOf(
                        "221",
                        "220",
                        "219",
                    )) {
                    return@mutateConversation null
                }
                if (receiverMessages != null && conversation.type == ConversationType.P2P) {
                    dataManager.syncIncomingPreviewAndUnreadBlock(conversation, current == null, previousLastMessage)
                } else if (IMCoreKitManager.instance.getOptions()?.accurateCount != true && this.readMsgId != "migrate"){
                    if (last == null) {
                        this.unReadCount = 0
                        this.previewMessage = null
                        this.readMsgId = ""
                    } else {
                        this.previewMessage = previewContentFromMessage(last)
                        val incomingUnreadMessages = (receiverMessages ?: emptyList())
                            .filterNot { msgIsSelfSend(it) }
                            .filterNot { MessageIdCache.checkAndAdd(it.messageId) }
                        this.unReadCount += incomingUnreadMessages.size
                    }
                } else {
                    dataManager.syncPreviewAndUnreadBlock(this)
                }
            }
        }
    }, SchedulerCallback(getReceiverSingleScheduler(), { conversation ->
        val contextStale = isContextCurrent?.invoke() == false
        if (contextStale) {
            if (ConversationPipelineLog.enabled) {
                ConversationPipelineLog.warn(
                    "DROP_STALE_AFTER_PERSIST",
                    conversationId,
                    lastMessage?.messageId,
                    lastMessage?.type
                )
            }
            onComplete?.invoke(false)
            return@SchedulerCallback
        }
        if (conversation == null) {
            if (ConversationPipelineLog.enabled) {
                ConversationPipelineLog.warn(
                    "DROP_CONVERSATION_NOT_PERSISTED",
                    conversationId,
                    lastMessage?.messageId,
                    lastMessage?.type,
                    "receiverCount=${receiverMessages?.size ?: 0}"
                )
            }
        } else {
            if (ConversationPipelineLog.enabled) {
                ConversationPipelineLog.conversation(
                    "00_CONVERSATION_PERSISTED",
                    conversation,
                    "receiverCount=${receiverMessages?.size ?: 0}"
                )
            }
            dispatcher?.dispatchConversationChange(conversation)
        }
        onComplete?.invoke(conversation != null)
    }))
}

/**
 * 打包成可发送的消息json字符串
 * 将IMKitMessage转成 IMMessage的消息文本的json内容
 */
fun packingMsgJson(src: IMKitMessage): String {
    val message = JSONObject()
    message.put("v", 3)
    message.put("type", src.type)
    message.put("conversationId", src.conversationId)
    message.put("msgId", src.messageId)
    message.put("convFrom", src.sceneFrom)
    message.put("roomId", src.roomId)
    message.put("isGroup", isGroupMessage(src))
    message.put("sendTs", src.sendTs)
    message.put("triggerDSF", src.triggerDSF)
    src.getExtPropsJSONObject()?.let {
        it.innerMap?.also {
            message.put("extras", it.toMap())
        }
    }
    val data = JSONObject()
    if (src.user != null) {
        message.put("user", src.user)
    }
    if (src.remindUser != null) {
        message.put("remindUser", src.remindUser)
    }
    when (src) {
        is IMKitTextMessage, is IMKitTextDanMuMessage, is IMKitTextSayHelloMessage,
        is IMKitTextRoomWelcomeMessage, is IMKitClickTipsMessage -> {
            data.put("text", src.content)
            // 欢迎语标记
            src.isWelcome?.also {
                data.put("isWelcome",it)
            }
        }

        is IMKitLogMessage -> {
            data.put("text",src.content)
        }
        is IMKitRoomEmotionMessage -> {
            if (src.animationUrl!=null){
                data.put("animationUrl",src.animationUrl)
            }
            if (src.desc != null){
                data.put("desc",src.desc)
            }
            if (src.delay != null){
                data.put("delay",src.delay)
            }
        }
        is IMKitLinkMessage -> {
            data.put("share", src.shareContent)
        }
        is IMKitMediaMessage -> {
            if (TextUtils.equals("102", src.type)) {
                data.put("url", src.srcUrl)
                data.put("mediaUrl", src.srcUrl)
                data.put("duration", (src as IMKitAudioMessage).duration)
            }
            if (TextUtils.equals("103", src.type)) {
                data.put("mediaUrl", src.srcUrl)
                data.put("size", (src as IMKitImageMessage).size)
            }
        }
        is IMKitTextRoomShareMessage -> {
            //房间消息分享
            message.put("room", src.room)
        }
        is IMKitEnteerRoomInvitedMessage ->{
            message.put("room", src.room)
        }
        is IMKitExtensionMessage -> {
            data.put("extType", src.getExtType())
            val extrasJSON = JSONObject()
            when (src.getExtType()) {
                "dial" -> {
                    extrasJSON.put("voiceId", (src as IMKitDialMessage).voiceId)
                    extrasJSON.put("action", src.action)
                    extrasJSON.put("rtc_im_key", src.rtcFlag)
                    if ("call" == src.action) {
                        extrasJSON.put("name", src.userName)
                        extrasJSON.put("avatar", src.userAvatar)
                    }
                }
                "gift" -> {
                    val giftMsgBean = (src as IMKitGiftMessage).giftMsgBean
                    giftMsgBean?.also {
                        extrasJSON.put("giftId", it.giftId)
                        extrasJSON.put("name", it.name)
                        extrasJSON.put("desc", it.desc)
                        extrasJSON.put("coverUrl", it.coverUrl)
                        extrasJSON.put("diamonds", it.diamonds)
                        extrasJSON.put("num", it.num)
                    }
                }
                "event" -> {
                    extrasJSON.put("action", (src as IMKitEventMessage).action)
                    extrasJSON.put("details", src.details)
                }
                "party_gift" -> {
                    extrasJSON.putAll((src as IMKitPartyGiftMessage).getExtraJsonObject())
                }
                "heart_voice_dail" -> {
                    extrasJSON.put("voiceId", (src as IMKitDialMessage).voiceId)
                    extrasJSON.put("action", src.action)
                    extrasJSON.put("rtc_im_key", src.rtcFlag)
                    extrasJSON.put("type", src.voiceType)
                    extrasJSON.put("linkedId", src.linkedId)
                    if ("heart_call" == src.action) {
                        extrasJSON.put("name", src.userName)
                        extrasJSON.put("avatar", src.userAvatar)
                        extrasJSON.put("tips", src.chooseTips)
                    }
                }
                else -> {
                    val eJson = JSON.parseObject(src.newestExtText)
                    if (eJson != null) {
                        extrasJSON.putAll(eJson)
                    }
                }
            }
            data.put("extras", extrasJSON)
        }

        else -> {
            //以上消息不需要可以不处理
        }
    }
    message.put("data", data)

    return message.toJSONString()
}

fun markRecallMessage(
    imDataManager: IMDataManager?,
    dispatcher: IEventDispatcher?,
    target: IMKitMessage,
    recallContent: String?,
    sensitive: String? = ""
){

    // 含敏感词时替换内容，否则标记为撤回
    if (!sensitive.isNullOrEmpty()) {
        val sensitiveExt = SensitiveRecallUtils()
        val newContet = sensitiveExt.replaceSensitiveWords(sensitive, target.content)
        target.content = newContet
    } else {
        target.fmtRecallContent(recallContent)
        target.addStateFlags(32)
    }

    imDataManager?.putMessage(target)
    dispatcher?.dispatchMsgStatusChange(target)

}

/**
 * 返回包含 z7 字段的 N7 消息数据，data 本身不含时尝试从 data.text 解析
 */
fun normalizeN7MessageData(data: JSONObject): JSONObject? {
    if (data.containsKey("z7")) return data

    val rawText = data.getString("text")
        ?.takeIf { it.length <= 24 * 1024 && it.contains("\"z7\"") }
        ?: return null

    return runCatching { JSON.parseObject(rawText) }
        .getOrNull()
        ?.takeIf { it.containsKey("z7") }
}
