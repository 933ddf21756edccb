/*
 * Adapts a plain error callback into a suspend handler that passes each ApiException straight to
 * it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class CompleteAuditionError(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {
        override suspend fun invoke(e: ApiException) {
            error.invoke(e)
        }
    }
