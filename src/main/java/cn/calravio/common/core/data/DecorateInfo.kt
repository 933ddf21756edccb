/*
 * Pairs a decoration serial with image and animation URLs, each defaulting to empty.
 */
package cn.calravio.common.core.data

data class DecorateInfo(
    val serial: String? = "",
    val imageUrl: String? = "",
    val animationUrl: String? = ""
)
