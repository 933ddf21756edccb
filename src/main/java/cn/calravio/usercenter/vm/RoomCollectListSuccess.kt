/*
 * Wraps a plain success callback as a suspending handler that passes each RoomCollectDTO through
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RoomCollectDTO

/**
 * 房间收藏列表回调成功
 */
internal class RoomCollectListSuccess(
    private val success: (RoomCollectDTO) -> Unit,
) : suspend (RoomCollectDTO) -> Unit {
    override suspend fun invoke(data: RoomCollectDTO) {
        return success.invoke(data)
    }
}
