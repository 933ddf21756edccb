/*
 * Publishes the banner list from a successful request through the view model's
 * getHomeActivityBanner value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.entity.ListData

internal suspend fun ChatViewModel.onHomeActivityBannerSuccess(data: ListData<BannerMessage>) {
    getHomeActivityBanner.value = data
}
