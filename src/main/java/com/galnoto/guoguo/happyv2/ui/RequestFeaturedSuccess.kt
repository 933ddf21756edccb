/*
 * Success callback for a featured room page. For the current generation it replaces or extends
 * featuredRooms through featuredAccumulator, updates featuredPaging with the response and the
 * request's page tag, re-renders, then finishes the room request.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRankListData

internal class RequestFeaturedSuccess(
    private val generation: Int,
    private val host: HappyV2TabFragment,
    private val loadMore: Boolean,
    private val oldPageTag: String,
) : (HappyRankListData) -> Unit {
    override fun invoke(result: HappyRankListData) {
        if (generation != host.requestGeneration) return
        host.featuredRooms = if (loadMore) {
            host.featuredAccumulator.append(result.rooms.orEmpty())
        } else {
            // Clearing before append on a first-page load leaves only this response's rooms in the
            // list.
            host.featuredAccumulator.clear()
            host.featuredAccumulator.append(result.rooms.orEmpty())
        }
        host.featuredPaging.update(result, oldPageTag, loadMore)
        host.render()
        host.finishRoomRequest(loadMore, generation)
    }
}
