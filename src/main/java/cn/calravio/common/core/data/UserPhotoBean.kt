/*
 * Serializable photo record; type takes one of the companion constants and is TYPE_CONTENT by
 * default.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class UserPhotoBean(
    val status: Int? = 0,
    var photo: String? = "",
    var type: Int = TYPE_CONTENT,//类型
    var updateTime:Long?=0,
) : Serializable {
    companion object {
        const val TYPE_ADD = 0
        const val TYPE_CONTENT = 1//正常内容
    }
}
