/*
 * Failure callback for a featured room page that is ignored when stale and otherwise finishes the
 * room request as failed.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class RequestFeaturedFailure(
    private val generation: Int,
    private val host: HappyV2TabFragment,
    private val loadMore: Boolean,
) : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        if (generation != host.requestGeneration) return
        // A failed load-more keeps the existing rooms; only a first-page load without retained
        // content empties them.
        if (!loadMore && !host.retainContentDuringRefresh) {
            host.featuredRooms = emptyList()
        }
        host.finishFailedRoomRequest(loadMore, generation)
    }
}
