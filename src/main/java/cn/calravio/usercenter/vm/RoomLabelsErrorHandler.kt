/*
 * Suspending room-label error handler forwarding each ApiException unchanged to the supplied
 * callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class RoomLabelsErrorHandler(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
