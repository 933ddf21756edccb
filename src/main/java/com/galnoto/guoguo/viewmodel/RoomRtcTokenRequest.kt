/*
 * Fetches a room token by passing the parameter map unchanged to the model's yuLeResitory and
 * returning its response as-is.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.ApiResponse

// 异步请求：调用网络接口
internal class RoomRtcTokenRequest(
    private val model: RecommendViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RoomToken> = model.yuLeResitory.roomRtcToken(map)
}
