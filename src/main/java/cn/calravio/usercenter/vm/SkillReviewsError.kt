/*
 * Can be passed wherever a suspend ApiException handler is expected, and forwards each exception
 * to the wrapped callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class SkillReviewsError(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
