/*
 * Holds a nullable code, an expire_date number and a vendor that defaults to null.
 */
package cn.calravio.chatroom.entity

data class GameCode(
    val code: String?,
    val expire_date: Long?,
    val vendor: String? = null,
)
