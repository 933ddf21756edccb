/*
 * Hands the parameter map to rechargeRepository.applyWithdrawAction and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

private suspend fun RechargeViewModel.applyWithdrawActionRequest(
    map: HashMap<String, Any>,
): ApiResponse<Any> {
    return rechargeRepository.applyWithdrawAction(map)
}
