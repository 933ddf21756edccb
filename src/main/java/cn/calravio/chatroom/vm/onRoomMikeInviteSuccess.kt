/*
 * Hands the successful result to the caller's callback, then stores it on the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

suspend fun onRoomMikeInviteSuccess(data: RetData,
                                    success: (RetData) -> Unit,
                                    model: ChatViewModel2
) {
    // 请求成功后数据处理
    success.invoke(data)
    // This runs after the callback, so if success throws, roomMikeInvite keeps its old value.
    model.roomMikeInvite.value = data
}
