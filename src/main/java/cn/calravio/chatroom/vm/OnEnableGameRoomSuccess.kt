/*
 * Relays the EnableGameRoomData unchanged to the success callback; nothing here checks or
 * transforms it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.EnableGameRoomData

fun onEnableGameRoomSuccess(
    success: (EnableGameRoomData) -> Unit,
    data: EnableGameRoomData,
) {
    success(data)
}
