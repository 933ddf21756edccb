/*
 * Fetches a guild's rooms for a status and page token by delegating straight to the view model's
 * rep.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RoomDTO

/**
 * 获取公会直播间接口
 */
private suspend fun guildRoomRequest(
    model: GuildViewModel,
    guildId: String,
    status: String,
    pageToken: String,
): ApiResponse<RoomDTO> {
  return model.rep.getGuildRoom(guildId, status, pageToken)
}
