/*
 * Wraps a nullable cfg of type WeekRankConfigList.
 */
package cn.calravio.chatroom.entity

data class WeekRankConfigBean(
    val cfg: WeekRankConfigList?
)
