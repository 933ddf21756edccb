/*
 * Logs a conversation-creation failure at error level, including the throwable's message.
 */
package cn.calravio.chatroom.activity

import com.blankj.utilcode.util.LogUtils

internal object ConversationCreateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtils.e("会话创建异常：${error.message}")
    }
}
