/*
 * Stores a successful room-application result by assigning it to applyRoomData's value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

fun ChatViewModel2.applyRoomData(data: RetData) {
    applyRoomData.value = data
}
