/*
 * Suspending extension that passes the query map straight to chatRes.roomGiftRecord and returns
 * its ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.common.net.ApiResponse

 suspend fun ChatViewModelAuction.roomGiftRecordRequest(map: Map<String, Any>): ApiResponse<GiftRecordData> =

    chatRes.roomGiftRecord(map)
