/*
 * Wraps a nullable RoomBean list together with pageToken and num fields.
 */
package cn.calravio.usercenter.data

data class RoomDTO(
    val list: List<RoomBean>? = null,
    val pageToken: String? = "",
    val num: Int? = 0
)
