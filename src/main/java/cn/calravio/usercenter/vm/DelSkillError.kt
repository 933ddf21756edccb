/*
 * Holds an error callback; invoke passes the ApiException straight to it, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 删除技能
 */
internal class DelSkillError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
