/*
 * Forwards a failed user-info update's ApiException to the given callback with no other handling.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class UpdateUserInfoError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
