/*
 * Holds a title and description pair, both nullable and defaulting to empty strings.
 */
package cn.calravio.usercenter.data

data class GuideTaskText (
    val title: String? = "",
    val description: String? = "",
)
