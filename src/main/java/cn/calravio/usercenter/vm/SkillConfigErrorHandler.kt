/*
 * Passes a skill-config ApiException directly to the error lambda supplied at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 错误回调
 */
private class SkillConfigErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
