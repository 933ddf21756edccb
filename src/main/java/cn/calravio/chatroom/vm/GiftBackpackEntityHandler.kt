/*
 * Passes a received GiftEntity straight into the model's giftEntity, without any conversion.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

internal class GiftBackpackEntityHandler(private val model: ChatViewModel) {
    suspend operator fun invoke(entity: GiftEntity) {
        model.giftEntity.value = entity
    }
}
