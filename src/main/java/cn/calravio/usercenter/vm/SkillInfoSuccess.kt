/*
 * Adapts a plain SkillInfoDTO callback into a suspending function that passes each result straight
 * to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillInfoDTO

internal class SkillInfoSuccess(
    private val success: (SkillInfoDTO) -> Unit
) : suspend (SkillInfoDTO) -> Unit {
    override suspend fun invoke(dto: SkillInfoDTO) {
        success(dto)
    }
}
