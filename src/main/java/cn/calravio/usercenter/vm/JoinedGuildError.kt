/*
 * Invoking passes the ApiException unchanged to the error callback stored at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class JoinedGuildError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
