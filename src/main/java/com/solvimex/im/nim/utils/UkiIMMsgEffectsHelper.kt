/*
 * Supplies app-specific answers for the IMKitMsgEffectsHelper hooks: the conversation preview
 * text, whether a message may update a preview, whether a message is transient, and the push
 * options. previewContentFromMessage, canUpdateConversationPreview and
 * conversationNeedUpdatePreview fall back to the base class for cases they don't handle.
 * isTransient, onOverrideTransient and providePushOptions decide every case themselves. The
 * companion's parseNotifyContent builds the notification text that providePushOptions puts into
 * its options, and it shares the street-scene test (sceneFrom 5) with the push payload tagging.
 */
package com.solvimex.im.nim.utils

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitEventMessage
import com.solvimex.im.nim.message.IMKitExtensionMessage
import com.solvimex.im.nim.message.IMKitLinkMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMPotentialUserMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.IMKitMsgPushOption
import com.solvimex.im.nim.message.utils.IMMessageType
import com.solvimex.im.nim.service.utils.IMKitMsgEffectsHelper
import com.solvimex.im.nimlib.R
import com.solvimex.im.nimlib.utils.getString

class UkiIMMsgEffectsHelper : IMKitMsgEffectsHelper() {
    /**
     * Picks the preview text by message kind: extension messages by ext type, share links by URI
     * host, selected system helper actions by action, and potential-user shares by who sent them.
     * An unlisted ext type or system action falls through to the base class preview at the end.
     */
    override fun previewContentFromMessage(message: IMKitMessage): String {

        if (message.type == "extension") {
            // The cast assumes every "extension" message is an IMKitExtensionMessage. Any other
            // class here would throw ClassCastException.
            message as IMKitExtensionMessage
            when (message.getExtType()) {
                "type_last_post_sound", "type_last_post_voice", "type_last_post_pic_text" -> {
                    return getString(R.string.imkit_new_last_post)
                }
                "type_milestone" -> {
                    return getString(R.string.imkit_sign)
                }
                "type_zhuanfa" ->{
                    return getString(R.string.imkit_new_last_post)
                }
                "qa"->{
                    return getString(R.string.imkit_qa_match_success)
                }
                "newPost"->{
                    return getString(R.string.imkit_new_post)
                }
                "type_report_tip"->{
                    return getString(R.string.imkit_notice)
                }
                "type_couple_successful"->{
                    return getString(R.string.imkit_couple_match_success)
                }
                "multiOptions"->{
                    return getString(R.string.imkit_battle)
                }
                "type_new_session_notice","auto_call_guide"->{
                    // These types get an empty preview instead of the base class text.
                    return ""
                }
                "type_voice_card" -> {
                    return getString(R.string.imkit_voice_match)
                }
                "uugame" -> {

                    // The ext text is parsed as JSON and its title is wrapped in brackets, so
                    // title Foo gives "[Foo]". A missing title or a null parse result gives the
                    // bracketed default label.
                    val json = JSON.parseObject(message.getExtText())
                    val uugameTitle = json?.getString("title") ?: "UU游戏"
                    return "[$uugameTitle]"
                }
                "genericShare" -> {
                    // Unlike uugame, preview_title is returned as is, without brackets.
                    val json = JSON.parseObject(message.getExtText())
                    return json?.getString("preview_title") ?: "分享"
                }
            }
        } else if (message.type == IMMessageType.SHARE) {
            val shareContent = (message as IMKitLinkMessage).shareContent
            val uri = Uri.parse(shareContent)
            // A link with no host, such as plain text, is shown as unsupported.
            val host = uri.host ?: return getString(R.string.imkit_not_support_message)
            when (host) {
                "party", "party2" -> {
                    return getString(R.string.imkit_share_party)
                }
                "topic" -> {
                    val topicTypeText = uri.getQueryParameter("topicType")
                    var topicType: Int? = null
                    // isDigitsOnly keeps non-numeric text such as "abc" away from parseInt, and
                    // topicType stays null in that case.
                    if (!topicTypeText.isNullOrEmpty() && TextUtils.isDigitsOnly(topicTypeText)) {
                        topicType = Integer.parseInt(topicTypeText)
                    }

                    return if (topicType == 2) {
                        getString(R.string.imkit_share_activity)
                    } else {
                        getString(R.string.imkit_share_topic)
                    }
                }
                "street" -> {
                    return getString(R.string.imkit_share_block)
                }
                "family" -> {
                    return getString(R.string.imkit_share_family)
                }
                else -> {
                    return getString(R.string.imkit_not_support_message)
                }
            }
        } else if (message.type == "system" && message is IMKitSysMessage) {
            // This outer check limits the branch to the helper actions. Every other system action
            // skips the when and takes the base preview.
            if (message.action == "ukiHelper_text" || message.action == "ukiHelper_image"
                || message.action == "ukiHelper_party"
                || message.action == "ukiHelper_uugame"
                || message.action == "ukiHelper_activity"
                || message.action == "uuHelper_specialText"
                || message.action == "uuHelper_text"
                || message.action == "uuHelper_image"
                || message.action == "uuHelper_party"
                || message.action == "uuHelper_activity"
                || message.action == "uuHelper_uugame"
            ) {
                when (message.action) {
                    "ukiHelper_uugame","uuHelper_uugame" -> {
                        // The title from extra is bracketed, so "Trip" becomes "[Trip]". A null or
                        // empty title gives a bracketed default.
                        var title = message.extra.getString("title")
                        if (title.isNullOrEmpty()) {
                            title = "[UU环游记]"
                        } else {
                            title = "[$title]"
                        }
                        return title
                    }
                    "uuHelper_specialText" -> {
                        // Unlike the plain text actions below, specialText substitutes a default
                        // label when its content is null or empty.
                        val textContent = message.content
                        if (textContent.isNullOrEmpty()) {
                            return "[UU环游记]"
                        } else {
                            return message.content
                        }
                    }
                    "ukiHelper_text" -> {
                        return message.content

                    }
                    "uuHelper_text" -> {
                        return message.content

                    }
                    "ukiHelper_image" -> {
                        // An image action shows its content as a caption when there is one, and
                        // otherwise a bracketed image placeholder.
                        if (message.content.isEmpty()) {
                            return "[图片]"
                        } else {
                            return message.content
                        }
                    }
                    "uuHelper_image" -> {
                        if (message.content.isEmpty()) {
                            return "[图片]"
                        } else {
                            return message.content
                        }
                    }
                    "ukiHelper_party","uuHelper_party" -> {
                        // Party names come from extra "name" and activity names from extra
                        // "title", both without brackets. An empty value gives a bracketed
                        // default.
                        var name = message.extra.getString("name")
                        if (name.isNullOrEmpty()) {
                            return "[派对]"
                        }
                        return name

                    }
                    "ukiHelper_activity","uuHelper_activity" -> {
                        var name = message.extra.getString("title")
                        if (name.isNullOrEmpty()) {
                            return "[活动]"
                        }
                        return name
                    }

                }
            }
        } else if ("sharePotentialUser" == message.type) {
            // isSelfSend picks between one fixed text for the sender's own share and another for a
            // received share.
            return if (message.isSelfSend()) "您为主播分享一批潜力用户"
            else "厅长为您分享了一批潜力用户"
        }
        // Reached by every type, ext type and action not returned above.
        return super.previewContentFromMessage(message)
    }

    companion object {

        /**
         * Builds the notification text from the message type. "extension" goes through
         * handleExtensionMsg, and "111" checks the share link prefix. "102" and every other type
         * get a generic line chosen by whether the message comes from the street scene. For "111",
         * an empty link or one matching no prefix leaves the result null.
         */
        @JvmStatic
        fun parseNotifyContent(message: IMKitMessage): String? {
            var content: String? = null
            when (message.type) {
                "extension" -> content = handleExtensionMsg(message as IMKitExtensionMessage)
                "111" -> {
                    val string = (message as IMKitLinkMessage).shareContent
                    if (string.isNotEmpty()) {
                        if (string.startsWith("uki://party?") || string.startsWith("uki://party2?")) {
                            //邀请进派对
                            content = getString(R.string.imkit_you_recieve_a_intive)
                        } else if (string.startsWith("uki://street?")) {
                            //分享街道
                            content = getString(R.string.imkit_u_recieve_a_message)
                        }
                    }
                }
                "102" -> return if (isStreetMsg(message)) getString(R.string.imikit_u_have_a_voice) //语音消息
                else getString(R.string.imkit_u_have_new_message)
                else -> return if (isStreetMsg(message))
                    getString(R.string.imkit_new_block_mesage)
                else
                    getString(R.string.imkit_u_recieve_new_message)
            }
            return content
        }

        /**
         * The street scene is checked before the ext type, so a gift sent in the street scene gets
         * the street text rather than the gift text.
         */
        private fun handleExtensionMsg(msg: IMKitExtensionMessage): String? {
            return when {
                isStreetMsg(msg) -> {
                    getString(R.string.imkit_new_block_mesage)
                }
                "gift" == msg.getExtType() -> {
                    getString(R.string.imkit_gift)
                }
                else -> {
                    getString(R.string.imkit_u_recieve_new_message)
                }
            }
        }

        /**
         * 是否是街道消息
         */
        private fun isStreetMsg(message: IMKitMessage): Boolean {
            // sceneFrom 5 is the same value that providePushOptions tags as streetChatMessage.
            return message.sceneFrom == 5
        }
    }


    /**
     * System messages are decided here by action alone, so only boxOrder and the helper actions
     * qualify, and the base class is never asked about them. previewContentFromMessage leaves the
     * boxOrder text to the base class. The earnings, inCome and type_new_session_notice extensions
     * never update the preview, and potential-user messages always do.
     */
    override fun canUpdateConversationPreview(message: IMKitMessage): Boolean {

        if (message is IMKitSysMessage) {
            return message.action == "boxOrder"
                || message.action == "ukiHelper_text"
                || message.action == "ukiHelper_image"
                || message.action == "ukiHelper_party"
                || message.action == "ukiHelper_activity"
                || message.action == "ukiHelper_uugame"
                || message.action == "uuHelper_specialText"
                || message.action == "uuHelper_text"
                || message.action == "uuHelper_image"
                || message.action == "uuHelper_party"
                || message.action == "uuHelper_activity"
                || message.action == "uuHelper_uugame"
        }
        if (message is IMKitExtensionMessage && message.getExtType() == "earnings") {
            return false
        }

        if (message is IMKitExtensionMessage && message.getExtType() == "inCome") {
            return false
        }
        if (message is IMKitExtensionMessage && message.getExtType() == "type_new_session_notice") {
            return false
        }
        if (message is IMPotentialUserMessage) {
            return true
        }
        return super.canUpdateConversationPreview(message)
    }


    /**
     * Every P2P conversation needs a preview update, and other conversation types defer to the
     * base class.
     */
    override fun conversationNeedUpdatePreview(conversation: IMConversation): Boolean {

        if (conversation.type == ConversationType.P2P) {
            return true
        }
        return super.conversationNeedUpdatePreview(conversation)
    }

    /**
     * Friend apply, dispatching level upgrade and sceneFrom 8 are transient before any class
     * check. For system messages, the listed actions are not transient and any other action is.
     * The events partyIMEmoji and partyOpenTreasureBox are not transient. Anything else is
     * transient only when it is an IMKitExtensionMessage with ext type inCome.
     */
    override fun isTransient(message: IMKitMessage): Boolean {
        if (IMMessageType.FRIEND_APPLY == message.type || IMMessageType.DISPATCHING_LEVEL_UPGRADE == message.type) {
            return true
        }else if (message.sceneFrom == 8) {
            return true
        }else if (message is IMKitSysMessage) {
            when (message.action) {
                "partyGift" -> {
                    // A combo gift stays transient until it stops. With continuousUuid "a1" and
                    // stopContinuous 0 the result is true, and with stopContinuous 1 it is false.
                    // An empty continuousUuid always gives false.
                    val details: JSONObject = message.extra.getJSONObject("details")
                    val continuousUuid = details.getString("continuousUuid")
                    //连击礼物
                    return if (TextUtils.isEmpty(continuousUuid) || details.getIntValue("stopContinuous") == 1) {
                        false
                    } else {
                        true
                    }
                }
                "boxOrder", "clubGiftMsg", "quitStreet", "deleteStreet",
                "partyOneToOneInvite",
                "fancySuccess", "stopRecruit", "partyMicLimit",
                "treasureAdvance",
                "qa",
                "sendGreet",
                "partyAdmin",
                "partyOwner",
                "partyTheme",
                "partyAtmosphere",
                "partyGiftMsg",
                "joinStreet",
                "partySystem",
                "fansLevelUpgrade",
                "heartValue",
                "roomUserForbid",
                "partyMicKick",
                "partyMicMode"

                -> return false
                else -> return true
            }
        }else if (message is IMKitEventMessage) {
            if (message.action == "partyIMEmoji" || message.action == "partyOpenTreasureBox") {
                return false
            }
        }

        return message is IMKitExtensionMessage && message.getExtType() == "inCome"
    }

    /**
     * Covers the same early cases as isTransient, but here partyGift (whatever its combo state),
     * every system action isTransient lists as not transient, and the two party events all return
     * true. Unlisted system actions and other events reach false, and extension messages return
     * true only for inCome.
     */
    override fun onOverrideTransient(message: IMKitMessage): Boolean {
        if (IMMessageType.FRIEND_APPLY == message.type || IMMessageType.DISPATCHING_LEVEL_UPGRADE == message.type) {
            return true
        }else if (message.sceneFrom == 8) {
            return true
        }else if (message is IMKitSysMessage) {
            when (message.action) {
                "partyGift", "boxOrder", "clubGiftMsg", "quitStreet", "deleteStreet",
                "partyOneToOneInvite",
                "fancySuccess", "stopRecruit", "partyMicLimit",
                "treasureAdvance",
                "qa",
                "sendGreet",
                "partyAdmin",
                "partyOwner",
                "partyTheme",
                "partyAtmosphere",
                "partyGiftMsg",
                "joinStreet",
                "partySystem",
                "fansLevelUpgrade",
                "heartValue",
                "roomUserForbid",
                "partyMicKick",
                "partyMicMode"

                -> return true
            }
        }else if (message is IMKitEventMessage) {
            if (message.action == "partyIMEmoji" || message.action == "partyOpenTreasureBox") {
                return true
            }
        }else if (message is IMKitExtensionMessage ) {
            return message.getExtType() == "inCome"
        }
        return false
    }

    /**
     * The push decision depends on type. Extension messages push only for a recall event, system
     * messages never push, and every other type always pushes. The second cast runs only after the
     * ext type equals "event", because && short-circuits. No push means a null result.
     */
    override fun providePushOptions(message: IMKitMessage): IMKitMsgPushOption? {
        val push = when (message.type) {
            "extension" -> TextUtils.equals((message as IMKitExtensionMessage).getExtType(), "event")
                    && TextUtils.equals((message as IMKitEventMessage).action, "recall")
            "system" -> false
            else -> true
        }
        if (push) {
            IMKitMsgPushOption().apply {
                this.isEnablePush = true

                // Only sceneFrom 1 and 5 add an "action" payload, and other scenes send options
                // without one.
                when (message.sceneFrom) {
                    1 -> {//单聊
                        addPayload("action", "singleChatMessage")
                    }
                    5 -> {
                        addPayload("action", "streetChatMessage")
                    }
                }
                // This can be null, for example for a "111" link matching no prefix, and the
                // options are still returned with push enabled.
                pushContent = parseNotifyContent(message)
                // This return exits providePushOptions from inside apply with the configured
                // options.
                return this
            }
        }
        return null
    }

}
