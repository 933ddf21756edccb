package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.LiteGameListEntity

/**
 * Fetches the lite game list from the repository.
 */
suspend fun FriendViewModel.fetchLiteGameList(gameId: String, updateTime: String): ApiResponse<LiteGameListEntity> {
    // Both arguments are forwarded exactly as given, with no check or default for updateTime.
    return friendRepository.getLiteGameList(gameId, updateTime)
}
