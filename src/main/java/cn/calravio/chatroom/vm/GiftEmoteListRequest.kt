/*
 * Suspend extension on ChatViewModel returning chatRes.giftEmoteList's response, with the caller's
 * map passed unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ListData

internal suspend fun ChatViewModel.giftEmoteListRequest(map: Map<String, Any>): ApiResponse<ListData<GiftEmoteBean>> {
    return chatRes.giftEmoteList(map)

}
