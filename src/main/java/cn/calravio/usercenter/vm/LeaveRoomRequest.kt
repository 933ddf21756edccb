/*
 * Suspends while the view model's repos sends the map to leaveRoom, and returns its response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

suspend fun leaveRoomRequest(viewModel: RealNameAuthViewModel, map: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return viewModel.repos.leaveRoom(map)
}
