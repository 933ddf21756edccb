/*
 * Message format for a friend's reply, holding its text, a red-point count and the newest time; it
 * counts as unread whenever that count is positive.
 */
package cn.ixtelix.uki.nim.core.conversation

import androidx.annotation.Keep

/**
 * 好友回复的消息格式
 * */
@Keep
data class FriendsMessageBean(
    var content: String = "",
    var redPointCount: Int = 0,
    var newestTime: Long = 0
) : MessageBean() {

    override fun hasUnReadMsg(): Boolean {
        return redPointCount > 0
    }
}
