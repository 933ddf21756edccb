package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

/**
 * Suspends until the repository answers; the ApiResponse is returned without being unwrapped.
 */
internal suspend fun fetchFirstRechargeInfoRequest(
    model: RechargeViewModel
)  : ApiResponse<FirstRechargeEntity>{
    return model.rechargeRepository.fetchFirstRechargeInfo()
}
