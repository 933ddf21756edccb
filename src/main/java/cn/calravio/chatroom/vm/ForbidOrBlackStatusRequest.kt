/*
 * Passes the map to chatRes.forbidOrBlackStatus and returns that call's result unchanged.
 */
package cn.calravio.chatroom.vm

internal suspend fun forbidOrBlackStatusRequest(model: ChatViewModel2, map: Map<String, Any>) =
    model.chatRes.forbidOrBlackStatus(map)
