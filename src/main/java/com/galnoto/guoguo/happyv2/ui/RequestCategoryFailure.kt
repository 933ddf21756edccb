/*
 * Failure callback for a category room page request. A stale generation is dropped; otherwise it
 * logs the failure with the requested label and finishes the room request as failed.
 */
package com.galnoto.guoguo.happyv2.ui

import android.util.Log
import cn.calravio.common.net.exception.ApiException

internal class RequestCategoryFailure(
    private val generation: Int,
    private val host: HappyV2TabFragment,
    private val requestedLabel: String,
    private val loadMore: Boolean,
) : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        // A newer refresh changes requestGeneration, so a late response from an older request
        // returns here without touching state.
        if (generation != host.requestGeneration) return
        Log.w(
            "HappyV2",
            "requestCategory failed label=$requestedLabel code=${exception.code} message=${exception.errorMessage}",
        )
        // Only a first-page load without retained content empties the list; a failed load-more
        // keeps the rooms already shown.
        if (!loadMore && !host.retainContentDuringRefresh) {
            host.categoryRooms = emptyList()
        }
        host.finishFailedRoomRequest(loadMore, generation)
    }
}
