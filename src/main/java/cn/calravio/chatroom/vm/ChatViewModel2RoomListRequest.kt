/*
 * Forwards the map unchanged to chatRes.getRoomList and returns its suspended result.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModel2.roomListRequest(map: Map<String, Any>) =
    chatRes.getRoomList(map)
