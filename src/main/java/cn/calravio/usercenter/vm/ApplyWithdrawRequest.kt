/*
 * Hands the parameter map to rechargeRepository.applyWithdraw and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

private suspend fun RechargeViewModel.applyWithdrawRequest(
    map: HashMap<String, Any>,
): ApiResponse<Any> {
    return rechargeRepository.applyWithdraw(map)
}
