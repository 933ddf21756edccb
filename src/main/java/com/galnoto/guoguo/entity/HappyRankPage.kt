/*
 * Paging state with an optional count, a last-page flag and two page tags.
 */
package com.galnoto.guoguo.entity

data class HappyRankPage(
    val count: Int? = null,
    val isLastPage: Boolean? = null,
    val pageTag: String? = null,
    val prevPageTag: String? = null
)
