package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

/** 房间成员列表请求成功
@param data 数据
@param success 成功 */
suspend fun ChatViewModel2.successRoomMember(
    data: RoomMemberData,
    success: (data: RoomMemberData) -> Unit
) {
    // The callback runs first, so reading roomMember inside it gives the previous value.
    success(data)
    roomMember.value = data
}
