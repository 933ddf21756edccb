/*
 * Suspends while asking chatRes for the room relate status and returns whatever response it gives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

suspend fun ChatGameViewModel.fetchRoomRelateStatus(): ApiResponse<JSONObject> = chatRes.getRoomRelateStatus()
