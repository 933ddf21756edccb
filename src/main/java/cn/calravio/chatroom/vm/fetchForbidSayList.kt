/*
 * Suspends while chatRes.roomForbidSayList handles params, and returns its ApiResponse with no
 * further handling.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.fetchForbidSayList(params: Map<String, Any>): ApiResponse<CommHisData> =
    chatRes.roomForbidSayList(params)
