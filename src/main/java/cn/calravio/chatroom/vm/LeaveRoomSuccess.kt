package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal fun leaveRoomSuccess(
    data: RetData,
    success: ((RetData) -> Unit)?,
) {
    // With a null callback, success does nothing with the returned data.
    success?.invoke(data)
}
