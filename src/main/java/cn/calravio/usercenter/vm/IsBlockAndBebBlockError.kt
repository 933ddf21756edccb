/*
 * Wraps a plain ApiException callback as a suspend function, forwarding each exception to it
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class IsBlockAndBebBlockError(private val error: (ApiException) -> Unit) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
