/*
 * Fetches first-recharge info in one of two ways: the function reads from RechargeViewModel's
 * rechargeRepository, and the class reads from SkillViewModel's skillRepo.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun fetchFirstRechargeInfoRequest(
    model: RechargeViewModel
)  : ApiResponse<FirstRechargeEntity>{
    return model.rechargeRepository.fetchFirstRechargeInfo()
}

/**
 * 获取首充信息
 */
internal class FetchFirstRechargeInfoRequest(
    private val model: SkillViewModel
) {
    /**
     * The class keeps no result between calls.
     */
    suspend operator fun invoke(): ApiResponse<FirstRechargeEntity> {
        return model.skillRepo.fetchFirstRechargeInfo()
    }
}
