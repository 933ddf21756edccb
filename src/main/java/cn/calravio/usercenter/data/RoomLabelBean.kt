/*
 * Pairs a label name with a nullable selection flag that defaults to false.
 */
package cn.calravio.usercenter.data

data class RoomLabelBean(
    var name: String? = "",
    var isSelected: Boolean? = false
)
