/*
 * Turns a plain error handler into a suspend callback that forwards each ApiException to it
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class OrderPushToMeListErrorCallback(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) { error(e) }
}
