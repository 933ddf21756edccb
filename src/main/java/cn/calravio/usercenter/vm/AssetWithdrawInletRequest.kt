/*
 * Takes no parameters and returns rechargeRepository.assetWithdrawInlet's ApiResponse, which
 * carries a fastjson JSONObject, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

private suspend fun RechargeViewModel.assetWithdrawInletRequest(): ApiResponse<JSONObject> {
    return rechargeRepository.assetWithdrawInlet()
}
