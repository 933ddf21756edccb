/*
 * Calls chatRes.getGiftSynthesisV2 on the view model with no arguments and returns its ApiResponse
 * as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.common.net.ApiResponse

class GiftSynthesisV2Request(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(): ApiResponse<SynthesisIndexV2> {
        return viewModel.chatRes.getGiftSynthesisV2()
    }
}
