/*
 * Invoking an instance hands the ApiException to the stored callback and returns Unit.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private class RemoveGuildMemberError(
    private val error: (ApiException) -> Unit
) {
    // 踢出成员失败
    suspend operator fun invoke(e: ApiException) = error(e)
}
