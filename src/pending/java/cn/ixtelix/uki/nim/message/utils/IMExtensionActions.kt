/*
 * String tags naming extension kinds, held as compile-time constants in an interface companion
 * object and compared as exact strings.
 */
package cn.ixtelix.uki.nim.message.utils

interface IMExtensionActions {
    companion object {
        const val TYPE_EXTENSION_UNDEFINED = ""
        const val TYPE_EXTENSION_EVENT: String = "event"
        const val TYPE_EXTENSION_PARTY_GIFT: String = "party_gift"
        const val TYPE_EXTENSION_GIFT: String = "gift"
        const val TYPE_EXTENSION_UUGAME: String = "uugame"
        const val TYPE_EXTENSION_DIAL: String = "dial"

        /**
         * These two are longer snake_case identifiers, unlike the single-word tags above. They
         * match only on the full string.
         */
        const val TYPE_EXTENSION_REPORT_TIP: String = "type_report_tip"
        const val HEART_USER_JOIN_CHANNEL: String = "heart_user_join_channel"

        /**
         * 缘声上麦
         */
        const val TYPE_EXTENSION_HEART_DIAL = "heart_voice_dail"

        //通用分享
        const val TYPE_COMMENT_SHARE: String = "genericShare"
    }
}
