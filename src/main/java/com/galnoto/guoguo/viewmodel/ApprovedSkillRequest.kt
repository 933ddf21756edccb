/*
 * Extends MineViewModel to fetch the approved skill for uid, returning rep's ApiResponse without
 * unwrapping it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.net.ApiResponse

internal suspend fun MineViewModel.approvedSkillRequest(uid: String): ApiResponse<SkillInfoBeanDTO> {
    return rep.getApprovedSkill(uid)
}
