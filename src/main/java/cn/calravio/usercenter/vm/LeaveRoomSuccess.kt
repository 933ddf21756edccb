/*
 * Makes the LiveRoomHolder singleton leave the room given by the map.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.utils.LiveRoomHolder

fun leaveRoomSuccess(map: Map<String, Any>) {
    // A missing roomId becomes an empty string; any other value goes through toString.
    val roomId = (map["roomId"] ?: "").toString()
    LiveRoomHolder.getInstance().leaveRoom(roomId)
}
