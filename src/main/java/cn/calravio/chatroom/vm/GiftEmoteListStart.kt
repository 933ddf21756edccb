/*
 * Start step of the gift emote list request; invoking it has no effect.
 */
package cn.calravio.chatroom.vm

/**
 * 获取礼物表情列表请求开始回调
 */
internal class GiftEmoteListStart {
    suspend operator fun invoke() {
    }
}
