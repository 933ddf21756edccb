/*
 * Wraps an ApiException callback in a suspend invoke that forwards the exception unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/** 真人核身 */
internal class LivePersonRecheckError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
