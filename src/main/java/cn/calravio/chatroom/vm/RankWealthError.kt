/*
 * Passes an ApiException to a handler the caller supplies, either through a plain function or
 * through a callable class instance.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun rankWealthError(e: ApiException, error: (ApiException) -> Unit) {
    error.invoke(e)
}

internal class RankWealthError(
    private val onError: (ApiException) -> Unit
) {
    /**
     * Marked suspend so coroutine code can call it, although onError itself is an ordinary
     * function.
     */
    suspend operator fun invoke(e: ApiException) { onError(e) }
}
