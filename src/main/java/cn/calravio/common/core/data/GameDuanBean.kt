/*
 * Serializable holder of four nullable fields; defaults allow no-argument construction.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class GameDuanBean(
    val duan: Int? = 0,
    val type: Int? = 0,
    val unit: String? = "",
    val name: String? = ""
) : Serializable
