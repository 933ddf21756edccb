/*
 * Hands the result to the optional callback, then publishes it in model.giftBrush.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity

internal fun giftBrushSuccess(
    success: ((GiftBrusEntity) -> Unit)?,
    model: ChatViewModel,
    it: GiftBrusEntity
) {
    success?.invoke(it)
    model.giftBrush.value = it

}
