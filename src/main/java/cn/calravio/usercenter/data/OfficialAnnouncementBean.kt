/*
 * Holds one announcement's data; every property is nullable and defaults to an empty string or
 * zero.
 */
package cn.calravio.usercenter.data

data class OfficialAnnouncementBean(
    val id: String? = "",
    val cover: String? = "",
    val title: String? = "",
    val content: String? = "",
    val updateTime: Long? = 0,
    val redirectUrl: String? = "",
)
