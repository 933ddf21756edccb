/*
 * Runs the diamond exchange by handing the map, unchecked, to the view model's recharge repository
 * and returning its response as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse

internal suspend fun exchangeDiamondsRequest(
    model: RechargeViewModel,
    map: HashMap<String, Any>
)  : ApiResponse<DiamondBalanceBean>{
    return model.rechargeRepository.exchangeDiamonds(map)
}
