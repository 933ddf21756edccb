/*
 * Success step that first stores the entity in auction.giftAuctioEntity, then passes that same
 * entity to the success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

class GiftAuctiolistSuccess(
    private val auction: ChatViewModelAuction,
    private val success: (GiftEntity) -> Unit,
) {
    suspend operator fun invoke(entity: GiftEntity) {
        auction.giftAuctioEntity.value = entity
        success(entity)
    }
}
