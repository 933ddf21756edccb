/*
 * Banner entry fields, all nullable, with text defaulting to empty and jump_type to 0.
 */
package cn.calravio.common.core.data

data class BannerBean(
    val id: String? = "",
    val jump_url: String? = "",
    val image: String? = "",
    val remark: String? = "",
    val title: String? = "",
    val jump_type: Int? = 0
)
