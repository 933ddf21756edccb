/*
 * Returns the ApiResponse of chatRes.roomRtcToken, called with the given parameter map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse

private suspend fun ChatViewModel2.roomRtcTokenRequest(
    params: Map<String, Any>
): ApiResponse<RoomToken> = chatRes.roomRtcToken(params)
