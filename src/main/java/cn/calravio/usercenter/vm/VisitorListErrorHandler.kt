/*
 * Wraps an ApiException callback; invoking the instance hands the exception straight through.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class VisitorListErrorHandler(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) { error(e) }
}
