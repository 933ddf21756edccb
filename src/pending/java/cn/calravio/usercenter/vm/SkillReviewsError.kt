package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Same forwarding shape as the other error wrappers, kept as its own type.
 */
class SkillReviewsError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
