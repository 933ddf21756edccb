/*
 * Adapts an optional plain error callback to a suspend handler; a null callback ignores errors.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException

class RoomDetailErrorHandler(
    private val error: ((ApiException) -> Unit)?
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
