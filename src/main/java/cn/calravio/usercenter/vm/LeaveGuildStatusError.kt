/*
 * Invoking hands the ApiException to the error callback supplied at construction, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class LeaveGuildStatusError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
