/*
 * Wraps an ApiException callback so callers can invoke it directly, from suspend code, forwarding
 * the exception unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class PayError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error.invoke(e)
}
