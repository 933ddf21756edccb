package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.chatroom.entity.RetData

/**
 * 接受上麦请求
 */
suspend fun fetchRoomMikeAccept(model: ChatViewModel2, map: MutableMap<String,Any>): ApiResponse<RetData> =  model.chatRes.roomMikeAccept(map)
