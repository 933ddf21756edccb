/*
 * Success callback for a category room page. For the current generation it logs the page, rebuilds
 * or extends categoryRooms through the shared accumulator, and updates categoryPaging from the
 * response. render runs only after rooms and paging are both updated, and finishRoomRequest runs
 * last.
 */
package com.galnoto.guoguo.happyv2.ui

import android.util.Log
import com.galnoto.guoguo.entity.HappyRankListData

internal class RequestCategorySuccess(
    private val generation: Int,
    private val host: HappyV2TabFragment,
    private val requestedLabel: String,
    private val loadMore: Boolean,
    private val oldPageTag: String,
) : (HappyRankListData) -> Unit {
    override fun invoke(result: HappyRankListData) {
        if (generation != host.requestGeneration) return
        Log.d(
            "HappyV2",
            "requestCategory success label=$requestedLabel count=${result.rooms.orEmpty().size} " +
                "pageTag=${result.resolvedPage().pageTag} isLast=${result.resolvedPage().isLastPage}",
        )
        // categoryRooms takes whatever append returns, so on load-more the new rooms are added to
        // what the accumulator already holds.
        host.categoryRooms = if (loadMore) {
            host.categoryAccumulator.append(result.rooms.orEmpty())
        } else {
            // A first-page load clears the accumulator first, so the list restarts from this
            // response alone.
            host.categoryAccumulator.clear()
            host.categoryAccumulator.append(result.rooms.orEmpty())
        }
        // oldPageTag is the page tag this callback was built with, passed together with loadMore
        // to the paging update.
        host.categoryPaging.update(result, oldPageTag, loadMore)
        host.render()
        host.finishRoomRequest(loadMore, generation)
    }
}
