/*
 * Forwards a successful leave result to the optional success callback. The class first tells
 * LiveRoomHolder to leave the room named in the map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.utils.LiveRoomHolder

internal fun leaveRoomSuccess(
    data: RetData,
    success: ((RetData) -> Unit)?,
) {
    success?.invoke(data)
}

class LeaveRoomSuccess(
    private val map: Map<String, Any?>,
    private val success: ((RetData) -> Unit)?
) : suspend (RetData) -> Unit {
    override suspend fun invoke(data: RetData) {
        // A missing or null roomId becomes an empty string.
        val s = (map["roomId"] ?: "").toString()
        LiveRoomHolder.getInstance().leaveRoom(s)
        success?.invoke(data)
    }
}
