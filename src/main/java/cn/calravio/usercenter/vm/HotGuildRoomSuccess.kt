/*
 * Passes the hot-room RoomDTO straight to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RoomDTO

/**
 * 获取热门公会直播间成功回调
 */
private suspend fun hotGuildRoomSuccess(
    dto: RoomDTO,
    success: (RoomDTO ) -> Unit,
) {
    success.invoke(dto)
}
