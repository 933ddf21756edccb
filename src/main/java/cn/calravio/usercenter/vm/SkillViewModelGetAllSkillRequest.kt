/*
 * Suspends on skillRepo.getAllSkill with the given uid and returns its ApiResponse of
 * SkillInfoBeanDTO without inspecting it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.core.data.SkillInfoBeanDTO

private suspend fun SkillViewModel.getAllSkillRequest(uid:String): ApiResponse<SkillInfoBeanDTO> {
    return skillRepo.getAllSkill(uid)
}
