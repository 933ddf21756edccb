/*
 * Callback that combines a held GiftEntity with a response's qinYouCategoryL through
 * convertBackpackGiftEntity and stores the result in giftBackpackEntity.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import com.bralazo.chat.data.QinYouConfigResponse

internal class GiftBackpackV2Converter(
    private val model: ChatViewModel,
    private val entity: GiftEntity,
) : (QinYouConfigResponse?) -> Unit {
    override fun invoke(response: QinYouConfigResponse?) {
        // A null response passes null in place of qinYouCategoryL.
        model.giftBackpackEntity.value = model.convertBackpackGiftEntity(
            entity,
            response?.qinYouCategoryL,
        )
    }
}
