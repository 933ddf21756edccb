/*
 * Wraps an ApiException callback so it can be called as a suspend function.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class FindBuddyOrderPayError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(it: ApiException) {
        error(it)
    }
}
