/*
 * Publishes the banner list from a fetched TipsBagBanner to the view model's
 * tipsBagBannerLiveData, so observers receive the list rather than the whole banner.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner

class ChatViewModelTipsBagCarouselSuccess(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(banner: TipsBagBanner) {
        viewModel.tipsBagBannerLiveData.value = banner.list
    }
}
