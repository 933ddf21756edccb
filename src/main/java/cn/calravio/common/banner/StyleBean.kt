/*
 * Serializable holder pairing an index with a color string and a font size.
 */
package cn.calravio.common.banner

import java.io.Serializable

data class StyleBean(
    var index: Int=0,
    var color: String="",
    var fontSize: Int=0
) : Serializable
