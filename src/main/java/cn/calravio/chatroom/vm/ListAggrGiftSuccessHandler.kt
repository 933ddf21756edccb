/*
 * Passes getQinYouCategoryL a ListAggrGiftConvertHandler holding the received GiftEntityV2, with
 * false as the first argument.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntityV2

class ListAggrGiftSuccessHandler(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(giftEntityV2: GiftEntityV2) {
        viewModel.getQinYouCategoryL(
            false,
            ListAggrGiftConvertHandler(viewModel, giftEntityV2)
        )
    }
}
