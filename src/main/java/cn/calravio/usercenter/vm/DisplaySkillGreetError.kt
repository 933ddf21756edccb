/*
 * Adapts an ApiException callback to a suspend invoke; the callback itself never suspends.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 显示技能招呼
 */
internal class DisplaySkillGreetError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
