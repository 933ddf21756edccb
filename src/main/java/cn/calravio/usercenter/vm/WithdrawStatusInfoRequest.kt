/*
 * Loads withdrawal-related info by delegating to rechargeRepository.getWithdrawStatusInfo and
 * returning its ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.WithdrawStatusInfo

/**
 * 提现相关信息 请求
 */
suspend fun RechargeViewModel.withdrawStatusInfoRequest(): ApiResponse<WithdrawStatusInfo> {
    return rechargeRepository.getWithdrawStatusInfo()
}
