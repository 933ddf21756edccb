/*
 * Adapts a plain ApiException callback into a suspending function that passes each exception
 * straight to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal class SkillInfoError(
    private val error: (ApiException) -> Unit
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error(e)
    }
}
