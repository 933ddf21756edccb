package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

/**
 * 请求进房接口。
 */
private suspend fun ChatViewModelAuction.requestEnterRoom(requestParams: Map<String, Any>): ApiResponse<InRoomInfo> = chatRes.enterRoom(requestParams)
