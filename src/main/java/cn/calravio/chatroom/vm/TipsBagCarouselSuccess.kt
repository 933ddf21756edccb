/*
 * Copies the list from a tips-bag banner result into the view model's tipsBagBannerLiveData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner

internal suspend fun ChatGameViewModel.tipsBagCarouselSuccess(it: TipsBagBanner) {
    tipsBagBannerLiveData.value = it.list
}
