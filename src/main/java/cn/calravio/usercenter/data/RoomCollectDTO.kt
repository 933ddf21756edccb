/*
 * Wraps a nullable list of RoomBean entries that defaults to null.
 */
package cn.calravio.usercenter.data

data class RoomCollectDTO(
    val list: List<RoomBean>? = null,
)
