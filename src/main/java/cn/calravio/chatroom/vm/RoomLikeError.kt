/*
 * Ignores errors from failed like requests: neither the extension nor the holder class changes
 * state or rethrows.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 房间点赞请求失败的处理函数
 */
internal fun ChatViewModel.roomLikeError(e: ApiException) {
    //点赞失败无需操作
}

internal class RoomLikeError {
    suspend operator fun invoke(e: ApiException) {
        // Errors are ignored.
    }
}
