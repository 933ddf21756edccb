/*
 * Forwards an ApiException to an error callback, either through a suspend wrapper or through two
 * plain functions that differ only in parameter order.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class CreateConversationError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(it: ApiException) {
        error(it)
    }
}

fun handleCreateConversationError(error: (ApiException) -> Unit, e: ApiException) {
    error.invoke(e)
}

fun createConversationError(e: ApiException, error: (ApiException) -> Unit) = error(e)
