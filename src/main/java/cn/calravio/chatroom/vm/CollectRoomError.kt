/*
 * Forwards an ApiException to an optional callback; when that callback is null, the exception is
 * dropped without any effect.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class CollectRoomError(private val error: ((ApiException) -> Unit)?): suspend (ApiException)->Unit {

    override suspend fun invoke(exception: ApiException) {
        error?.invoke(exception)
    }

}
