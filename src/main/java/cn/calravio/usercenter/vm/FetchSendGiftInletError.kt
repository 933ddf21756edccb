/*
 * Passes an API failure to an optional handler, and does nothing when no handler was given.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class FetchSendGiftInletError(
    private val error: ((ApiException) -> Unit)?
) {

    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
