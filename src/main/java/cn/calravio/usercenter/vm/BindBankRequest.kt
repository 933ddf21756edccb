/*
 * Hands the bank-binding parameter map to rechargeRepository.bindBank and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

private suspend fun RechargeViewModel.bindBankRequest(
    map: HashMap<String, Any>,
): ApiResponse<Any> {
    return rechargeRepository.bindBank(map)
}
