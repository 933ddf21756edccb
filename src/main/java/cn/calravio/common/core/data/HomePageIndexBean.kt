/*
 * Pairs a page string and an index with an optional id, and every field has a default.
 */
package cn.calravio.common.core.data

data class HomePageIndexBean(
    val index: Int = 0,
    val page: String = "",
    val id: String? = "",
)
