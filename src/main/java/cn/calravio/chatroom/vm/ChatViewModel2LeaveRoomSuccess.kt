/*
 * After a successful leave, removes the room from LiveRoomHolder, then hands the result to the
 * optional success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.utils.LiveRoomHolder

suspend fun leaveRoomSuccess(
    map: Map<String, Any?>,
    success: ((RetData) -> Unit)?,
    data: RetData
) {
    // 请求成功后的处理
    val roomId = map["roomId"]?.toString() ?: ""
    LiveRoomHolder.getInstance().leaveRoom(roomId)
    success?.invoke(data)

}
