package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

/** 拉取上麦详情 */
internal suspend fun ChatViewModelAuction.fetchPosDetail(requestParams: Map<String, Any>): ApiResponse<InRoomInfo> =
    chatRes.posDetail(requestParams)
