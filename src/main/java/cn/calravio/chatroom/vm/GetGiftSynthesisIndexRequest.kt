/*
 * Fetches the gift synthesis index through the view model's chatRes and returns the raw
 * ApiResponse without handling errors.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.common.net.ApiResponse

internal class GetGiftSynthesisIndexRequest(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(): ApiResponse<GiftSynthesisIndex> = viewModel.chatRes.getGiftSynthesisIndex()
}
