/*
 * Suspends on chatRes.getEnableGameRoom for roomId and returns its ApiResponse as is, with no
 * unwrapping or error handling here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.requestEnableGameRoom(roomId: String): ApiResponse<EnableGameRoomData> =
    chatRes.getEnableGameRoom(roomId)
