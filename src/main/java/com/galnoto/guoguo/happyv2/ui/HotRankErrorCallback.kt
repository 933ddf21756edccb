/*
 * Handles a failed hot-rank page request. It acts only if no newer request has started since this
 * one was issued.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class HotRankErrorCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment,
    private val loadMore: Boolean
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        if (generation != fragment.requestGeneration) return
        // A failed first-page load empties the list unless content is retained. A failed load-more
        // keeps the pages already shown.
        if (!loadMore && !fragment.retainContentDuringRefresh) fragment.hotRooms = emptyList()
        fragment.finishFailedRoomRequest(loadMore, generation)
    }
}
