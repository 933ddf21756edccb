/*
 * Describes one activity banner with an image URL, a jump URL and a status kept as a string.
 */
package cn.calravio.usercenter.data

data class ActivityBannerInfoBean(
    val id: String? = "",
    val name: String? = "",
    val imgUrl: String? = "",
    val jumpUrl: String? = "",
    val status: String? = ""
)
