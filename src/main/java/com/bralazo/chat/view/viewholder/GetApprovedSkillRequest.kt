/*
 * Suspends while c2cMessageRepository.getApprovedSkill handles uid, then returns its ApiResponse
 * carrying a SkillInfoBeanDTO to the caller unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.ApiResponse

suspend fun C2CMessageViewModel.getApprovedSkillRequest(uid: String): ApiResponse<SkillInfoBeanDTO> {
    return c2cMessageRepository.getApprovedSkill(uid)
}
