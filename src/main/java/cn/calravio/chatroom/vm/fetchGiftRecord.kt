/*
 * Suspends while chatRes.roomGiftRecord handles params, and returns its ApiResponse with no
 * further handling.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.fetchGiftRecord(params: Map<String, Any>): ApiResponse<GiftRecordData> =
    chatRes.roomGiftRecord(params)
