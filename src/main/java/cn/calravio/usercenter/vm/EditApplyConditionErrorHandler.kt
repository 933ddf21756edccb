/*
 * Adapts a plain ApiException callback to a suspend function type, forwarding each exception
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class EditApplyConditionErrorHandler(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        return error(e)
    }
}
