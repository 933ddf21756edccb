/*
 * Holds one system message record; every field is nullable and defaults to an empty string or
 * zero.
 */
package cn.calravio.usercenter.data

data class SystemMessageBean(
    val id: String? = "",
    val uid: String? = "",
    val title: String? = "",
    val content: String? = "",
    val updateTime: Long? = 0,
    val extra: String? = "",
    val type: String? = "",
    val redirectUrl: String? = "",
)
