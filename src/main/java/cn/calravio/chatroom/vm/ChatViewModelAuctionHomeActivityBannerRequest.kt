/*
 * Fetches home activity banners by handing the query map unchanged to chatRes and suspending until
 * its response arrives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData

internal suspend fun ChatViewModelAuction.requestHomeActivityBanner(
    map: Map<String, Any>
): ApiResponse<ListData<BannerMessage>> = chatRes.getHomeActivityBanner(map)
