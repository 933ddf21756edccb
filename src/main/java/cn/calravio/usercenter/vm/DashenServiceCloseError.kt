/*
 * Suspending wrapper that hands an ApiException to the non-null error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class DashenServiceCloseError(private val error: ((ApiException) -> Unit)) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
