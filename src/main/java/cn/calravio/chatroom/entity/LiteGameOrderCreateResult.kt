/*
 * Carries the integer result of creating a lite game order, defaulting to 0.
 */
package cn.calravio.chatroom.entity

data class LiteGameOrderCreateResult(
    val result: Int = 0
)
