/*
 * Hands params to skillRepo.updateSkillInfo and returns its ApiResponse, whose SkillMusicUrl
 * payload is nullable.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SkillMusicUrl

/**
 * 更新技能信息
 */
suspend fun SkillViewModel.updateSkillInfoRequest(params: HashMap<String, Any?>): ApiResponse<SkillMusicUrl?> {
    return skillRepo.updateSkillInfo(params)
}
