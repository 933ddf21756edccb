/*
 * Builds outgoing chat messages. Each factory creates one IMKitMessage subtype for a conversation
 * id and fills its own fields inside an apply block. As its last step it calls initSendMessage,
 * which stamps the sender account taken from IMCoreKit's context. createEmptyMessage is the one
 * factory that never sets a sender; it only sets a message id. Several names are overloads: the
 * IntArray image variant delegates to the width/height one, and the hidden Uri and video variants
 * set no media fields.
 */
package cn.ixtelix.uki.nim.message.utils

import android.net.Uri

import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.entity.Size
import cn.ixtelix.uki.nim.message.IMKitAudioMessage
import cn.ixtelix.uki.nim.message.IMKitCustomMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitEventMessage
import cn.ixtelix.uki.nim.message.IMKitExtensionMessage
import cn.ixtelix.uki.nim.message.IMKitGiftMessage
import cn.ixtelix.uki.nim.message.IMKitImageMessage
import cn.ixtelix.uki.nim.message.IMKitLinkMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitRedPackageMessage
import cn.ixtelix.uki.nim.message.IMKitRoomEmotionMessage
import cn.ixtelix.uki.nim.message.IMKitStickerMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.IMKitTextMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomShareMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomWelcomeMessage
import cn.ixtelix.uki.nim.message.IMKitTextTipsMessage
import cn.ixtelix.uki.nim.message.IMKitVideoMessage
import cn.ixtelix.uki.nim.utils.defaultValue

import com.alibaba.fastjson.JSONObject

import kotlin.DeprecationLevel

/**
 * 消息构建器
 */
object MessageBuilder {

    /**
     * Reads the account from IMCoreKit.getIMContext(). If that call throws IllegalStateException
     * or IllegalArgumentException, sender keeps whatever value the constructor gave it, so
     * building a message never fails for those two cases. Any other exception still propagates to
     * the factory's caller.
     */
    private fun initSendMessage(kitMessage: IMKitMessage) {
        try {
            kitMessage.sender = IMCoreKit.getIMContext().account
        } catch (e: IllegalStateException) {
            // sender stays unset
        } catch (e: IllegalArgumentException) {
            // sender stays unset
        }
    }

    /**
     * The local file path is stored in srcUrl, and duration is copied unchanged; no unit
     * conversion or file check happens here.
     */
    fun createAudioMessage(
        conversationId: String,
        localPath: String,
        duration: Long
    ): IMKitAudioMessage {
        return IMKitAudioMessage(
            conversationId = conversationId
        ).apply {
            this.srcUrl = localPath
            this.duration = duration
            initSendMessage(this)
        }
    }

    /**
     * The caller's type string goes straight into the constructor as the custom message's type; it
     * is not validated.
     */
    fun createCustomMessage(type: String, conversationId: String): IMKitCustomMessage {
        return IMKitCustomMessage(
            conversationId = conversationId,
            type = type
        ).apply {
            initSendMessage(this)
        }
    }

    /**
     * The defaults still pass through the setters: extType "dial" becomes the message type, and
     * linkedId "" and voiceType 0 are written. So every dial message carries all four values, even
     * when the caller omits the last three.
     */
    fun createDialMessage(
        conversationId: String, voiceId: String, action: String,
        extType: String = "dial",
        linkedId: String = "",
        voiceType: Int = 0
    ): IMKitDialMessage {
        return IMKitDialMessage(
            type = extType,
            conversationId = conversationId
        ).apply {
            this.setVoiceId(voiceId)
            this.setAction(action)
            this.setLinkedId(linkedId)
            this.setVoiceType(voiceType)
            initSendMessage(this)
        }
    }

    /**
     * Returns a bare text message that holds only the conversation and the given messageId. It has
     * no content, and initSendMessage is not called, so no sender is stamped.
     */
    fun createEmptyMessage(conversationId: String, messageId: String): IMKitMessage {
        return IMKitTextMessage(
            conversationId = conversationId
        ).apply {
            this.messageId = messageId
        }
    }

    /**
     * Sets the action only; the details stay whatever IMKitEventMessage starts with.
     */
    fun createEventMessage(conversationId: String, action: String):IMKitEventMessage {
        return IMKitEventMessage(
            conversationId = conversationId
        ).apply {
            setAction(action)
            initSendMessage(this)
        }
    }
    /**
     * Same as the action-only overload, but also attaches the JSON object through setDetails
     * before the sender is stamped.
     */
    fun createEventMessage(conversationId: String, action: String,json: JSONObject):IMKitEventMessage {
        return IMKitEventMessage(
            conversationId = conversationId
        ).apply {
            setAction(action)
            setDetails(json)
            initSendMessage(this)
        }
    }

    /**
     * 创建扩展消息
     * */
    fun createExtensionMessage(conversationId: String, extType: String): IMKitExtensionMessage {
        // extType becomes the extension message's type, set through the constructor rather than
        // afterwards.
        return IMKitExtensionMessage(
            conversationId = conversationId,
            type = extType
        ).apply {
            initSendMessage(this)
        }
    }

    /**
     * The gift bean is assigned as given; it is not copied or checked here.
     */
    fun createGiftMessage(
        conversationId: String,
        gift: IMKitGiftMessage.GiftMsgBean
    ): IMKitGiftMessage {
        return IMKitGiftMessage(
            conversationId = conversationId
        ).apply {
            this.giftMsgBean = gift
            initSendMessage(this)
        }
    }

    /**
     * Width and height come from the caller and are not read from the file at localPath.
     */
    fun createImageMessage(
        conversationId: String,
        localPath: String,
        imageWidth: Int,
        imageHeight: Int
    ): IMKitImageMessage {
        return IMKitImageMessage(
            conversationId = conversationId
        ).apply {
            this.srcUrl = localPath
            this.width = imageWidth
            this.height = imageHeight
            initSendMessage(this)
        }
    }

    /**
     * The share string is stored as shareContent without parsing.
     */
    fun createLinkMessage(conversationId: String, share: String): IMKitLinkMessage {
        return IMKitLinkMessage(
            conversationId = conversationId
        ).apply {
            this.shareContent = share
            initSendMessage(this)
        }
    }

    /**
     * The red-package text is stored as plain content, the same way the text factories do it.
     */
    fun createRedPackageMessage(
        conversationId: String,
        text: String
    ): IMKitRedPackageMessage {
        return IMKitRedPackageMessage(
            conversationId = conversationId
        ).apply {
            this.content = text
            initSendMessage(this)
        }
    }

    /**
     * Copies three keys from the JSON object by name ("animationUrl", "desc" and "delay"); any
     * other keys in it are ignored.
     */
    fun createRoomEmotionMessage(conversationId: String, text: JSONObject): IMKitRoomEmotionMessage {
        return IMKitRoomEmotionMessage(
            conversationId = conversationId
        ).apply {
            this.animationUrl = text.getString("animationUrl")
            this.desc = text.getString("desc")
            this.delay = text.getLong("delay")
            initSendMessage(this)
        }
    }

    /**
     * This overload leaves the sticker's width and height unset; use the five-argument overload to
     * supply them.
     */
    fun createStickerMessage(
        conversationId: String,
        url: String,
        thumbUrl: String?
    ): IMKitStickerMessage {
        return IMKitStickerMessage(
            conversationId = conversationId
        ).apply {
            this.srcUrl = url
            // thumbUrl may be null, so it goes through defaultValue() before it is stored.
            this.thumbUrl = thumbUrl.defaultValue()
            initSendMessage(this)
        }
    }

    /**
     * Has the same shape as the action-only event factory, but produces an IMKitSysMessage.
     */
    fun createSysMessage(conversationId: String, action: String): IMKitSysMessage {
        return IMKitSysMessage(
            conversationId = conversationId
        ).apply {
            setAction(action)
            initSendMessage(this)
        }
    }

    /**
     * createTextMessage and the three text factories after it differ only in the subtype they
     * build; each stores the text in content.
     */
    fun createTextMessage(conversationId: String, text: String): IMKitTextMessage {
        return IMKitTextMessage(
            conversationId = conversationId
        ).apply {
            this.content = text
            initSendMessage(this)
        }
    }

    fun createTextRoomShareMessage(
        conversationId: String,
        text: String
    ): IMKitTextRoomShareMessage {
        return IMKitTextRoomShareMessage(
            conversationId = conversationId
        ).apply {
            this.content = text
            initSendMessage(this)
        }
    }

    fun createTextRoomWelcomeMessage(
        conversationId: String,
        text: String
    ): IMKitTextRoomWelcomeMessage {
        return IMKitTextRoomWelcomeMessage(
            conversationId = conversationId
        ).apply {
            this.content = text
            initSendMessage(this)
        }
    }

    fun createTextTipsMessage(
        conversationId: String,
        text: String
    ): IMKitTextTipsMessage {
        return IMKitTextTipsMessage(
            conversationId = conversationId
        ).apply {
            this.content = text
            initSendMessage(this)
        }
    }

    /**
     * DeprecationLevel.HIDDEN makes this uncallable from Kotlin source. If it is reached anyway,
     * it yields a video message with only the conversation and sender set.
     */
    @Deprecated(message = "暂不支持发送视频", level = DeprecationLevel.HIDDEN)
    fun createVideoMessage(conversationId: String): IMKitVideoMessage {
        return IMKitVideoMessage(
            conversationId = conversationId
        ).apply {
            initSendMessage(this)
        }
    }

    /**
     * Hidden overload that ignores both uri and duration, so the result has no source and no
     * length.
     */
    @Deprecated(message = "未来支持android 10，未完成", level = DeprecationLevel.HIDDEN)
    fun createAudioMessage(
        conversationId: String,
        uri: Uri,
        duration: Long
    ): IMKitAudioMessage {
        return IMKitAudioMessage(
            conversationId = conversationId
        ).apply {
            initSendMessage(this)
        }
    }


    /**
     * Same as the three-argument sticker factory, but also records the dimensions the caller
     * passes in.
     */
    fun createStickerMessage(
        conversationId: String,
        url: String,
        thumbUrl: String?,
        width: Int,
        height: Int
    ): IMKitStickerMessage {
        return IMKitStickerMessage(
            conversationId = conversationId
        ).apply {
            this.srcUrl = url
            this.width = width
            this.height = height
            this.thumbUrl = thumbUrl.defaultValue()
            initSendMessage(this)
        }
    }

    /**
     * Stores the dimensions as a single Size object on the message instead of setting separate
     * width and height fields.
     */
    fun createImageMessage(
        conversationId: String,
        url: String,
        imgSize: Size,
    ): IMKitImageMessage {
        return IMKitImageMessage(
            conversationId = conversationId
        ).apply {
            this.srcUrl = url
            this.size = imgSize
            initSendMessage(this)
        }
    }

    /**
     * @param size size[0] 为图片宽 [1]为图片高
     * */
    fun createImageMessage(
        conversationId: String,
        localPath: String,
        size: IntArray
    ): IMKitImageMessage {
        // size[0] is used as the width and size[1] as the height; for example, intArrayOf(1080,
        // 1920) gives width 1080 and height 1920. An array shorter than two throws
        // ArrayIndexOutOfBoundsException, and any entries after index 1 are ignored.
        return createImageMessage(
            conversationId = conversationId,
            localPath = localPath,
            imageWidth = size[0],
            imageHeight = size[1]
        )
    }

    /**
     * Hidden overload that ignores uri, so no srcUrl or dimensions are set; only the conversation
     * and sender are filled.
     */
    @Deprecated(message = "未来支持android 10，未完成", level = DeprecationLevel.HIDDEN)
    fun createImageMessage(
        conversationId: String,
        uri: Uri
    ): IMKitImageMessage{
        return IMKitImageMessage(
            conversationId = conversationId
        ).apply {
            initSendMessage(this)
        }
    }


}
