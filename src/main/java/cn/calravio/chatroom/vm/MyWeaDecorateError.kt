/*
 * Reports a failed MyWea decoration request by storing its ApiException in the model's shared
 * apiError value, replacing any earlier error.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun interface MyWeaDecorateError {
    suspend operator fun invoke(e: ApiException)
}

internal class ModelMyWeaDecorateError(
    private val model: ChatViewModel,
) : MyWeaDecorateError {
    override suspend fun invoke(e: ApiException) {
        model.apiError.value = e
    }
}
