/*
 * Publishes the banner's list, not the banner itself, to tipsBagBannerLiveData observers.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner

fun ChatViewModelAuction.showTipsBagBanner(banner: TipsBagBanner) {
    tipsBagBannerLiveData.value = banner.list
}
