/*
 * Sends the roomMikeAccept request by passing the map unchanged to chatRes and returning its
 * ApiResponse of RetData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

/**
 * 直播间麦位接受请求的方法
 * @param map 传入参数
 */
private suspend fun ChatViewModel.roomMikeAcceptRequest(
    map: Map<String, Any>
): ApiResponse<RetData>{
    return chatRes.roomMikeAccept(map)
}
