/*
 * Hands data to the optional success callback first, then stores the same data in roomDetail.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomDetailData

fun ChatViewModel.roomDetailSuccess(data: RoomDetailData, success: ((data: RoomDetailData) -> Unit)? = null) {
    success?.run {
        this.invoke(data)
    }
    roomDetail.value = data
}
