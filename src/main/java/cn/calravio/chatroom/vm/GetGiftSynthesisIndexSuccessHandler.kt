/*
 * Publishes a loaded GiftSynthesisIndex by assigning it to the view model's getGiftSynthesisIndex
 * value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex

internal class GetGiftSynthesisIndexSuccessHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(index: GiftSynthesisIndex) {
        viewModel.getGiftSynthesisIndex.value = index
    }
}
