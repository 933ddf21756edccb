/*
 * Holds a gift entry with its tag, sort order and a replaceable combo list.
 */
package cn.calravio.chatroom.entity

data class Record(
    val tag: String?,
    val giftId: String?,
    val sort: Int,
    var comboL:List<GiftCombineV2>?
)
