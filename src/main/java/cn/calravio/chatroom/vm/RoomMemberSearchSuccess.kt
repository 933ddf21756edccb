package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

/** 房间成员列表搜索请求成功
@param data 数据
@param success 成功 */
suspend fun ChatViewModel2.successRoomMemberSearch(
    data: RoomMemberData,
    success: (data: RoomMemberData) -> Unit
) {
    // The callback runs first, so reading roomMemberSearch inside it gives the previous value.
    success(data)
    roomMemberSearch.value = data
}
