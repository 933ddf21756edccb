/*
 * A suspending wrapper that passes the request map to auction.chatRes.applyRoom and returns its
 * result.
 */
package cn.calravio.chatroom.vm

suspend fun applyRoomRequest(auction: ChatViewModelAuction, map: Map<String, Any>) =
    auction.chatRes.applyRoom(map)
