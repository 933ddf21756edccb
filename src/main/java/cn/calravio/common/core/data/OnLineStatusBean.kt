/*
 * Online status with room, name and cover; only isOnline defaults, to false.
 */
package cn.calravio.common.core.data

data class OnLineStatusBean(
    val isOnline: Boolean? = false,
    val roomId:String?,
    val name: String?,
    val cover: String?,
    val redName:String?,
)
