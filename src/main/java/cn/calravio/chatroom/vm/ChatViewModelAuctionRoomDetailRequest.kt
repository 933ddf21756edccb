/*
 * Fetches room detail by passing the query map unchanged to chatRes.roomDetail.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.roomDetailRequest(
    map: Map<String, Any?>
) = chatRes.roomDetail(map)
