/*
 * Fetches the privilege gift list by passing the caller's map unchanged to chatRes.giftList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.giftPrivilegeListRequest(map: Map<String, Any?>): ApiResponse<GiftEntity> {
    return chatRes.giftList(map)
}
