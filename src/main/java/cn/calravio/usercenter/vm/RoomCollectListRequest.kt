/*
 * Captures the view model and optional updateTime as a suspending supplier of the room collect
 * list response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RoomCollectDTO

/**
 * 房间收藏列表请求
 */
internal class RoomCollectListRequest(
    private val viewModel: UserCircleRecordViewModel,
    private val updateTime: String?
) :
    suspend () -> ApiResponse<RoomCollectDTO> {
    override suspend fun invoke(): ApiResponse<RoomCollectDTO> {
        // Passes updateTime on as given, null included.
        return viewModel.resp.getRoomCollectList(updateTime)
    }
}
