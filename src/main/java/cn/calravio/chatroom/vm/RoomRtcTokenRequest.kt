/*
 * Requests a RoomToken by passing the parameters to chatRes.roomRtcToken and returning its
 * ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.roomRtcTokenRequest(params: Map<String, Any>): ApiResponse<RoomToken> =
    chatRes.roomRtcToken(params)
