/*
 * Writes a received GiftEntity into the view model's giftEntity value holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

internal class GiftBackpackSuccess(private val model: ChatGameViewModel) {
    suspend operator fun invoke(entity: GiftEntity) { model.giftEntity.value = entity }
}
