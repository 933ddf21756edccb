/*
 * Wraps an error callback; calling the instance hands the ApiException straight to it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取房间列表,(失败)
 */
internal class GetRoomListError(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
