/*
 * Suspend wrapper passing each ApiException unchanged to a plain error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class UnBlockError(private val error: (ApiException) -> Unit) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
