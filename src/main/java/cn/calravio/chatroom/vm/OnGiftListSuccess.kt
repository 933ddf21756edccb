/*
 * Sets giftEntity to the received GiftEntity, replacing whatever it held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

suspend fun ChatGameViewModel.onGiftListSuccess(data: GiftEntity) {
    giftEntity.value = data
}
