/*
 * Holds a total diamond count together with a nullable list of AnchorAndGuestRecord2 entries.
 */
package cn.calravio.chatroom.entity

data class AnchorAndGuestRecordDTO(
    val diamondsTotal: Int? = 0,
    val list: List<AnchorAndGuestRecord2>? = null
)
