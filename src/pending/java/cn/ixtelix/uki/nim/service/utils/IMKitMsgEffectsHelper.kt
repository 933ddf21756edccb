/*
 * Gives overridable defaults for the message lifecycle. It maps scene codes to and from text
 * labels, builds preview text from a message's recall state and type, and answers policy questions
 * about push options, previews, transient state, group scenes and sender. Subclasses override only
 * the hooks they need.
 */
package cn.ixtelix.uki.nim.service.utils

import android.net.Uri
import android.text.TextUtils

import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitExtensionMessage
import cn.ixtelix.uki.nim.message.IMKitLinkMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.utils.IMKitMsgPushOption
import cn.ixtelix.uki.nim.utils.allNotEquals
import cn.ixtelix.uki.nim.utils.isTransient

abstract class IMKitMsgEffectsHelper {

    /**
     * Known codes map to fixed labels. Any other code becomes its decimal text, so 9 gives "9".
     */
    open fun convertSceneFromText(sceneFrom: Int): String? {
        return when (sceneFrom) {
            1 -> "single"
            5 -> "street"
            12 -> "textParty"
            3 -> "voiceParty"
            4 -> "streetParty"
            6 -> "party"
            7 -> "1v1"
            8 -> "room"
            13 -> "blind"
            else -> sceneFrom.toString()
        }
    }

    /**
     * This is the inverse of convertSceneFromText, so unknown numeric codes round-trip: "9" gives
     * 9.
     */
    open fun convertSceneFromInt(sceneFrom: String): Int {
        return when (sceneFrom) {
            "single" -> 1
            "street" -> 5
            "textParty" -> 12
            "voiceParty" -> 3
            "streetParty" -> 4
            "party" -> 6
            "1v1" -> 7
            "room" -> 8
            "blind" -> 13
            else -> {
                // Only plain digits are parsed, so "-5", "" and "abc" all fall through to -1.
                if (sceneFrom.isNotEmpty() && TextUtils.isDigitsOnly(sceneFrom)) {
                    return sceneFrom.toInt()
                }
                return -1
            }
        }
    }

    /**
     * 消息生命周期内，生成内容的预览文本
     */
    open fun previewContentFromMessage(message: IMKitMessage): String {
        // Recall is checked before type, so a recalled message of any type shows recall text.
        if (message.hasRecall()) {
            if (message.getRecallContent().length == 0) {
                // This goes through the overridable msgIsSelfSend, so a subclass changes which
                // fixed label is chosen.
                return if (msgIsSelfSend(message)) {
                    "\u4f60\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f"
                } else "\u5bf9\u65b9\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f"
            } else
                return message.getRecallContent()
        }

        // Any type not listed here gets the same fallback label as "-1".
        return when (message.getType()) {
            "-1" -> "[\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u6d88\u606f]"
            "extension" -> {
                // This cast requires "extension" messages to be IMKitExtensionMessage; otherwise
                // it throws ClassCastException.
                val extType: String = (message as IMKitExtensionMessage).extType
                when (extType) {
                    "dial" -> "[\u8bed\u97f3\u901a\u8bdd]"
                    "party_gift" -> "[\u6d3e\u5bf9\u793c\u7269]"
                    "gift" -> "[\u793c\u7269]"
                    else -> "[\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u6d88\u606f]"
                }
            }
            "sticker" -> "[\u52a8\u6001\u8868\u60c5]"
            "110" -> "[\u793c\u7269]"
            "301" -> "[\u793c\u7269]"
            "101" -> message.getContent()
            "102" -> "[\u8bed\u97f3]"
            "103" -> "[\u56fe\u7247]"
            "104" -> "[\u76f4\u64ad\u95f4\u5206\u4eab]"
            "system" -> "[\u7cfb\u7edf\u63d0\u793a]"
            "111" -> {
                val uri     = Uri.parse((message as IMKitLinkMessage).shareContent)
                val paramId = uri.host
                if (paramId == null) {
                    "[\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u6d88\u606f]"
                } else when (paramId) {
                    "family" -> "[\u5206\u4eab\u6d3e\u5bf9\u5bb6\u65cf]"
                    "party", "party2" -> "[\u5206\u4eab\u6d3e\u5bf9]"
                    "street" -> "[\u5206\u4eab\u8857\u533a]"
                    "topic" -> {
                        // Only a digits-only topicType equal to 2 picks the activity label. A
                        // missing value, "abc" or "3" gives the topic label.
                        val qt       = uri.getQueryParameter("topicType")
                        var isPartyQt = false
                        if (null != qt && qt.length > 0 && TextUtils.isDigitsOnly(qt)) {
                            val qtInt = qt.toInt()
                            isPartyQt = qtInt == 2
                        }
                        if (isPartyQt) "[\u5206\u4eab\u6d3b\u52a8]" else "[\u5206\u4eab\u8bdd\u9898]"
                    }
                    else -> "[\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u6d88\u606f]"
                }
            }
            "video" -> "[\u89c6\u9891]"
            else -> "[\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u6d88\u606f]"
        }
    }

    /**
     * 消息生命周期内，新消息推送可以获取推送参数
     */
    open fun providePushOptions(message: IMKitMessage): IMKitMsgPushOption? {
        // By default no push options are supplied.
        return null
    }

    /**
     *消息生命周期内，是否需要更新会话的内容预览
     */
    open fun conversationNeedUpdatePreview(conversation: IMConversation): Boolean {
        // By default a conversation never asks for a preview refresh.
        return false
    }

    /**
     * 消息生命周期内，该消息是否可以更新到会话的内容预览
     */
    open fun canUpdateConversationPreview(message: IMKitMessage): Boolean {
        // This does not call the overridable isTransient(message) below, so overriding that alone
        // leaves this result unchanged.
        return !message.isTransient()
    }

    /**
     * 消息生命周期内，是否为暂态消息（临时消息）
     */
    open fun isTransient(message: IMKitMessage): Boolean {
        return message.isTransient
    }

    /**
     * 消息生命周期内，该消息是否是我的群聊消息
     */
    open fun isGroupMessage(message: IMKitMessage): Boolean {
        // This returns allNotEquals on sceneFrom against the codes -1, 1, 13, 10 and 11.
        return allNotEquals(
            message.getSceneFrom(), arrayOf(-1, 1, 13, 10, 11)
        )
    }

    /**
     * 消息生命周期内，会话变化时是否需要覆盖上个会话的暂态
     */
    open fun onOverrideTransient(message: IMKitMessage): Boolean {
        // By default the previous conversation's transient state is always overridden.
        return true
    }

    /**
     * 消息生命周期内，消息是否是我发送的
     */
    open fun msgIsSelfSend(message: IMKitMessage): Boolean {
        return message.isSelfSend
    }
}
