/*
 * Forwards an ApiException unchanged to a caller-supplied error callback through a suspend invoke.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class AgreeRefundError constructor(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(exception: ApiException) {
        error(exception)
    }
}
