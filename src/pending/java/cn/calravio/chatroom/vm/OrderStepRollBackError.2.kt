package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class OrderStepRollBackError(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    /**
     * Non-null callback; the ApiException is forwarded as is, with no retry or wrapping.
     */
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
