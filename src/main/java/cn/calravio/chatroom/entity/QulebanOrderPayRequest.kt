/*
 * Request payload holding a single required, non-null order token.
 */
package cn.calravio.chatroom.entity

data class QulebanOrderPayRequest(
    val orderToken: String,
)
