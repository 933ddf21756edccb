/*
 * Immutable result pairing a tip string with an isMaxLevel flag.
 */
package cn.calravio.chatroom.encounte.bean

data class RewardTipResult(
    val tip: String,
    val isMaxLevel: Boolean
) {
    override fun toString(): String = "RewardTipResult(tip=$tip, isMaxLevel=$isMaxLevel)"
}
