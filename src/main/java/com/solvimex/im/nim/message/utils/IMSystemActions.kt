/*
 * Holds the system action names as compile-time string constants in the companion object of an
 * otherwise empty interface, so callers read them as IMSystemActions.SYSTEM_X without implementing
 * anything. All values are distinct. Being const val, each value is inlined into the code that
 * uses it, so a changed value only reaches callers that are recompiled.
 */
package com.solvimex.im.nim.message.utils

interface IMSystemActions {
    companion object {

        const val SYSTEM_UUGAME = "uuHelper_uugame" // uu游戏
        const val SYSTEM_UKI_HELPER_TEXT = "ukiHelper_text"
        const val SYSTEM_UKI_HELPER_IMAGE = "ukiHelper_image"
        const val SYSTEM_UKI_HELPER_ACTIVITY = "ukiHelper_activity"
        const val SYSTEM_UKI_HELPER_PARTY = "ukiHelper_party"
        const val SYSTEM_UKI_HELPER_GAME = "ukiHelper_uugame"
        const val SYSTEM_UKI_HELPER_HEART_VOICE = "ukiHelper_heartvoice"

        const val SYSTEM_RADIO_UPDATE = "changeRadioShow" // 修改电台信息

        /**
         * The uuHelper text constant is uuHelper_specialText; the plain uuHelper_text value
         * belongs to SYSTEM_UUGAME_NORMAL_TEXT below, so the two must not be swapped.
         */
        const val SYSTEM_UUGAME_TEXT = "uuHelper_specialText"
        const val SYSTEM_UUGAME_IMAGE = "uuHelper_image"
        const val SYSTEM_UUGAME_ACTIVITY = "uuHelper_activity"
        const val SYSTEM_UUGAME_PARTY = "uuHelper_party"
        const val SYSTEM_UUGAME_NORMAL_TEXT  = "uuHelper_text" // 简单文本消息

        const val SYSTEM_ALERT = "alert" // 通知
        const val SYSTEM_FORBID = "forbid" // 禁言
        const val SYSTEM_BOX_ORDER = "boxOrder"
        const val SYSTEM_FORCE_RECALL = "forceRecall" // 强制撤回
        const val SYSTEM_FOLLOW = "follow" // 关注消息
        const val SYSTEM_GROUP_DISBAND = "groupDisband"
        const val SYSTEM_GROUP_QUIT = "groupQuit"
        const val SYSTEM_GROUP_JOIN = "groupJoin"
        const val SYSTEM_GROUP_KICK = "groupKick"
        const val SYSTEM_FREE_GIFT = "partyFreeGiftPop"
        const val SYSTEM_BLOCK = "block"
    }
}
