package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.GameRoomEntity

/**
 * Fetches a random lite game room from the repository.
 */
suspend fun FriendViewModel.fetchLiteGameRandom(gameId: String): ApiResponse<GameRoomEntity> {
    // Must be called from a coroutine; gameId is forwarded unchecked.
    return friendRepository.getLiteGameRandom(gameId)
}
