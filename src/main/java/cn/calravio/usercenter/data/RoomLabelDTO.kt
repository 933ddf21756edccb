/*
 * Wraps a required, non-null list of label strings with no default.
 */
package cn.calravio.usercenter.data

data class RoomLabelDTO (
    val labels: List<String>
)
