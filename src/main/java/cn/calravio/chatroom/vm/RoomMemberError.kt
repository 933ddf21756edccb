package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 房间成员列表请求失败
@param e 异常
@param error 失败回调 */
suspend fun ChatViewModel2.errorRoomMember(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    // Only the callback runs. roomMember keeps its last successful value.
    error(e)
}
