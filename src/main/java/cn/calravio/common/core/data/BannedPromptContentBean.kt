/*
 * Wraps one nullable msg string, which is empty unless given.
 */
package cn.calravio.common.core.data

data class BannedPromptContentBean(
    val msg: String? = "",
)
