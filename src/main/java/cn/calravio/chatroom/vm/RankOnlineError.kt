package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun rankOnlineError(e: ApiException, error: (ApiException) -> Unit) {
    // The error goes only to the caller, and hourRankData keeps its previous value.
    error.invoke(e)
}
