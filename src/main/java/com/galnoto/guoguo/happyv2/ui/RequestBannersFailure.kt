/*
 * Failure callback for the banner request that does nothing unless its generation is still
 * current.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class RequestBannersFailure(
    private val generation: Int,
    private val host: HappyV2TabFragment,
) : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        if (generation != host.requestGeneration) return
        // Banners are emptied only when content is not being retained; the view then re-renders
        // and this refresh part completes.
        if (!host.retainContentDuringRefresh) {
            host.banners = emptyList()
        }
        host.render()
        host.completeRefreshPart(generation)
    }
}
