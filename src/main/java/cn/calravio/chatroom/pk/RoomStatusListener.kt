/*
 * Receives room status updates; the default implementation does nothing.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.RoomStatusInfo

interface RoomStatusListener {
    fun onUpdateRoomStatusInfo(statusInfo: RoomStatusInfo) {}
}
