/*
 * Publishes only the banner's list, not the banner object itself, to tipsBagBannerLiveData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner

fun ChatViewModel2.onTipsBagBanner(banner: TipsBagBanner) {
    tipsBagBannerLiveData.value = banner.list
}
