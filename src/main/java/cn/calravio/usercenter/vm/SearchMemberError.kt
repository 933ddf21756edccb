/*
 * Invoking an instance forwards the ApiException unchanged to the stored error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private class SearchMemberError(
    private val error: (ApiException) -> Unit
) {
    // 搜索成员失败
    suspend operator fun invoke(e: ApiException) = error(e)
}
