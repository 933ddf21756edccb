/*
 * Stores a non-null PK detail result in the view model's roomPkDetail, replacing the previous one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData

internal class ChatViewModel2RoomPkDetailSuccess(
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(data:PkRoomDetailData){
        viewModel.roomPkDetail.value = data
    }

}
