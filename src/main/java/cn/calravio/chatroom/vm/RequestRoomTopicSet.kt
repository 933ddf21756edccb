package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

/**
 * 请求房间主题设置（网络请求）
 *
 * @param tag 请求参数
 * @return API 响应数据
 */
private suspend fun ChatGameViewModel.requestRoomTopicSet(
    tag: Map<String, Any>
): ApiResponse<RetData> = chatRes.roomTopicSet(tag)
