/*
 * Wraps an ApiException callback; calling the instance forwards the exception unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class UnFollowErrorHandler(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) { error(e) }
}
