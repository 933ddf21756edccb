/*
 * Supplies two empty error handlers for cancelling a room collect, so API failures there are
 * ignored.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 取消收藏直播间错误处理
 */
internal class CollectRoomCancelError :suspend (ApiException) ->Unit{
        override suspend fun invoke(e: ApiException) {
        }
    }

// 取消收藏房间-错误回调，不做处理
suspend fun collectRoomCancelError(e: ApiException) {
}
