/*
 * Suspend callback that copies each received GiftSynthesisIndex into the view model's
 * getGiftSynthesisIndex value, replacing whatever it held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex

internal class GiftSynthesisIndexResultHandler(private val viewModel: ChatGameViewModel) : suspend (GiftSynthesisIndex) -> Unit {

    override suspend fun invoke(data: GiftSynthesisIndex) {
        viewModel.getGiftSynthesisIndex.value = data
    }

}
