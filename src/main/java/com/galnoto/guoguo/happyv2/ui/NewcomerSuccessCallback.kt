/*
 * Replaces the newcomer rooms with the rooms from a current response, turning a null list into an
 * empty one. It then re-renders and marks this refresh part done.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRankListData

internal class NewcomerSuccessCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (HappyRankListData) -> Unit {
    override fun invoke(data: HappyRankListData) {
        if (generation != fragment.requestGeneration) return
        fragment.newcomerRooms = data.rooms.orEmpty()
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
