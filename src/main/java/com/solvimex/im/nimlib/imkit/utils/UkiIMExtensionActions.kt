/*
 * Collects extension type strings as const values on an empty interface's companion object; being
 * const, each is inlined into the code that uses it, so changing a value means recompiling those
 * users.
 */
package com.solvimex.im.nimlib.imkit.utils

interface UkiIMExtensionActions {
    companion object {

        // 广场文字匹配
        const val EXTENSION_TYPE_TEXT_MATCH = "type_couple_successful"

        // 黑名单提示条
        const val EXTENSION_BLACK_TIPS = "blackTipsBar"

        // 动态转发
        const val EXTENSION_COMMENT_SHARE = "genericShare"

        // 非法字符提示
        const val EXTENSION_ILLEGAL_TIPS = "illegal_tips"

        // 邀请亮出名片
        const val EXTENSION_VOICE_CARD = "type_voice_card"

        const val EXTENSION_LAST_POST_PICTURE_TEXT = "type_last_post_pic_text"

        const val EXTENSION_LAST_POST_VOICE = "type_last_post_voice"

        const val EXTENSION_LAST_POST_SOUND = "type_last_post_sound"

        /**
         * The string is type_zhuanfa rather than a type_last_post value, so the constant's name
         * and its value do not follow the same pattern.
         */
        const val EXTENSION_LAST_POST_ZHUANFA = "type_zhuanfa"

        const val EXTENSION_UUGAME = "uugame"

        const val EXTENSION_TYPE_NEW_SESSION_NOTICE = "type_new_session_notice"

        const val EXTENSION_NEW_POST = "newPost"

        //报告提示
        const val EXTENSION_REPORT_TIP = "type_report_tip"
        const val EXTENSION_MILESTONE = "type_milestone"

        // 用户自定义消息
        const val EXTENSION_EARNINGS = "earnings"
        /**
         * Kept separate from EXTENSION_EARNINGS; its string inCome has a capital C, which any
         * exact match against it must reproduce.
         */
        const val EXTENSION_INCOME = "inCome"

        // 自定义通知-选择标签消息
        const val EXTENSION_MULTIOPTIONS = "multiOptions"

        //发送自定义消息--会话呼叫按钮引导
        const val TYPE_AUTO_CALL_GUIDE = "auto_call_guide"

    }
}
