/*
 * Sealed base of message entries; it reports no unread messages unless a subclass overrides this.
 */
package cn.ixtelix.uki.nim.core.conversation

import androidx.annotation.Keep

/**
 * 消息类型
 * */
@Keep
sealed class MessageBean : IRedPointListener {
    override fun hasUnReadMsg(): Boolean {
        return false
    }
}
