/*
 * Rank request with an optional label, plus paging that defaults to an empty-tag page.
 */
package com.galnoto.guoguo.entity

data class HappyRankRequest(
    val label: String? = null,
    val page: HappyRankPageRequest = HappyRankPageRequest()
)
