/*
 * Sets a new Any() on each call, so every completion is a distinct value.
 */
package cn.calravio.chatroom.vm

// 请求结束后通知礼物背包加载完成
internal class GiftBackpackCompleteSetter(private val model: ChatGameViewModel) {
    suspend operator fun invoke() { model.giftBackpackComplete.value = Any() }
}
