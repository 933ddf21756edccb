/*
 * Adapts a plain error callback into a suspend handler that forwards each ApiException unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class RelationshipError(private val error: ((ApiException) -> Unit)) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
