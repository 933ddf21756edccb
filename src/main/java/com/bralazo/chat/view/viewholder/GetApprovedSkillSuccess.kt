/*
 * Wraps a SkillInfoBeanDTO callback as a suspend invoke that forwards results unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.SkillInfoBeanDTO

class GetApprovedSkillSuccess(private val success: (SkillInfoBeanDTO) -> Unit) {
    suspend operator fun invoke(dto: SkillInfoBeanDTO) {
        success(dto)
    }
}
