/*
 * Hands an ApiException to the optional callback; a null callback makes invoking a no-op.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class CancelFindBuddyRightNowError(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) = error?.invoke(e) ?: Unit
}
