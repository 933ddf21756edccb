/*
 * Stores a received list of banner messages in the model's getHomeActivityBanner value, replacing
 * whatever it held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.entity.ListData

internal class HomeActivityBannerSuccess(private val model: ChatViewModel2) {
    suspend operator fun invoke(data: ListData<BannerMessage>) {
        model.getHomeActivityBanner.value = data
    }

}
