/*
 * Suspends on skillRepo.getApprovedSkill with the given uid and returns its ApiResponse of
 * SkillInfoBeanDTO without inspecting or wrapping it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.ApiResponse

private suspend fun SkillViewModel.getApprovedSkillRequest(uid:String): ApiResponse<SkillInfoBeanDTO> {
    return skillRepo.getApprovedSkill(uid)
}
