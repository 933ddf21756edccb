/*
 * Adapts a plain ApiException callback into a suspend invoke that forwards each exception
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class SkillViewModelGetMasterRecommendListOnError(
    private val onError: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        onError.invoke(e)
    }
}
