/*
 * Suspend callback that passes each ApiException, unchanged, to the error function supplied at
 * construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GetCodeErrorHandler(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {

    override suspend fun invoke(e: ApiException) {
        error(e)
    }

}
