/*
 * Mutable holder of a string-to-boolean map and an OnLineContent list, both nullable.
 */
package cn.calravio.common.core.data

data class UserOnLineBean(
    var ret: Map<String, Boolean>?,
    var list: List<OnLineContent>?
)
