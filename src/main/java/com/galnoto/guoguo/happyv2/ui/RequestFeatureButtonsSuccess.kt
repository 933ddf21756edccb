/*
 * Success callback for the feature-button request that, for the current generation, stores the
 * valid buttons, re-renders and completes this refresh part.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRecommendButtonData

internal class RequestFeatureButtonsSuccess(
    private val generation: Int,
    private val host: HappyV2TabFragment,
) : (HappyRecommendButtonData) -> Unit {
    override fun invoke(result: HappyRecommendButtonData) {
        if (generation != host.requestGeneration) return
        // A button needs a non-blank id and name, and one with no sort value goes last: sorts 2,
        // null, 1 give 1, 2, null.
        host.featureButtons = result.buttons.orEmpty()
            .filter { !it.id.isNullOrBlank() && !it.name.isNullOrBlank() }
            .sortedBy { it.sort ?: Int.MAX_VALUE }
        host.render()
        host.completeRefreshPart(generation)
    }
}
