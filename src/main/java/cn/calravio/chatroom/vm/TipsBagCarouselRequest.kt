/*
 * Fetches a TipsBagBanner through the auction's chatRes via tipsBagCarousel and returns the
 * ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.ApiResponse

internal class TipsBagCarouselRequest(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(): ApiResponse<TipsBagBanner> {
        return auction.chatRes.tipsBagCarousel()
    }
}
