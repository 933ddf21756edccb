/*
 * Failure callback for the feature-button request. A stale generation is ignored; otherwise
 * buttons are cleared unless content is retained, then the view re-renders and this refresh part
 * completes.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException

internal class RequestFeatureButtonsFailure(
    private val generation: Int,
    private val host: HappyV2TabFragment,
) : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        if (generation != host.requestGeneration) return
        if (!host.retainContentDuringRefresh) {
            host.featureButtons = emptyList()
        }
        host.render()
        host.completeRefreshPart(generation)
    }
}
