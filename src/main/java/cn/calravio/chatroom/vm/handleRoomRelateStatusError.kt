/*
 * Room status failures go to the same apiError holder as backpack errors.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 跟房间相关
 * */
suspend fun ChatViewModel2.handleRoomRelateStatusError(e: ApiException) {
    apiError.value = e
}
