/*
 * Wraps a nullable list of LiteGame entries in a single-field data class.
 */
package cn.calravio.chatroom.entity

data class GameModeListBean(
    val list: List<LiteGame>?
)
