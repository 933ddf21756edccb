/*
 * Runs the optional success callback first (skipped when null), and only then stores the entity in
 * giftBrush.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBrusEntity

internal suspend fun onGiftBrushSuccess(
    auction: ChatViewModelAuction,
    entity: GiftBrusEntity,
    success: ((GiftBrusEntity) -> Unit)?,
) {
    success?.invoke(entity)
    auction.giftBrush.value = entity
}
