/*
 * Identifiers for system-message actions, kept as string constants in an interface companion
 * object. They include social actions, group membership changes and forced recall. There are also
 * two helper families, one prefixed uuHelper_ and one prefixed ukiHelper_. Callers match these
 * values by exact string, so the prefix is part of the identity.
 */
package cn.ixtelix.uki.nim.message.utils

interface IMSystemActions {
    companion object {
        const val SYSTEM_FOLLOW = "follow"
        const val SYSTEM_BOX_ORDER = "boxOrder"
        const val SYSTEM_FREE_GIFT = "partyFreeGiftPop"
        const val SYSTEM_FORCE_RECALL = "forceRecall"
        const val SYSTEM_RADIO_UPDATE = "changeRadioShow"
        const val SYSTEM_ALERT = "alert"
        const val SYSTEM_FORBID = "forbid"
        const val SYSTEM_GROUP_JOIN = "groupJoin"
        const val SYSTEM_GROUP_QUIT = "groupQuit"
        const val SYSTEM_GROUP_KICK = "groupKick"
        const val SYSTEM_GROUP_DISBAND = "groupDisband"
        const val SYSTEM_BLOCK = "block"

        //uuGame
        const val SYSTEM_UUGAME = "uuHelper_uugame"
        /**
         * The uuHelper_ group includes specialText, which has no ukiHelper_ counterpart below.
         */
        const val SYSTEM_UUGAME_TEXT = "uuHelper_specialText"
        const val SYSTEM_UUGAME_NORMAL_TEXT = "uuHelper_text"
        const val SYSTEM_UUGAME_IMAGE = "uuHelper_image"
        const val SYSTEM_UUGAME_ACTIVITY = "uuHelper_activity"

        //管家系统消息
        const val SYSTEM_UUGAME_PARTY = "uuHelper_party"

        //派对小助手
        const val SYSTEM_UKI_HELPER_ACTIVITY = "ukiHelper_activity"
        /**
         * The ukiHelper_ values reuse the uuHelper_ suffixes activity, image, text, uugame and
         * party, and add heartvoice. Only the prefix separates, for example, ukiHelper_text from
         * uuHelper_text.
         */
        const val SYSTEM_UKI_HELPER_IMAGE = "ukiHelper_image"
        const val SYSTEM_UKI_HELPER_TEXT = "ukiHelper_text"
        const val SYSTEM_UKI_HELPER_GAME = "ukiHelper_uugame"
        const val SYSTEM_UKI_HELPER_HEART_VOICE = "ukiHelper_heartvoice"

        //派对
        const val SYSTEM_UKI_HELPER_PARTY = "ukiHelper_party"

    }
}
