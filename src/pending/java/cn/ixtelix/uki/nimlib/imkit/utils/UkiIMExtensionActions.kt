/*
 * Holds the type strings of server-sent extension messages as companion constants, so handlers
 * compare incoming types against one shared set. The values mix camelCase names with
 * type_-prefixed snake_case names, and matching needs the exact string, including case.
 */
package cn.ixtelix.uki.nimlib.imkit.utils

/**
 * 服务端扩展消息处理
 */
interface UkiIMExtensionActions {
    companion object {
        /*Wesbs分类的消息*/
        const val TYPE_AUTO_CALL_GUIDE = "auto_call_guide"              // 自动接通声聊引导
        /**
         * The value newPost differs from the type_last_post_ values below, so each is its own key.
         */
        const val EXTENSION_NEW_POST = "newPost"                        // 最新发帖消息
        const val EXTENSION_UUGAME = "uugame"                           // 游戏小结消息
        const val EXTENSION_INCOME = "inCome"                           // 收到的消息收益
        const val EXTENSION_EARNINGS = "earnings"                       // 收益的聊天消息
        const val EXTENSION_MULTIOPTIONS = "multiOptions"               // 多选题
        /**
         * These three keys share the type_last_post_ prefix and differ only in their last part.
         */
        const val EXTENSION_LAST_POST_VOICE = "type_last_post_voice"            // 最新发帖音频
        const val EXTENSION_LAST_POST_SOUND = "type_last_post_sound"            // 最新发帖音效
        const val EXTENSION_LAST_POST_PICTURE_TEXT = "type_last_post_pic_text"  // 最新发帖图文信息
        const val EXTENSION_LAST_POST_ZHUANFA = "type_zhuanfa"                  // 最新发帖转发信息
        const val EXTENSION_TYPE_NEW_SESSION_NOTICE = "type_new_session_notice" // 新的互动消息
        const val EXTENSION_VOICE_CARD = "type_voice_card"              // 可attach到消息尾部的视频推荐信息
        const val EXTENSION_TYPE_TEXT_MATCH = "type_couple_successful"  // 文字会话匹配消息
        const val EXTENSION_ILLEGAL_TIPS = "illegal_tips"               // 发送非法消息提示消息
        /**
         * blackTipsBar is camelCase among snake_case neighbours; case must match exactly.
         */
        const val EXTENSION_BLACK_TIPS = "blackTipsBar"                      // 发送消息给对方却被对方屏蔽，且不会再发送出去
        const val EXTENSION_REPORT_TIP = "type_report_tip"                  // 举报产生的文字会话提示
        const val EXTENSION_COMMENT_SHARE = "genericShare"                  // 评论会话的转发消息。只有承接方会收到，转发方不会收到。

        /**
         * This key is set apart from the group above but lives in the same companion.
         */
        const val EXTENSION_MILESTONE = "type_milestone"                // 里程碑消息
    }
}
