/*
 * Hands an API failure to an optional error handler, and does nothing when the handler is null.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class FindBuddyPayError(private val error: ((ApiException) -> Unit)?) {
    operator fun invoke(e: ApiException) {
       error?.invoke(e)
    }

}
