/*
 * Pairs a text with a title, both nullable and defaulting to empty.
 */
package cn.calravio.usercenter.data

data class GuideText(
    val text: String? = "",
    val title: String? = "",
)
