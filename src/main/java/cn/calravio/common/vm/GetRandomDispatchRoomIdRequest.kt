/*
 * Requests a random dispatch room through the view model's globalRepository and returns its
 * ApiResponse unchanged.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse

/**
 * Get Random Dispatch RoomId
 */
class GetRandomDispatchRoomIdRequest(private val viewModel: GlobalViewModel) {
    suspend operator fun invoke(): ApiResponse<Map<String,Any>> {
        return viewModel.globalRepository.getRandomDispatchRoom()
    }
}
