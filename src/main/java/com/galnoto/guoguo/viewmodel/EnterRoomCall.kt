/*
 * Forwards the caller's parameter map to yuLeResitory.enterRoom and returns its ApiResponse of
 * InRoomInfo unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

suspend fun RecommendViewModel.enterRoomCall(map: MutableMap<String, Any>): ApiResponse<InRoomInfo> = yuLeResitory.enterRoom(map)
