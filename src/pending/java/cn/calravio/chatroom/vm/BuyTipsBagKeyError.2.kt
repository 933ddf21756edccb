package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class BuyTipsBagKeyError(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    /**
     * Forwards the exception unchanged to the wrapped non-suspending error callback.
     */
    override suspend fun invoke(p1: ApiException) {
        error.invoke(p1)
    }
}
