/*
 * Handles a failed newcomer-rooms request. If it is still current, it empties the newcomer list
 * unless content is retained, re-renders, and marks this refresh part done.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class NewcomerErrorCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        if (generation != fragment.requestGeneration) return
        if (!fragment.retainContentDuringRefresh) fragment.newcomerRooms = emptyList()
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
