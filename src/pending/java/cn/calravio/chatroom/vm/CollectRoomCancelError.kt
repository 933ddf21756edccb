package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 取消收藏直播间错误处理
 */
internal class CollectRoomCancelError :suspend (ApiException) ->Unit{
        /**
         * Failures of this call stop here and reach no caller callback.
         */
        override suspend fun invoke(e: ApiException) {
        }
    }
