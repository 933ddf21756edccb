/*
 * Contract for message entries to report whether they hold unread messages.
 */
package cn.ixtelix.uki.nim.core.conversation

/**
 * 获取消息的可否未读
 * */
interface IRedPointListener {
    fun hasUnReadMsg(): Boolean
}
