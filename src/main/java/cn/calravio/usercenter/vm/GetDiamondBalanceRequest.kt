/*
 * Asks the view model's recharge repository for the current diamond balance and returns its
 * response as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse

internal suspend fun getDiamondBalanceRequest(
    model: RechargeViewModel
)  : ApiResponse<DiamondBalanceBean>{
    return model.rechargeRepository.getDiamondBalance()
}
