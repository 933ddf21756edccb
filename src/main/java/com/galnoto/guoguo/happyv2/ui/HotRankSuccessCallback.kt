/*
 * Applies a hot-rank page response to the fragment. It replaces or extends the accumulated room
 * list, updates paging from the old page tag, re-renders, and then marks the request finished.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRankListData

internal class HotRankSuccessCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment,
    private val loadMore: Boolean,
    private val oldPageTag: String
) : (HappyRankListData) -> Unit {
    override fun invoke(data: HappyRankListData) {
        // Responses from a superseded request are dropped
        if (generation != fragment.requestGeneration) return
        fragment.hotRooms = if (loadMore) {
            fragment.hotAccumulator.append(data.rooms.orEmpty())
        } else {
            // A refresh clears the accumulator first, so the new first page is not appended after
            // stale rooms.
            fragment.hotAccumulator.clear()
            fragment.hotAccumulator.append(data.rooms.orEmpty())
        }
        fragment.hotPaging.update(data, oldPageTag, loadMore)
        fragment.render()
        fragment.finishRoomRequest(loadMore, generation)
    }
}
