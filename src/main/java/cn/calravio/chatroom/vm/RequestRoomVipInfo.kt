/*
 * Passes the parameter map to chatRes.roomVipInfo and returns its JSON response directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/**
 *房间背景VIP等级要求
 */
internal suspend fun ChatViewModelAuction.requestRoomVipInfo(map: HashMap<String, Any>): ApiResponse<JSONObject> {
    return chatRes.roomVipInfo(map)
}
