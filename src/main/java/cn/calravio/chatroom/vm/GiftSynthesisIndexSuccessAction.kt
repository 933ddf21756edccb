/*
 * Stores the given GiftSynthesisIndex in the view model's getGiftSynthesisIndex field, replacing
 * any earlier value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex

class GiftSynthesisIndexSuccessAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(index: GiftSynthesisIndex) {
        viewModel.getGiftSynthesisIndex.value = index
    }
}
