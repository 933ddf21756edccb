/*
 * User profile record in which every field is nullable and defaults to an empty string or zero.
 */
package cn.calravio.chatroom.entity

data class AuctionUSUser(
    val uid: String? = "",
    val name: String? = "",
    val phone: String? = "",
    val avatar: String? = "",
    val charm: String? = "",
    val wealth: String? = "",
    val sex: Int? = 0,
)
