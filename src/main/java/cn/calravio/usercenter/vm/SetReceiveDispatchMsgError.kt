/*
 * Adapts a plain ApiException callback into a suspend function, forwarding each exception
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class SetReceiveDispatchMsgError(
    private val onError: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {

    override suspend operator fun invoke(e: ApiException) = onError(e)
}
