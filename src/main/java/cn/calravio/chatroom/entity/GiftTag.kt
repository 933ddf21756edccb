/*
 * Plain record of a gift tag, with a sort order, a name and a Long updateAt value.
 */
package cn.calravio.chatroom.entity

data class GiftTag(
    val tag: String,
    val sort: Int,
    val name: String,
    val updateAt: Long
)
