package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.chatroom.entity.RetData

/**
 * 房主邀请[上麦]
 */
suspend fun fetchRoomMikeInvite(model: ChatViewModel2, map: MutableMap<String,Any>): ApiResponse<RetData> = model.chatRes.roomMikeInvite(map)
