/*
 * Mutable zone entry whose fields, including isSelected, change in place.
 */
package cn.calravio.common.core.data

data class GameZone(
    var zone: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false
)
