/*
 * Customizes the IM kit's message-effect hooks for this app. It decides which messages may replace
 * a conversation's preview and which are transient, what preview text to show, and whether a push
 * option is built. Each override checks the message's concrete class and its action or extType
 * string, and handles the listed cases itself. Everything else goes to the IMKitMsgEffectsHelper
 * base implementation. Push options take their text from the companion's parseNotifyContent, which
 * is also exposed as a static JVM method. The sceneFrom values 1, 5 and 8 steer push payloads,
 * street wording and transient handling.
 */
package cn.ixtelix.uki.nim.utils

import android.net.Uri
import android.text.TextUtils

import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitEventMessage
import cn.ixtelix.uki.nim.message.IMKitExtensionMessage
import cn.ixtelix.uki.nim.message.IMKitLinkMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.IMPotentialUserMessage
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.message.utils.IMKitMsgPushOption
import cn.ixtelix.uki.nim.service.utils.IMKitMsgEffectsHelper
import cn.ixtelix.uki.nimlib.R
import cn.ixtelix.uki.nimlib.utils.getString

import com.alibaba.fastjson.JSON

class UkiIMMsgEffectsHelper : IMKitMsgEffectsHelper() {

    /**
     * System messages are decided only by the action allow-list below and never reach the super
     * call, so an action outside the list, such as "partyGift", returns false.
     */
    override fun canUpdateConversationPreview(message: IMKitMessage):Boolean {
        if (message is IMKitSysMessage) {
            return message.action == "boxOrder" || message.action == "ukiHelper_text"
                    || message.action == "ukiHelper_image" || message.action == "ukiHelper_party"
                    || message.action == "ukiHelper_activity" || message.action == "ukiHelper_uugame"
                    || message.action == "uuHelper_specialText" || message.action == "uuHelper_text"
                    || message.action == "uuHelper_image" || message.action == "uuHelper_party"
                    || message.action == "uuHelper_activity" || message.action == "uuHelper_uugame"
        }
        // Extension messages of type earnings, inCome or type_new_session_notice never update the
        // preview; other extension types fall through to the base class.
        if (message is IMKitExtensionMessage && "earnings" == message.extType) {
            return false
        }
        if (message is IMKitExtensionMessage && "inCome" == message.extType) {
            return false
        }
        if (message is IMKitExtensionMessage && "type_new_session_notice" == message.extType) {
            return false
        }
        // Potential-user messages always update the preview, skipping the base rules.
        return if (message is IMPotentialUserMessage) {
            true
        } else super.canUpdateConversationPreview(message)
    }

    /**
     * P2P conversations always get their preview refreshed; other conversation types use the base
     * decision.
     */
    override fun conversationNeedUpdatePreview(conversation: IMConversation):Boolean {
        return if (conversation.type == ConversationType.P2P) {
            true
        } else super.conversationNeedUpdatePreview(conversation)
    }

    /**
     * sceneFrom 8 returns true before any type check. For system messages, the listed actions
     * return false, partyGift depends on its details, and any other action returns true. Event
     * messages partyIMEmoji and partyOpenTreasureBox return false.
     */
    override fun isTransient(message: IMKitMessage):Boolean {
        if (message.sceneFrom==8){
            return true
        }

        when {
            message is IMKitSysMessage -> {
                when (message.action) {
                    "boxOrder",
                    "clubGiftMsg",
                    "quitStreet",
                    "deleteStreet",
                    "partyOneToOneInvite",
                    "fancySuccess",
                    "stopRecruit",
                    "partyMicLimit",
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
                    "partyMicMode" -> return false
                    "partyGift" -> {
                        // partyGift is transient only while a combo runs: details with
                        // continuousUuid "a" and stopContinuous 0 give true, while an empty
                        // continuousUuid or stopContinuous 1 gives false.
                        val jsonObject = message.extra.getJSONObject("details")
                        return !(TextUtils.isEmpty(jsonObject.getString("continuousUuid"))
                                || jsonObject.getIntValue("stopContinuous") == 1)
                    }
                }
                // Any system action not matched above, such as ukiHelper_text, is treated as
                // transient.
                return true
            }
            message is IMKitEventMessage -> {
                if ("partyIMEmoji" == message.action) {
                    return false
                }
                if ("partyOpenTreasureBox" == message.action) {
                    return false
                }
            }
        }

        // This is reached by event messages with other actions and by all non-system types; only
        // an extension message with extType inCome yields true.
        return message is IMKitExtensionMessage && "inCome" == message.extType
    }

    /**
     * Uses nearly the same lists as isTransient, but the listed system actions and the two event
     * actions return true here. partyGift is listed here without the details check, and unlisted
     * system or event actions return false. sceneFrom 8 again returns true first.
     */
    override fun onOverrideTransient(message: IMKitMessage):Boolean {
        if (message.sceneFrom==8){
            return true
        }

        if (message is IMKitSysMessage) {
            when (message.action) {
                "boxOrder",
                "clubGiftMsg",
                "partyGift",
                "quitStreet",
                "deleteStreet",
                "partyOneToOneInvite",
                "fancySuccess",
                "stopRecruit",
                "partyMicLimit",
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
                "partyMicMode"-> return true
            }
            return false
        }
        if(message is IMKitEventMessage){
            if ("partyIMEmoji" == message.action) {
                return true
            }
            if ("partyOpenTreasureBox" == message.action) {
                return true
            }
            return false
        }
        // Among the remaining types only inCome extension messages return true; any other class
        // returns false.
        if (message is IMKitExtensionMessage) {
            return "inCome" == message.extType
        }

        return false
    }

    /**
     * Picks the text by type string. When a branch yields no text, the base preview at the end is
     * used, except for link messages ("111"), which always return inside their branch.
     */
    override fun previewContentFromMessage(message: IMKitMessage):String {
        if (message.type == "extension") {
            val extText = (message as IMKitExtensionMessage).extType
            // A null result means the extType is not handled here, so the base preview is used. An
            // empty string is a deliberate blank preview for type_new_session_notice and
            // auto_call_guide.
            val newExtText: String? = when (extText) {
                "newPost" -> getString(R.string.imkit_new_post)
                "type_couple_successful" -> getString(R.string.imkit_couple_match_success)
                "type_voice_card" -> getString(R.string.imkit_voice_match)
                "type_last_post_pic_text" -> getString(R.string.imkit_new_last_post)
                "type_last_post_voice" -> getString(R.string.imkit_new_last_post)
                "type_last_post_sound" -> getString(R.string.imkit_new_last_post)
                "qa" -> getString(R.string.imkit_qa_match_success)
                "multiOptions" -> getString(R.string.imkit_battle)
                "genericShare" -> {
                    var dataText: String? = "分享"
                        // extText is parsed as JSON; json?. covers a null parse result, and a
                        // missing preview_title keeps the default label.
                        val json = JSON.parseObject(message.extText)
                        val title = json?.getString("preview_title")
                        if (title != null) {
                            dataText = title
                        }
                    dataText
                }
                "uugame" -> {
                        val json = JSON.parseObject(message.extText)
                        // A missing title uses the fixed label; either way the result is wrapped
                        // in brackets, so title "Ludo" gives "[Ludo]".
                        val title = json?.getString("title") ?: "UU游戏"

                    "[$title]"

                }
                "type_report_tip"->getString(R.string.imkit_notice)
                "type_milestone"->getString(R.string.imkit_sign)
                "type_zhuanfa"-> getString(R.string.imkit_new_last_post)
                "type_new_session_notice"-> ""
                "auto_call_guide"-> ""
                else -> null
            }
            if (newExtText != null) {
                return newExtText
            }
        } else if ("111" == message.type) {
            val url = Uri.parse((message as IMKitLinkMessage).shareContent)
            when (url.host) {
                "party" -> return getString(R.string.imkit_share_party)
                "party2" -> return getString(R.string.imkit_share_party)
                "topic" -> {
                    val topicType = url.getQueryParameter("topicType")
                    if (topicType != null) {
                        // topicType counts as an activity only when it is non-empty, all digits
                        // and parses to 2. "2" and "02" give the activity label; "1", "abc" or an
                        // empty value give the topic label.
                        val isActivity = if (topicType.length > 0 && TextUtils.isDigitsOnly(topicType)
                        ) Integer.parseInt(topicType) == 2
                        else false
                        if (isActivity) {
                            val activity = getString(R.string.imkit_share_activity)
                            return activity
                        }
                    }
                    return getString(R.string.imkit_share_topic)
                }
                "street" -> {
                    return getString(R.string.imkit_share_block)
                }
                "family" -> {
                    return getString(R.string.imkit_share_family)
                }

            }
            return getString(R.string.imkit_not_support_message)
        } else if ("system" == message.type && message is IMKitSysMessage) {
            // This is the same helper-action set that canUpdateConversationPreview accepts apart
            // from boxOrder. Other system actions skip this block and reach the base call at the
            // end.
            if (message.action == "ukiHelper_text" || message.action == "ukiHelper_image"
                    || message.action == "ukiHelper_party" || message.action == "ukiHelper_uugame"
                    || message.action == "ukiHelper_activity" || message.action == "uuHelper_specialText"
                    || message.action == "uuHelper_text" || message.action == "uuHelper_image"
                    || message.action == "uuHelper_party" || message.action == "uuHelper_activity"
                    || message.action == "uuHelper_uugame") {
                when (message.action) {
                    "ukiHelper_text", "uuHelper_text" -> {
                        return message.content
                    }
                    "ukiHelper_image", "uuHelper_image" -> {
                        // Empty content, name or title values fall back to fixed bracketed
                        // placeholders, while present values are returned as they are.
                        return if (message.content.isEmpty()) "[图片]"
                        else message.content
                    }
                    "ukiHelper_party", "uuHelper_party" -> {
                        val name = message.extra.getString("name")
                        return if (name.isNullOrEmpty()) "[派对]"
                        else name
                    }
                    "ukiHelper_activity", "uuHelper_activity" -> {
                        val title = message.extra.getString("title")
                        return if (title.isNullOrEmpty()) "[活动]"
                        else title
                    }
                    "uuHelper_specialText" -> {
                        return if (message.content.isNullOrEmpty()) "[UU环游记]"
                        else message.content
                    }
                    "uuHelper_uugame", "ukiHelper_uugame" -> {
                        val title = message.extra.getString("title")
                        val content = "[UU环游记]"
                        // Unlike the party and activity branches, a present title is wrapped in
                        // brackets here.
                        return if (title.isNullOrEmpty()) content
                        else "[$title]"
                    }
                    else -> return super.previewContentFromMessage(message)
                }
            }

        } else if (message.type == "sharePotentialUser") {
            // The potential-user share text depends only on which side sent the message.
            return if (message.isSelfSend) {
                "您为主播分享一批潜力用户"
            } else {
                "厅长为您分享了一批潜力用户"
            }
        }
        return super.previewContentFromMessage(message)
    }

    /**
     * Builds push options only for non-system, non-extension messages, and for extension messages
     * that pass the event/recall check. All other cases, including system messages, return null.
     */
    override fun providePushOptions(message: IMKitMessage):IMKitMsgPushOption? {
        var sendPush = false
        if (TextUtils.equals(message.type, "extension")) {
            // For extension messages a push is sent only when extType is "event" and action is
            // "recall".
            sendPush = TextUtils.equals((message as IMKitExtensionMessage).extType, "event") && TextUtils.equals((message as IMKitEventMessage).action, "recall")
        } else if (!TextUtils.equals(message.type, "system")) {
            sendPush = true
        }

        if (!sendPush) {
            return null
        }

        val option = IMKitMsgPushOption()
        option.enablePush = true
        // sceneFrom 1 and 5 add an action payload marking single or street chat; other scenes get
        // no action payload.
        when (message.sceneFrom) {
            1 -> option.addPayload("action", "singleChatMessage")
            5 -> option.addPayload("action", "streetChatMessage")
        }
        // pushContent can be null for link messages whose shareContent matches none of the known
        // prefixes.
        option.pushContent = parseNotifyContent(message)
        return option
    }

    companion object {

        /**
         * @param msg 消息bean
         */
        private fun handleExtensionMsg(msg: IMKitExtensionMessage) =
                if (isStreetMsg(msg)) {
                    // Street messages (sceneFrom 5) get the street label whatever their extType;
                    // otherwise only gift differs from the generic new-message text.
                    getString(R.string.imkit_new_block_mesage)
                } else {
                    if (msg.extType == "gift") getString(R.string.imkit_gift)
                    else getString(R.string.imkit_u_recieve_new_message)
                }

        private fun isStreetMsg(message: IMKitMessage):Boolean {
            // sceneFrom 5 is the only value treated as a street message, both in notification text
            // and in handleExtensionMsg.
            return message.sceneFrom == 5
        }


        /**
         * UKI消息，不显示消息内容
         * 解析消息通知信息
         */
        @JvmStatic
        fun parseNotifyContent(message: IMKitMessage) =
            when (message.type) {
                "102" ->
                    if (isStreetMsg(message))
                        // Type 102 messages are told apart only by scene: street messages use a
                        // different string resource from the generic new-message text.
                        getString(R.string.imikit_u_have_a_voice)
                    else getString(R.string.imkit_u_have_new_message)
                //扩展消息
                "extension" -> handleExtensionMsg(message as IMKitExtensionMessage)
                //链接信息
                "111" -> {
                    val shareContent = (message as IMKitLinkMessage).shareContent
                    if (shareContent != null && shareContent.isNotEmpty()) {
                        when {
                            shareContent.startsWith("uki://party?") || shareContent.startsWith("uki://party2?") -> getString(R.string.imkit_you_recieve_a_intive)
                            shareContent.startsWith("uki://street?") -> getString(R.string.imkit_u_recieve_a_message)
                            else->null
                        }
                    }else null
                }
                else -> if (isStreetMsg(message)) {
                    // All remaining types fall back to scene-based generic text.
                    getString(R.string.imkit_new_block_mesage)
                } else {
                    getString(R.string.imkit_u_recieve_new_message)
                }
            }
    }


}
