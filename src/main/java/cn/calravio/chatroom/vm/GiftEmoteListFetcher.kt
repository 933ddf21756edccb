/*
 * Requests the gift emote list from chatRes with the given parameter map and returns the response
 * as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData

private suspend fun ChatViewModelAuction.fetchGiftEmoteList(
    map: MutableMap<String, Any?>
): ApiResponse<ListData<GiftEmoteBean>?> = chatRes.giftEmoteList(map)
