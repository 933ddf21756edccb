/*
 * Wraps an ApiException callback so callers can invoke it like a suspend function.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class ConfirmOrderCompleteError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(it: ApiException) {
        error(it)
    }
}
