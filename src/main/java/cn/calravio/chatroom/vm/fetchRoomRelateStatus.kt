/*
 * Suspends on chatRes.getRoomRelateStatus, which takes no parameters, and returns its ApiResponse
 * of fastjson JSONObject unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal suspend inline fun ChatViewModelAuction.fetchRoomRelateStatus(): ApiResponse<JSONObject> =
        chatRes.getRoomRelateStatus()
