/*
 * Passes a member-search failure only to the caller's callback, either directly or through a
 * RoomMemberSearchError instance, without setting view-model state.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 房间成员列表搜索请求失败
@param e 异常
@param error 失败回调 */
suspend fun ChatViewModel2.errorRoomMemberSearch(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {
    error(e)
}

/**
 * Keeps the callback so a later failure can be forwarded by calling the instance as a function.
 */
internal class RoomMemberSearchError(
    private val error: ((ApiException) -> Unit),
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
