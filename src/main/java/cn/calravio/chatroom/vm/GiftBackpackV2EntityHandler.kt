/*
 * Calls getQinYouCategoryL with false and a GiftBackpackV2Converter that holds the entity and
 * receives the response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

internal class GiftBackpackV2EntityHandler(private val model: ChatViewModel) {
    suspend operator fun invoke(entity: GiftEntity) {
        model.getQinYouCategoryL(
            false,
            GiftBackpackV2Converter(model, entity),
        )
    }
}
