/*
 * Holds weekly rank configuration as a nullable list of gift ID strings.
 */
package cn.calravio.chatroom.entity

data class WeekRankConfigList(
        val giftIdL: List<String>?
)
