/*
 * Wraps a nullable list of room types that starts null and can be reassigned only inside this
 * class.
 */
package cn.calravio.usercenter.data

class RoomTypeDTO {
    var type: List<RoomType>? = null
        private set
}
