/*
 * Takes no arguments, suspends on skillRepo.getAllSkillTypeInfo and returns its ApiResponse of
 * GameCategoryDTO without inspecting it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.ApiResponse

private suspend fun SkillViewModel.getAllSkillTypeInfoRequest(): ApiResponse<GameCategoryDTO> {
    return skillRepo.getAllSkillTypeInfo()
}
