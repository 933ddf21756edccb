/*
 * Publishes the InRoomInfo to enterRoom before passing it to the caller's success callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.chatroom.entity.InRoomInfo

suspend fun RecommendViewModel.enterRoomSuccess(
    data: InRoomInfo,
    success: (data: InRoomInfo) -> Unit
) {
    enterRoom.value = data
    success(data)
}
