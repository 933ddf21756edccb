package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.ListenHistoryEntity

/**
 * Fetches the listen history from the repository.
 */
suspend fun FriendViewModel.fetchListenHistory(): ApiResponse<ListenHistoryEntity> {
    // Returns the repository response as is, so callers must check for success or failure.
    return friendRepository.getListenHistory()
}
