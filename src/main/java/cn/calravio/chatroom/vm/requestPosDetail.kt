/*
 * Fetches position detail through model.chatRes.posDetail and returns its ApiResponse of
 * InRoomInfo unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

internal suspend fun requestPosDetail(model: ChatGameViewModel, map: Map<String, Any>): ApiResponse<InRoomInfo> {
    return model.chatRes.posDetail(map)
}
