/*
 * Handles a failed hour-top request. If it is still current, it drops the shown room unless
 * content is retained, re-renders, and counts this part of the refresh as complete.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class HourTopErrorCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        if (generation != fragment.requestGeneration) return
        if (!fragment.retainContentDuringRefresh) fragment.hourTop = null
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
