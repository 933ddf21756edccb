/*
 * Suspending pending-member-list error handler that hands each ApiException straight to the
 * supplied callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class PendingMemberListErrorHandler(
    private val error: (ApiException) -> Unit,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
