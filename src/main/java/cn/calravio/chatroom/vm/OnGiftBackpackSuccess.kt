/*
 * Stores the fetched GiftEntity in giftEntity, then passes that entity to the success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

internal suspend fun onGiftBackpackSuccess(
    auction: ChatViewModelAuction,
    entity: GiftEntity,
    success: (GiftEntity) -> Unit,
) {
    auction.giftEntity.value = entity
    success(entity)
}
