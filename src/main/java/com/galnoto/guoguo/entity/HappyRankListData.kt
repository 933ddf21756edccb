/*
 * Holds one page of ranked rooms, which Gson reads from the key "l" or "list", with paging fields
 * that arrive either nested under page or flat at the top level.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class HappyRankListData(
    @SerializedName(value = "l", alternate = ["list"]) val rooms: List<RoomEntity>? = null,
    val page: HappyRankPage? = null,
    val count: Int? = null,
    val isLastPage: Boolean? = null,
    val pageTag: String? = null,
    val prevPageTag: String? = null
) {
    fun resolvedPage(): HappyRankPage {
        // A nested page wins when present; otherwise the four flat fields are packed into a new
        // HappyRankPage, so callers always get one shape.
        return page ?: HappyRankPage(
            count = count,
            isLastPage = isLastPage,
            pageTag = pageTag,
            prevPageTag = prevPageTag
        )
    }
}
