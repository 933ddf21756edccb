/*
 * Fetches the roomForbidSayList data by passing the query map unchanged to chatRes.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.roomForbidSayListRequest(
    map: Map<String, Any?>
) = chatRes.roomForbidSayList(map)
