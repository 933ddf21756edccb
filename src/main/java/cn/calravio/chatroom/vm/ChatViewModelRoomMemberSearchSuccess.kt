package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

/**
 * 查询直播间人员成功调用的方法
 * @param success 成功调用的函数
 * @param data 返回的数据
 */
private fun ChatViewModel.roomMemberSearchSuccess(
    success: (data: RoomMemberData) -> Unit,
    data: RoomMemberData,
){
    // The callback runs first, while roomMemberSearch still holds the previous value.
    success.invoke(data)
    // Kept apart from roomMember, so search results never replace the member data.
    roomMemberSearch.value = data
}
