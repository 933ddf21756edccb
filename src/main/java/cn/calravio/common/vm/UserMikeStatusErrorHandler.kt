/*
 * Wraps a nullable error callback as a suspend handler, forwarding each ApiException only when the
 * callback is present.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException

class UserMikeStatusErrorHandler(
    private val errorCallback: ((ApiException) -> Unit)?
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        errorCallback?.invoke(e)
    }
}
