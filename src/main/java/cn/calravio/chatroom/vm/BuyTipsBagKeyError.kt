/*
 * Adapts a plain ApiException callback into a suspend function type and forwards each exception to
 * it unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class BuyTipsBagKeyError(private val error: (ApiException)->Unit): suspend (ApiException) -> Unit {

    override suspend fun invoke(exception: ApiException) {
        error.invoke(exception)
    }

}
