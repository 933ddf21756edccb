package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity

/**
 * 礼物上刷消息请求成功回调
 * @property success ((GiftBrusEntity) -> Unit)? 请求成功回调函数
 * @property model ChatViewModel2 ViewModel实例
 */
internal class GiftBrushSuccess(
    private val success: ((GiftBrusEntity) -> Unit)?,
    private val model: ChatViewModel2,
) {
    suspend operator fun invoke(entity: GiftBrusEntity) {
        // The caller's callback runs before giftBrush is updated, so it still sees the old value.
        success?.invoke(entity)
        model.giftBrush.value = entity
    }
}
