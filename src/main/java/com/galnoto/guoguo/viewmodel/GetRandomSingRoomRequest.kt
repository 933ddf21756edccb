/*
 * Suspending call that passes its stored parameter map to the view model's
 * friendRepository.getRandomSongRoom and returns the ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

class GetRandomSingRoomRequest (
    private val viewModel: FriendViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        // The map is sent as given, and no keys are added or checked here.
        return viewModel.friendRepository.getRandomSongRoom(map)
    }
}
