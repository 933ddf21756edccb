/*
 * Turns a plain SkillInfoBeanDTO callback into a suspend lambda that forwards each value.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO

internal fun skillViewModelGetApprovedSkillSuccess(
    success: (SkillInfoBeanDTO) -> Unit
): suspend (SkillInfoBeanDTO) -> Unit = { dto -> success(dto) }
