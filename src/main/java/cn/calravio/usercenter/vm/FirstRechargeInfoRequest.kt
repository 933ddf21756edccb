/*
 * Fetches first-recharge details by delegating to rechargeRepository.getFirstRechargeInfo and
 * returning its ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.net.ApiResponse

/**
 * 首充详情 请求
 */
suspend fun RechargeViewModel.firstRechargeInfoRequest(): ApiResponse<FirstRechargeInfoBean> {
    return rechargeRepository.getFirstRechargeInfo()
}
