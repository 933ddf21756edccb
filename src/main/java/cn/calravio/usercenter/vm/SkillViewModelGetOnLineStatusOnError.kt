/*
 * Adapts an ApiException callback into a suspend invoke, forwarding each exception as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class SkillViewModelGetOnLineStatusOnError(
    private val onError: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        onError.invoke(e)
    }
}
