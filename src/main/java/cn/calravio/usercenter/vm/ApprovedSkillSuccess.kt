/*
 * Passes the SkillInfoBeanDTO straight to the given success callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO

internal fun approvedSkillSuccess(dto: SkillInfoBeanDTO, success: (SkillInfoBeanDTO) -> Unit) {
    success(dto)
}
