/*
 * Stores fetched PK room details on the view model, with no caller callback involved.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData

class RoomPkDetailSuccess(private val model: ChatViewModel){
    suspend operator fun invoke(data: PkRoomDetailData) {
        model.roomPkDetail.value = data
    }
}
