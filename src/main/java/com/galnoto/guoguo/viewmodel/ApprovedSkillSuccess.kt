/*
 * Hands the SkillInfoBeanDTO unchanged to the success callback, calling it exactly once.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.SkillInfoBeanDTO

internal suspend fun approvedSkillSuccess(
    dto: SkillInfoBeanDTO,
    success: (SkillInfoBeanDTO) -> Unit
) {
    success(dto)
}
