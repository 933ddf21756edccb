package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun hourRankError(e: ApiException,error: (ApiException) -> Unit) {
    // Only forwards the error; unlike the deduct error path, no toast is shown.
    error(e)
}
