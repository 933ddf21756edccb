/*
 * Adapts a plain MasterRecommendDTO callback into a suspend invoke that passes each received DTO
 * straight to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.MasterRecommendDTO

class SkillViewModelGetMasterRecommendListOnSuccess(
    private val onSuccess: (MasterRecommendDTO) -> Unit
) {
    suspend operator fun invoke(dto: MasterRecommendDTO) {
        onSuccess.invoke(dto)
    }
}
