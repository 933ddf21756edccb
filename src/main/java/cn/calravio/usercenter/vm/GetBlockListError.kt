/*
 * Passes an API failure to the error callback, which here cannot be null.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class GetBlockListError(
    private val error: (ApiException) -> Unit
) {

    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
