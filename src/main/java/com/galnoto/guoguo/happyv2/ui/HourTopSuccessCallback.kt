/*
 * Stores the hour-top room from a current request, re-renders, and counts this part of the refresh
 * as complete.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.RoomEntity

internal class HourTopSuccessCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (RoomEntity) -> Unit {
    override fun invoke(room: RoomEntity) {
        if (generation != fragment.requestGeneration) return
        // A room with a null or blank id counts as no room.
        fragment.hourTop = room.takeIf { !it.roomId.isNullOrBlank() }
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
