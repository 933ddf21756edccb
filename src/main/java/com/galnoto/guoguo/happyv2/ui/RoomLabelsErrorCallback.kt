/*
 * Handles a failed room-label request. If it is still current and content is not retained, it
 * falls back to the all-category tab alone, then re-renders and marks this refresh part done.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class RoomLabelsErrorCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        if (generation != fragment.requestGeneration) return
        if (!fragment.retainContentDuringRefresh) fragment.categories = listOf(HappyV2TabFragment.ALL_CATEGORY)
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
