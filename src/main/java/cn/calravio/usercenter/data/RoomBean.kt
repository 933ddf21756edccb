/*
 * Describes one room; roomId is fixed and non-null, while most other fields are nullable and
 * mutable.
 */
package cn.calravio.usercenter.data

/**
 * Toggling isItemSelected changes equals and hashCode, since it is a constructor property.
 */
data class RoomBean(
    val roomId: String = "",
    var name: String? = "",
    var cover: String? = null,
    var updateTime: String? = null,
    var isSetPassword: Boolean? = false,
    var hot: Long? = 0,
    val mikeUser: List<MikeUserBean>? = null,
    val label: String? = "",
    var onlineNum: Int? = 0,
    var createTime: String? = "",
    var superAdmin: List<MikeUserBean>? = null,
    // 选中状态
    var isItemSelected: Boolean = false
)
