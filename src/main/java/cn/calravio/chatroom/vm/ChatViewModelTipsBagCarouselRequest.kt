/*
 * Fetches the tips-bag carousel banner through the view model's chatRes and returns the raw
 * ApiResponse for the caller to unwrap.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.ApiResponse

class ChatViewModelTipsBagCarouselRequest(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(): ApiResponse<TipsBagBanner> {
        return viewModel.chatRes.tipsBagCarousel()
    }
}
