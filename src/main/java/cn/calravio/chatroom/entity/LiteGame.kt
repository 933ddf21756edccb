/*
 * Describes one lite game and its modes; vendor may be omitted and defaults to null.
 */
package cn.calravio.chatroom.entity

data class LiteGame(
    val gameId: String?,
    val name: String?,
    val desc: String?,
    val icon: String?,
    val gameBgImage: String?,
    val gameModeList: List<GameMode>?,
    val vendor: String? = null
)
