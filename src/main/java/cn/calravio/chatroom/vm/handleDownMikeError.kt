package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 下麦失败回调，不做任何处理。
 */
private suspend fun handleDownMikeError(e: ApiException) {
}
