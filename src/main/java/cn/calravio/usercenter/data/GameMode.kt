/*
 * Names a game mode with three nullable Int lists; no argument has a default.
 */
package cn.calravio.usercenter.data

data class GameMode(
    val mode: String?,
    val count: List<Int>?,
    val teamCount: List<Int>?,
    val teamMemberCount: List<Int>?
)
