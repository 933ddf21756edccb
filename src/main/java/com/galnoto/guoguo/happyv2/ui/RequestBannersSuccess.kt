/*
 * Success callback for the banner request that, for the current generation, stores the usable
 * banners, re-renders and marks this refresh part done.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.ActivityDTO

internal class RequestBannersSuccess(
    private val generation: Int,
    private val host: HappyV2TabFragment,
) : (ActivityDTO) -> Unit {
    override fun invoke(result: ActivityDTO) {
        if (generation != host.requestGeneration) return
        // Keeps entries whose status is null, blank or exactly "on", then drops any entry without
        // an image URL.
        host.banners = result.list.orEmpty()
            .filter { it.status.isNullOrBlank() || it.status == "on" }
            .filter { !it.imgUrl.isNullOrBlank() }
        host.render()
        host.completeRefreshPart(generation)
    }
}
