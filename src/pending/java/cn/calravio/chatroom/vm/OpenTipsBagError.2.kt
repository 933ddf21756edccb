package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class OpenTipsBagError(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    /**
     * The callback is required, so every ApiException reaches the caller and none is swallowed
     * here.
     */
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
