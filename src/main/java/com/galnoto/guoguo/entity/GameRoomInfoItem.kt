/*
 * Groups a game, its room, the room master and member count, each nullable, into one Serializable
 * item.
 */
package com.galnoto.guoguo.entity

import cn.calravio.chatroom.entity.Master
import java.io.Serializable

data class GameRoomInfoItem(
    var gameInfo: LiteGame? = null,
    var roomInfo: RoomInfo? = null,
    var master: Master? = null,
    var memberCount: String? = null
) : Serializable
