/*
 * Pairs a category id with its name, both nullable and defaulting to empty strings.
 */
package cn.calravio.common.core.data

data class FriendCateGoryBean(
    val categoryId: String? = "",//id
    val name: String? = ""
)
