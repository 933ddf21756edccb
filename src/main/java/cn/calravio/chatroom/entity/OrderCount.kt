/*
 * A count for one uid, with name and avatar; every field is nullable and defaults to an empty
 * string or zero.
 */
package cn.calravio.chatroom.entity

data class OrderCount(
    val uid:String? = "",
    val count:Int? = 0,
    val name: String? = "",
    val avatar: String? = ""
)
