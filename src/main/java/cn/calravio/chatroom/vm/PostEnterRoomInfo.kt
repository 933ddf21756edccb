/*
 * Stores the given InRoomInfo as the value of the holder that getEnterRoom returns.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo

fun ChatGameViewModel.postEnterRoomInfo(info: InRoomInfo) {
    getEnterRoom().value = info
}
