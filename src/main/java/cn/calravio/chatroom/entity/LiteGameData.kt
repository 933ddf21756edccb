/*
 * Wraps a single, possibly null, lite game as one payload object.
 */
package cn.calravio.chatroom.entity

data class LiteGameData(
    val liteGame: LiteGame?
)
