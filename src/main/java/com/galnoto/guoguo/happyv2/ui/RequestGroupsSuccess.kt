/*
 * Success callback for the group request that, for the current generation, stores the groups,
 * re-renders and completes this refresh part.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRankGroupData

internal class RequestGroupsSuccess(
    private val generation: Int,
    private val host: HappyV2TabFragment,
) : (HappyRankGroupData) -> Unit {
    override fun invoke(result: HappyRankGroupData) {
        if (generation != host.requestGeneration) return
        // Groups whose label is null or blank are dropped.
        host.groups = result.groups.orEmpty().filter { !it.label.isNullOrBlank() }
        host.render()
        host.completeRefreshPart(generation)
    }
}
