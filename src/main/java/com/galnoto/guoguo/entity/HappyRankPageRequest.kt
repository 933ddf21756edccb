/*
 * Paging part of a rank request, holding a page tag that defaults to empty.
 */
package com.galnoto.guoguo.entity

data class HappyRankPageRequest(
    val pageTag: String = ""
)
