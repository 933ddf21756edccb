/*
 * Requests gift data from chatRes.giftList with the given parameter map and returns the response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.ApiResponse

private suspend fun ChatViewModelAuction.fetchGift(
    map: MutableMap<String, Any?>
): ApiResponse<GiftEntity?> = chatRes.giftList(map)
