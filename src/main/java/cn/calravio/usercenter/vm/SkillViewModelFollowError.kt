/*
 * Hands the ApiException to the onError callback as it is, with no logging or mapping.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

private suspend fun skillViewModelFollowError(
    e: ApiException,onError:(ApiException)->Unit
) {
    onError(e)
}
