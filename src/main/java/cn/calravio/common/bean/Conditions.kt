/*
 * A typed, named option that records whether it is selected.
 */
package cn.calravio.common.bean

data class Conditions(
    var type: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false
)
