/*
 * Completion step of the gift emote list request; invoking it does nothing.
 */
package cn.calravio.chatroom.vm

/**
 * 获取礼物表情列表请求完成回调
 */
internal class GiftEmoteListComplete  {
    suspend operator fun invoke() {
    }
}
