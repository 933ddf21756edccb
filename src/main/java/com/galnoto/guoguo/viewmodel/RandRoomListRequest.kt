/*
 * Fetches the random room list by delegating to the view model's repository.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RandomRoomEntity

internal suspend fun FriendViewModel.requestRandRoomList(): ApiResponse<RandomRoomEntity> =
    friendRepository.getRandRoomList()
