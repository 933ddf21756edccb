package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Hands the same exception to error; nothing is logged or swallowed here.
 */
fun roomGiftRecordError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
