/*
 * Pairs a mode string with nullable integer lists for count, teamCount and teamMemberCount.
 */
package cn.calravio.chatroom.entity

data class GameMode(
    val mode: String?,
    val count: List<Int>?,
    val teamCount: List<Int>?,
    val teamMemberCount: List<Int>?,
)
