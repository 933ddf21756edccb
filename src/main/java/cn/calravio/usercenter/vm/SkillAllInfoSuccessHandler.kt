/*
 * Hands a loaded SkillInfoBeanDTO straight to the success callback, with no further processing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBeanDTO

/**
 * 请求成功逻辑处理
 */
private class SkillAllInfoSuccessHandler(private val success: (SkillInfoBeanDTO) -> Unit) {
    suspend operator fun invoke(dto: SkillInfoBeanDTO) {
        success(dto)
    }
}
