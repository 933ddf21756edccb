/*
 * Requests a guild's hot rooms for a page token through the view model's rep and returns its
 * response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RoomDTO

/**
 * 获取热门公会直播间接口
 */
private suspend fun hotGuildRoomRequest(
    model: GuildViewModel,
    guildId: String,
    pageToken: String,
): ApiResponse<RoomDTO> {
  return model.rep.getHotGuildRoom(guildId, pageToken)
}
