/*
 * Holds a nullable photo string and a mutable update time defaulting to 0.
 */
package cn.calravio.common.core.data

data class PhotoBean(
    val photo: String? = null,
    var updateTime: Long? = 0
)
