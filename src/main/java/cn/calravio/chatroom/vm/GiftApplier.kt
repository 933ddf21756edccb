/*
 * Stores the given gift entity in the view model's giftEntity.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

private fun ChatViewModelAuction.applyGift(entity: GiftEntity) {
    giftEntity.value = entity
}
