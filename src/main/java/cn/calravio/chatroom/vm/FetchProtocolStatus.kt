/*
 * Returns the protocol status response from chatRes as is, without inspecting or storing it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

internal suspend fun ChatViewModelAuction.fetchProtocolStatus(): ApiResponse<JSONObject> {
    return chatRes.getProtocolStatus()
}
