package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

/**
 * 直播间人员成功调用的方法
 * @param success 成功时调用的函数
 * @param data 返回的数据
 */
private fun ChatViewModel.roomMemberSuccess(
    success: (data: RoomMemberData) -> Unit,
    data: RoomMemberData,
){
    // The callback runs first, while roomMember still holds the previous value.
    success.invoke(data)
    // Stored only after the callback returns, so roomMember readers see it last.
    roomMember.value = data
}
