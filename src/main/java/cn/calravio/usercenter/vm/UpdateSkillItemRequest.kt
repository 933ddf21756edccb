/*
 * Hands the map to skillRepo.updateSkillItem and returns its ApiResponse unaltered.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 更新技能项
 */
suspend fun SkillViewModel.updateSkillItemRequest(map: HashMap<String, Any?>): ApiResponse<Any?> {
    return skillRepo.updateSkillItem(map)
}
