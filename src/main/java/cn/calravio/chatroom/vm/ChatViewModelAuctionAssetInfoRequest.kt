/*
 * A suspending wrapper that passes the request map to auction.chatRes.assetInfo and returns its
 * result.
 */
package cn.calravio.chatroom.vm

suspend fun assetInfoRequest(auction: ChatViewModelAuction, map: Map<String, Any>) =
    auction.chatRes.assetInfo(map)
