/*
 * Fetches the random dispatch room list through the view model's repository, returning its
 * response unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RandomDispatchRoomBean

internal suspend fun FriendViewModel.requestRandomDispatchRoomList(): ApiResponse<List<RandomDispatchRoomBean>> =
    friendRepository.getRandomDispatchRoomList()
