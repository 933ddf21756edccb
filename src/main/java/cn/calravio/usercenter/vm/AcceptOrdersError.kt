/*
 * Forwards an ApiException to the wrapped callback through a suspend invoke.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class AcceptOrdersError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
