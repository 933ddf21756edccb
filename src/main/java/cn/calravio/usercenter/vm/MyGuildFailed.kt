package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/** The exception itself is ignored; the caller is only told that the request failed. */
internal fun myGuildFailed(error: () -> Unit): suspend (ApiException) -> Unit = {
    error.invoke()
}
