/*
 * Wraps an ApiException callback so invoking the object calls it directly.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class IsMasterError(
    private val error: (ApiException) -> Unit
) {
    operator fun invoke(e: ApiException) = error(e)
}
