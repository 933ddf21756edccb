/*
 * Wraps an ApiException handler so that callers can invoke it like a function.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class AbandonTaskError(private val error: (ApiException) -> Unit) {
    operator fun invoke(data: ApiException) = error(data)
}
