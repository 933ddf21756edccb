/*
 * Describes one room type, where the type defaults to null and the description defaults to an
 * empty string.
 */
package cn.calravio.usercenter.data

data class RoomType(val type: String? = null, val description: String? = "")
