/*
 * Hands the received RoomDTO directly to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RoomDTO

/**
 * 获取公会直播间成功回调
 */
private suspend fun guildRoomSuccess(
    dto: RoomDTO,
    success: (RoomDTO) -> Unit,
) {
    success.invoke(dto)
}
