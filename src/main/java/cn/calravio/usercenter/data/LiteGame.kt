/*
 * A game entry with its mode list, where every field is nullable and only isSelect can be
 * reassigned.
 */
package cn.calravio.usercenter.data

data class LiteGame(
    val gameId: String?,
    val name: String?,
    val desc: String?,
    val icon: String?,
    val gameBgImage: String?,
    val gameModeList: List<GameMode>?,
    var isSelect: Boolean?
)
