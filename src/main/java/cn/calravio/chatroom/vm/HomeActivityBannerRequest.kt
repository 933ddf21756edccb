/*
 * Passes the caller's parameter map straight to chatRes and returns its response, a list of banner
 * messages, unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData

internal suspend fun ChatViewModel.getHomeActivityBannerRequest(map: Map<String, Any>): ApiResponse<ListData<BannerMessage>> {
    return chatRes.getHomeActivityBanner(map)
}
