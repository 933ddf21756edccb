/*
 * Fetches PkRoomData by passing the parameter map to chatRes.roomPkSearch and returning its
 * ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.roomPkSearchRequest(map: Map<String, Any>): ApiResponse<PkRoomData>  =
    chatRes.roomPkSearch(map)
