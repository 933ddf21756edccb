/*
 * Wraps an error callback; invoking it forwards the ApiException to the callback unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private class SearchGuildError(
    private val error: (ApiException) -> Unit
) {
    // 搜索公会错误
    suspend operator fun invoke(e: ApiException) = error(e)
}
