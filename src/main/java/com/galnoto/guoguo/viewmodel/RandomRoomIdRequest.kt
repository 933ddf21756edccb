/*
 * Requests a random room with the given parameters through the view model's repository.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

internal suspend fun FriendViewModel.requestRandomRoomId(params: Map<String, Any>): ApiResponse<Map<String, Any>> =
    friendRepository.getRoomRandom(params)
