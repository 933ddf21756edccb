package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards the ApiException to the callback; no retry or logging here.
 */
internal class UserInfoError constructor(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(exception: ApiException) {
        error(exception)
    }
}
