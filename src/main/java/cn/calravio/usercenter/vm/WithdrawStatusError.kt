/*
 * Holds an ApiException handler and forwards each exception to it when invoked as a suspend
 * function.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class WithdrawStatusError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error.invoke(e)
}
