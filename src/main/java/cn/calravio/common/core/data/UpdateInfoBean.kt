/*
 * Says whether an update is forced and gives its text, defaulting to false and empty.
 */
package cn.calravio.common.core.data

data class UpdateInfoBean(
    val isForcible: Boolean? = false,
    val content: String? = ""
)
