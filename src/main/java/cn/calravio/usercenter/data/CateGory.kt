/*
 * Pairs type and words strings, both nullable and defaulting to empty.
 */
package cn.calravio.usercenter.data

data class CateGory(
    val type: String? = "",
    val words: String? = "",
)
