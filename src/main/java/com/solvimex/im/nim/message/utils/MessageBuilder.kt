/*
 * Builds outgoing IMKit messages for a conversation id. Each factory constructs one concrete
 * message subtype, copies its arguments into that type's fields and then calls initSendMessage as
 * its last step before returning. initSendMessage fills in the sender account, a message id and a
 * send timestamp, but it fills the id and timestamp only when they are still unset, so values a
 * caller set earlier survive. createEmptyMessage is the one factory that skips this step. The
 * object keeps no state of its own: it reads the account from IMCoreKitManager and ids from
 * NimMessage's sequence generator.
 */
package com.solvimex.im.nim.message.utils

import android.net.Uri

import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.entity.Size
import com.solvimex.im.nim.message.IMKitAudioMessage
import com.solvimex.im.nim.message.IMKitCustomMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitEnteerRoomInvitedMessage
import com.solvimex.im.nim.message.IMKitEventMessage
import com.solvimex.im.nim.message.IMKitExtensionMessage
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitLinkMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitOrderInvitationMessage
import com.solvimex.im.nim.message.IMKitOrderInvitationSentTipMessage
import com.solvimex.im.nim.message.IMKitRechargeInvitationMessage
import com.solvimex.im.nim.message.IMKitRedPackageMessage
import com.solvimex.im.nim.message.IMKitRoomEmotionMessage
import com.solvimex.im.nim.message.IMKitStickerMessage
import com.solvimex.im.nim.message.IMKitSvericeTextTipsMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.IMKitTextMessage2
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage
import com.solvimex.im.nim.message.IMKitTextRoomWelcomeMessage
import com.solvimex.im.nim.message.IMKitTextTipsMessage
import com.solvimex.im.nim.message.IMKitVideoMessage
import com.solvimex.im.nim.utils.defaultValue
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nimlib.NimMessage

import java.util.UUID

import kotlin.DeprecationLevel

/**
 * 消息构造工具类
 */
object MessageBuilder {

    /**
     * 发送消息的时候 通用的赋值操作
     */
    private fun initSendMessage(message: IMKitMessage) {
        // Any exception thrown while reading the context is swallowed, so sender keeps its
        // previous value. A null context or null account instead sets sender to the empty string.
        try {
            message.sender = IMCoreKitManager.instance.getIMContext()?.account ?: ""
        } catch (e: Exception) {
        }
        // The id is generated only when it is empty, so an id assigned before this call is kept as
        // it is.
        if (message.messageId.isEmpty()) {
            // Uses NimMessage's sequence when it can be created. If that throws, it falls back to
            // a random UUID with the hyphens removed, which leaves 32 hex characters; for example
            // "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
            message.messageId = runCatching {
                NimMessage.createSequence()
            }.getOrElse { UUID.randomUUID().toString().replace("-", "") }
        }
        // Zero or a negative value counts as unset. A positive timestamp that is already present
        // is never replaced.
        if (message.sendTs <= 0L) {
            message.sendTs = getRealTimestamp()
        }
    }

    // region ========================= 生成发送消息 ========================================
    /**
     * 创建测试文本消息
     */
    fun createTestTextMessage(
        conversationId: String,
        text: String,
        source: String? = ""
    ): IMKitTextMessage2 {
        val message = IMKitTextMessage2(conversationId)
        message.content = text
        // This is the only factory here that adds a flag. It marks the test text as transient,
        // which createTextMessage does not do.
        message.addFlags(IMKitMessage.FLAG_MSG_TRANSIENT)

        initSendMessage(message)
        return message
    }

    /**
     * 创建文本消息
     */
    fun createTextMessage(
        conversationId: String,
        text: String,
        source: String? = ""
    ): IMKitTextMessage {
        val message = IMKitTextMessage(conversationId)
        message.content = text
        // Only the exact string "buddyHome" sets triggerDSF. Null, the default empty string and
        // any other source leave the constructor's value.
        if (source == "buddyHome") {
            message.triggerDSF = true
        }
        initSendMessage(message)
        return message
    }

    /**
     * 创建文本弹幕（聊天室）消息
     */
    fun createTextDanMuMessage(
        conversationId: String,
        text: String
    ): IMKitTextDanMuMessage {
        // Same pattern as createTextMessage, but with no source check and no flags.
        val message = IMKitTextDanMuMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建 声音派对房的 欢迎进房消息
     */
    fun createTextRoomWelcomeMessage(
        conversationId: String,
        text: String
    ): IMKitTextRoomWelcomeMessage {
        // The welcome text is stored as given; no formatting happens here.
        val message = IMKitTextRoomWelcomeMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建 分享房间消息
     */
    fun createTextRoomShareMessage(
        conversationId: String,
        text: String
    ): IMKitTextRoomShareMessage {
        val message = IMKitTextRoomShareMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建 Tips
     */
    fun createTextTipsMessage(
        conversationId: String,
        text: String
    ): IMKitTextTipsMessage {
        // Tips text is stored unchanged, like the other text-based factories.
        val message = IMKitTextTipsMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建 客服单Tips
     */
    fun createReceiveServiceTextMessage(
        conversationId: String,
        text: String
    ): IMKitSvericeTextTipsMessage {
        val message = IMKitSvericeTextTipsMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建 收到礼物消息
     */
    fun createGiftMessage(
        conversationId: String,
        gift: IMKitGiftMessage.GiftMsgBean
    ): IMKitGiftMessage {
        // The gift bean object is assigned as passed in; none of its fields are read or checked
        // here.
        val message = IMKitGiftMessage(conversationId)
        message.giftMsgBean = gift
        initSendMessage(message)
        return message
    }

    /**
     * 创建 扩展消息
     */
    fun createExtensionMessage(
        conversationId: String,
        extType: String
    ): IMKitExtensionMessage {
        // extType goes to the constructor, and no other field is set before the shared send
        // initialisation.
        val message = IMKitExtensionMessage(conversationId, extType)
        initSendMessage(message)
        return message
    }

    /**
     * 创建 空消息
     */
    fun createEmptyMessage(
        conversationId: String,
        messageId: String
    ): IMKitMessage {
        // Skips initSendMessage, so sender and sendTs stay at the constructor's defaults. The
        // supplied messageId is used exactly as passed, even when it is empty.
        val message = IMKitTextMessage(conversationId)
        message.messageId = messageId
        return message
    }

    /**
     * 创建普通自定义消息
     */
    fun createCustomMessage(
        type: String,
        conversationId: String
    ): IMKitCustomMessage {
        // Unlike most factories here, the constructor takes type first and conversationId second,
        // matching this method's parameter order.
        val message = IMKitCustomMessage(type, conversationId)

        initSendMessage(message)
        return message
    }

    fun createEventMessage(
        conversationId: String,
        action: String,
        json: JSONObject
    ): IMKitEventMessage {
        val message = IMKitEventMessage(conversationId)
        message.action = action
        // details keeps a reference to the caller's JSONObject, so later changes the caller makes
        // to that object show up in the message.
        message.details = json
        initSendMessage(message)
        return message
    }

    /**
     * 创建事件消息
     */
    fun createEventMessage(
        conversationId: String,
        action: String
    ): IMKitEventMessage {
        // This overload sets no details, which leave them at the constructor's default.
        val message = IMKitEventMessage(conversationId)
        message.action = action
        initSendMessage(message)
        return message
    }

    /**
     * 创建进入房间邀请
     */
    fun createEnteerRoomInvitedMessage(
        conversationId: String,
        text: String
    ): IMKitEnteerRoomInvitedMessage {
        val message = IMKitEnteerRoomInvitedMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建系统消息
     */
    fun createSysMessage(
        conversationId: String,
        action: String
    ): IMKitSysMessage {
        // A system message carries only an action string here; no content is set.
        val message = IMKitSysMessage(conversationId)
        message.action = action
        initSendMessage(message)
        return message
    }

    fun createLogMessage(
        conversationId: String,
        text: String
    ): IMKitLogMessage {
        // The log text goes into content, like the other text-based factories.
        val message = IMKitLogMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建语音消息
     * @deprecated 未来支持android 10，未完成
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "未来支持android 10，未完成")
    fun createAudioMessage(
        conversationId: String,
        uri: Uri,
        duration: Long
    ): IMKitAudioMessage {
        val message = IMKitAudioMessage(conversationId)

        initSendMessage(message)
        return message
    }

    /**
     * 创建语音消息
     * @param conversationId 此消息的 sessionId
     * @param localPath 文件的本地沙盒地址
     * @param duration 语音内容时长
     */
    fun createAudioMessage(
        conversationId: String,
        localPath: String,
        duration: Long
    ): IMKitAudioMessage {
        // The Uri overload above is marked DeprecationLevel.HIDDEN, so Kotlin calls with a String
        // path resolve to this overload.
        val message = IMKitAudioMessage(conversationId)
        // srcUrl holds a local file path here, while createImageMessage(url, Size) stores a URL in
        // the same field. The field carries whatever the caller passes.
        message.srcUrl = localPath
        // The duration is stored unchanged; this method neither checks it nor converts its unit.
        message.duration = duration

        initSendMessage(message)
        return message
    }

    /**
     * 创建视频消息 (暂时不支持发送视频)
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "暂不支持发送视频")
    fun createVideoMessage(
        conversationId: String
    ): IMKitVideoMessage {
        val message = IMKitVideoMessage(conversationId)

        initSendMessage(message)
        return message
    }

    /**
     * 创建贴图消息
     */
    fun createStickerMessage(
        conversationId: String,
        url: String,
        thumbUrl: String?
    ): IMKitStickerMessage {
        // This overload sets no width and no height, which keep the constructor's defaults.
        val message = IMKitStickerMessage(conversationId)
        message.srcUrl = url
        message.thumbUrl = thumbUrl.defaultValue()
        initSendMessage(message)
        return message
    }

    /**
     * 创建贴图消息
     */
    fun createStickerMessage(
        conversationId: String,
        url: String,
        thumbUrl: String?,
        width: Int,
        height: Int
    ): IMKitStickerMessage {
        // Width and height are copied without checks, so zero or negative sizes pass through.
        val message = IMKitStickerMessage(conversationId)
        message.srcUrl = url
        message.width = width
        message.height = height
        message.thumbUrl = thumbUrl.defaultValue()
        initSendMessage(message)
        return message
    }

    /**
     * 创建图片消息
     * @param conversationId 此消息的 sessionId
     * @param url 图片地址
     * @param imgSize 图片的尺寸
     */
    fun createImageMessage(
        conversationId: String,
        url: String,
        imgSize: Size
    ): IMKitImageMessage {
        // This overload assigns the Size object, whereas the path-based overloads set width and
        // height separately.
        val message = IMKitImageMessage(conversationId)
        message.srcUrl = url
        message.size = imgSize

        initSendMessage(message)
        return message
    }

    /**
     * 创建图片消息
     * @param conversationId 此消息的 sessionId
     * @param localPath 文件的本地沙盒地址
     * @param size 图片的尺寸
     */
    fun createImageMessage(
        conversationId: String,
        localPath: String,
        size: IntArray
    ): IMKitImageMessage {
        // Index 0 is the width and index 1 the height, so intArrayOf(1080, 720) gives width 1080
        // and height 720. An array shorter than two throws ArrayIndexOutOfBoundsException, and any
        // extra elements are ignored.
        return createImageMessage(conversationId, localPath, size[0], size[1])
    }

    /**
     * 创建图片消息
     * @param conversationId 此消息的 sessionId
     * @param localPath 文件的本地沙盒地址
     * @param imageWidth 图片的宽
     * @param imageHeight 图片的高
     */
    fun createImageMessage(
        conversationId: String,
        localPath: String,
        imageWidth: Int,
        imageHeight: Int
    ): IMKitImageMessage {
        // srcUrl holds the local path; the dimensions are copied as given.
        val message = IMKitImageMessage(conversationId)
        message.srcUrl = localPath
        message.width = imageWidth
        message.height = imageHeight

        initSendMessage(message)
        return message
    }

    /**
     * 创建图片消息
     * @param conversationId 此消息的 sessionId
     * @param uri 图片的本地沙盒 uri
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "未来支持android 10，未完成")
    fun createImageMessage(
        conversationId: String,
        uri: Uri
    ): IMKitImageMessage {
        val message = IMKitImageMessage(conversationId)

        initSendMessage(message)
        return message
    }

    /**
     * 创建红包消息
     */
    fun createRedPackageMessage(
        conversationId: String,
        text: String
    ): IMKitRedPackageMessage {
        // The red-package text is stored in content without being parsed.
        val message = IMKitRedPackageMessage(conversationId)
        message.content = text
        initSendMessage(message)
        return message
    }

    /**
     * 创建分享链接消息
     */
    fun createLinkMessage(
        conversationId: String,
        share: String
    ): IMKitLinkMessage {
        // The share string goes into shareContent rather than content.
        val message = IMKitLinkMessage(conversationId)
        message.shareContent = share
        initSendMessage(message)
        return message
    }

    /**
     * 创建 打电话消息。
     */
    fun createDialMessage(
        conversationId: String,
        voiceId: String,
        action: String,
        extType: String = "dial",
        linkedId: String = "",
        voiceType: Int = 0
    ): IMKitDialMessage {
        // extType defaults to "dial" and is passed to the constructor. linkedId and voiceType are
        // always assigned, so their defaults ("" and 0) overwrite whatever the constructor set.
        val message = IMKitDialMessage(conversationId, extType)
        message.voiceId = voiceId
        message.action = action
        message.linkedId = linkedId
        message.voiceType = voiceType

        initSendMessage(message)
        return message
    }

    /**
     * 创建 订单邀请
     */
    fun createOrderInvitationMessage(
        conversationId: String,
        contentJson: String
    ): IMKitOrderInvitationMessage {
        // contentJson is stored as a raw string; it is not parsed or validated here.
        val message = IMKitOrderInvitationMessage(conversationId)
        message.content = contentJson
        initSendMessage(message)
        return message
    }

    fun createOrderInvitationSentTipMessage(
        conversationId: String,
        contentJson: String
    ): IMKitOrderInvitationSentTipMessage {
        // Same raw-string handling as the order invitation, with a different message type.
        val message = IMKitOrderInvitationSentTipMessage(conversationId)
        message.content = contentJson
        initSendMessage(message)
        return message
    }

    /**
     * 创建多人房发送房间情绪消息
     */
    fun createRoomEmotionMessage(
        conversationId: String,
        text: JSONObject
    ): IMKitRoomEmotionMessage {
        val message = IMKitRoomEmotionMessage(conversationId)
        // Reads the fixed keys "animationUrl", "desc" and "delay". fastjson's getString and
        // getLong return null for an absent key, so a missing key yields null values.
        message.animationUrl = text.getString("animationUrl")
        message.desc = text.getString("desc")
        message.delay = text.getLong("delay")
        initSendMessage(message)
        return message
    }

    /**
     * 创建充值邀请消息
     */
    fun createRechargeInvitationMessage(
        conversationId: String,
        text: String,
        source: String? = ""
    ): IMKitRechargeInvitationMessage {
        val message = IMKitRechargeInvitationMessage(conversationId)
        message.content = text
        // Same "buddyHome" rule as createTextMessage: only that exact source sets triggerDSF.
        if (source == "buddyHome") {
            message.triggerDSF = true
        }
        initSendMessage(message)
        return message
    }

    // endregion ========================= 生成发送消息 ========================================
}
