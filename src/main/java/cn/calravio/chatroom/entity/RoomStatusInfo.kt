/*
 * Java-serializable, mutable room identifier whose room type defaults to 1.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class RoomStatusInfo(
    var id: String = "",
    var roomType: Int = 1
) : Serializable
