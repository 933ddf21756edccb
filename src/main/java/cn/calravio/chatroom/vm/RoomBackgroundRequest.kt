/*
 * Each invoke reads chatRes from the view model at that moment, passes it the stored map and
 * returns the ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.common.net.ApiResponse

/**
 * @description  网络请求
 */
internal class RoomBackgroundRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, @JvmSuppressWildcards Any>
) {
    suspend operator fun invoke(): ApiResponse<RoomBackGroundData> = viewModel.chatRes.roomBackground(map)
}
