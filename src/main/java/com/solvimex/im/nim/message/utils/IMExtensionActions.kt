/*
 * Extension type tags plus one channel-join action, held as string constants in an interface
 * companion.
 */
package com.solvimex.im.nim.message.utils

interface IMExtensionActions {

    companion object {

        const val HEART_USER_JOIN_CHANNEL = "heart_user_join_channel"

        const val TYPE_EXTENSION_UNDEFINED = ""

        const val TYPE_EXTENSION_UUGAME = "uugame"

        const val TYPE_EXTENSION_GIFT = "gift"

        const val TYPE_EXTENSION_DIAL = "dial"

        const val TYPE_EXTENSION_HEART_DIAL = "heart_voice_dail"

        const val TYPE_EXTENSION_EVENT = "event"

        const val TYPE_EXTENSION_REPORT_TIP = "type_report_tip"

        const val TYPE_EXTENSION_PARTY_GIFT = "party_gift"

        //冷聊/表白 分享礼物
        const val TYPE_COMMENT_SHARE = "genericShare"

        /**
         * A numeric string with the same value as IMMessageType.C2C_RELATIONSHIP, unlike the word
         * tags above.
         */
        const val TYPE_RELASTION_SHIP = "310"
    }

}
