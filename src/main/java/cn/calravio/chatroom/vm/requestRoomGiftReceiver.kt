/*
 * Asks chatRes for the room's gift receiver by roomId and returns the CashierInfo response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.requestRoomGiftReceiver(roomId: String): ApiResponse<CashierInfo> {
    return chatRes.getRoomGiftReceiver(roomId)
}
