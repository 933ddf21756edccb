package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * ## 获取当前流程请求错误
 * @param error Function1<ApiException, Unit>
 * - 回调函数
 */
internal class ChatViewModel2GetCurrentFlowError(
    private val error: (ApiException) -> Unit
) {
    /**
     * ## 获取当前流程请求错误
     * @param it ApiException
     * @return Unit
     * - 获取当前流程请求错误
     */
    suspend operator fun invoke(it: ApiException) {
        // All error handling lives in the supplied callback. Nothing is logged or retried here.
        error(it)
    }
}
