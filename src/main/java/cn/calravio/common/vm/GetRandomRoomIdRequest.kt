/*
 * Requests a random room through the view model's globalRepository, passing along the parameter
 * map given at construction.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse

/**
 * Get Random RoomId
 */
class GetRandomRoomIdRequest(
    private val viewModel: GlobalViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        return viewModel.globalRepository.getRoomRandom(map)
    }
}
