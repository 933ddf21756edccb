/*
 * Forwards an ApiException unchanged to a caller-supplied error callback and adds no handling of
 * its own.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class RejectRefundError constructor(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(exception: ApiException) {
        error(exception)
    }
}
