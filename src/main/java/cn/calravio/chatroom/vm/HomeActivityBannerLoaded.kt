/*
 * Publishes the loaded banner list to getHomeActivityBanner, replacing whatever value it held
 * before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.entity.ListData

internal fun ChatViewModelAuction.onHomeActivityBannerLoaded(data: ListData<BannerMessage>) {
    getHomeActivityBanner.value = data
}
