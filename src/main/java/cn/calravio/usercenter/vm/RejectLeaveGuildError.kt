/*
 * Invoking an instance forwards the ApiException unchanged to the callback given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private class RejectLeaveGuildError(
    private val error: (ApiException) -> Unit
) {
    // 拒绝退出公会失败
    suspend operator fun invoke(e: ApiException) = error(e)
}
