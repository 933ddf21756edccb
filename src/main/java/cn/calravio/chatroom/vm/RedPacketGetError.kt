/*
 * Passes an ApiException to the error callback first, then stores the same exception in
 * model.redPacketGetError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RedPacketGetError(
    private val error: (ApiException) -> Unit,
    private val model: ChatViewModel2
) {
    suspend operator fun invoke(response: ApiException) {
        error(response)
        model.redPacketGetError.value = response
    }
}
