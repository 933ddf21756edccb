package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 礼物上刷消息请求失败回调
 * @property error ((ApiException) -> Unit)? 请求失败回调函数
 * @property model ChatViewModel2 ViewModel实例
 */
internal class GiftBrushError(
    private val error: ((ApiException) -> Unit)?,
    private val model: ChatViewModel2

) {
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
        // giftBrushError is set even when no error callback was given.
        model.giftBrushError.value = e
    }
}
